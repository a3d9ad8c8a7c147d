/*
 * Shows a promotional product list for the user's province, with a rotating image banner above it
 * and a search by product name. onCreate builds the adapter over the shared products list and
 * starts getCityInfo, which asks the service for the province at the app's coordinates and then
 * calls loadProductByCity to fill the list. Choosing a province in ProvinceActivity comes back
 * through onActivityResult and reloads the list, while a search replaces it with matches.
 * initViewPager fetches banner images, and playTask, posted on mHandler in onResume and removed in
 * onStop, turns the banner every PLAY_INTERVAL milliseconds. The network callbacks all write the
 * same products, provinceId and provinceName fields.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.adapter.OneYuanHomeAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.OneYuanCallBack;
import com.torvolio.gqt1872.callback.ProvinceInfoCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.Province;
import com.torvolio.gqt1872.model.ProvinceInfo;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.OneYuanProductType;
import com.torvolio.gqt1872.modeltype.ProvinceInfoType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.OneYuanService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OneYuanHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@InjectView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;//产品列表

    @InjectView(R.id.user_location)
    TextView tvUserLocation;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;//TopTitle

    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator mPagerIndicator;
    
    @InjectView(R.id.btn_search)
    ImageView btn_search;
    
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Page counter for the product list; both refresh directions set it to 1 and loadProductByCity
     * only decrements it when above 1, so in this class it stays at 1 and every successful load
     * replaces the list.
     */
    private int mCurrentPage = 1;
    
   /**
    * Display name of the current province; filled from the stored location, the server lookup or
    * the ProvinceActivity result, and sent back to ProvinceActivity as proName.
    */
   private String provinceName = "";
    /**
     * Stays null until a province is known; the refresh handlers use its emptiness to choose
     * between repeating the location lookup and loading products directly.
     */
    private String provinceId = null;
    
    /**
     * The one list behind the adapter; searches, province loads and province changes all change
     * this same instance, and onItemClick indexes into it.
     */
    private ArrayList<Product> products = new ArrayList<Product>();
    private ListView listView;
    private MyApplication appContext;
    private OneYuanHomeAdapter adapter;
    private OneYuanService mOneYuanService;
    
    /**
     * 广告图片类型
     */
    private int type = 6;
    private ViewPagerImgService viewPagerImgService;
    /**
     * Four seconds, used both for the first post in onResume and for each re-post inside playTask.
     */
    private static final int PLAY_INTERVAL = 4 * 1000;// 广告轮播间隔
    @InjectView(R.id.btn_clear)
    ImageView btn_clear;
    @InjectView(R.id.search_name)
    EditText search_name;
    @InjectView(R.id.viewpager_defult)
    ImageView imgDefult;
   
    /**
     * Keeps a reference to the activity for the banner callback, where plain this would mean the
     * callback object.
     */
    private OneYuanHomeActivity sInstance;
    /**
     * Created during field setup on the activity's main thread, so playTask runs on that thread
     * and may change views.
     */
    private Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_home);
        // Must come after setContentView so the IDs it looks up exist in the inflated layout.
        ButterKnife.inject(this);
        addActivity(this);
        sInstance = this;
        appContext = MyApplication.getInstance();
        mOneYuanService = ApiServices.getsOneYuanService();
        viewPagerImgService=ApiServices.getsViewPagerImgService();
        // The adapter wraps products before any data arrives; later loads change that list and
        // call notifyDataSetChanged.
        adapter = new OneYuanHomeAdapter(this,products);
        // Starts the province lookup; its success triggers the first product load.
        getCityInfo();
        MobclickAgent.onEvent(this, "one_yuan");

    }
    
    @SuppressLint("NewApi")
    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("特惠推荐");
        // The ListView inside the pull-to-refresh wrapper is what takes the adapter and the item
        // clicks.
        listView = mPullToRefreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        initListView();
        initViewPager();
        mLeftBtn.setOnClickListener(this);
        tvUserLocation.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        
        // An empty city means location has not resolved, so only a waiting toast is shown and the
        // label is left alone; otherwise the stored province is shown with every occurrence of the
        // province character removed.
        if (TextUtils.isEmpty(MyApplication.getsCity())) {
        	Toast.makeText(this, "城市定位中，请稍候...", Toast.LENGTH_SHORT).show();
        } else {
        	// A null or empty stored province becomes an empty string, so contains and replace
        	// below never see null.
        	provinceName = TextUtils.isEmpty(MyApplication.getsProvince()) ? "" : MyApplication.getsProvince();
			if(provinceName.contains("省")){
				provinceName = provinceName.replace("省", "");
			}
            tvUserLocation.setText(provinceName);// 当前省份
        }
    }

    /**
     * 1、初始化listView、实现下拉刷新、上拉刷新等功能。
     * 2、设置ListView的点击事件，跳转到OneYuanProductDetailActivity。
     */
    private void initListView() {
        //初始化listView。实现下拉刷新、上拉刷新等功能。
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down restarts at page 1; without a province ID it repeats the location
                // lookup, which loads products itself once it finds one.
                mCurrentPage = 1;
                if (TextUtils.isEmpty(provinceId)) {
                    getCityInfo();
                }else{
                    loadProductByCity(provinceId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling up runs the same steps as pulling down, so it reloads page 1 rather than
                // appending a next page.
                mCurrentPage = 1;
                if (TextUtils.isEmpty(provinceId)) {
                    getCityInfo();
                }else{
                    loadProductByCity(provinceId);
                }
            }
        });
        
        //设置ListView的点击事件，跳转到OneYuanProductDetailActivity。
        listView.setOnItemClickListener(this);
    }

    /**
     * 设置ListView的点击事件，跳转到OneYuanProductDetailActivity。
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
    	// The position counts the header row that the pull-to-refresh list puts above the items,
    	// so product n sits at position n + 1 and is read back with position - 1.
    	Product product = products.get(position - 1);
        Intent goDetail = new Intent(OneYuanHomeActivity.this,OneYuanProductDetailActivity.class);
        goDetail.putExtra("product", product);
        startActivity(goDetail);
    }
    
    /**
     * 对不同的按钮进行点击事件的处理。
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_btn:
            	onBackPressed();
                finish();
                break;
            //选择城市，跳转到ProvinceActivity选择城市，获取相应城市的产品列表，重新刷新界面。
            case R.id.user_location:
                // The current name goes along as proName; the chosen province returns to
                // onActivityResult under request code PROVINCE.
                Intent goProvince = new Intent(this, ProvinceActivity.class);
                goProvince.putExtra("proName", provinceName);
                this.startActivityForResult(goProvince, PROVINCE);
                search_name.setText("");
                break;
            case R.id.btn_search:
            	// An empty search box only shows a toast and sends no request.
            	if(TextUtils.isEmpty(search_name.getText())) {
            		Toast.makeText(this, "请输入产品名称！", Toast.LENGTH_SHORT).show();
            	} else {
            		loadSearchResult();
            	}
            	break;
            case R.id.btn_clear:
            	search_name.setText("");
            	break;
            default:
                break;
        }
    }
    
    /**
     * 根据搜索框内容展示搜索结果。
     */
    private void loadSearchResult(){
    	// Sends the typed name with the app's latitude and longitude; the current province is not
    	// part of the request.
    	mOneYuanService.getSearchPromotionProducItem(search_name.getText().toString(), appContext.getLatitude(), appContext.getLongitude(), new OneYuanCallBack<OneYuanProductType>(OneYuanHomeActivity.this) {
    		@Override
    		public void success(OneYuanProductType data,Response response) {
    			// A false result shows the server's message; a null or empty match list keeps the
    			// current products and shows a not-found toast, so the list is replaced only when
    			// at least one product matches.
    			if(!data.isResult())
    				Toast.makeText(OneYuanHomeActivity.this,data.getMessage(),Toast.LENGTH_SHORT).show();
    			else {
    				if(data.getProducts()!=null && data.getProducts().size()>0){	
    					products.clear();
    					products.addAll(data.getProducts());
    					adapter.setData(products);
    					adapter.notifyDataSetChanged();
    				}
    				else
    					Toast.makeText(OneYuanHomeActivity.this, "搜索暂无该产品!", Toast.LENGTH_SHORT).show();
    			}
    			
    		}
    		
    		@Override
    		public void failure(RetrofitError error) {
    			String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(OneYuanHomeActivity.this,errorMessage ,Toast.LENGTH_SHORT).show();
    		}
    	});
    }
    /**
     * 1、根据当前位置获取所在省份ID。
     * 2、请求根据省份ID获取产品的方法，并刷新列表。
     */
    private void getCityInfo() {
        mOneYuanService.loadCurrentProvinceInfo(appContext.getLatitude(), appContext.getLongitude(), new ProvinceInfoCallBack<ProvinceInfoType>(OneYuanHomeActivity.this) {
            @Override
            public void success(ProvinceInfoType provinceInfoType, Response response) {
                // Ends any refresh animation first, since this method is also the pull-to-refresh
                // path while no province ID is known.
                mPullToRefreshListView.onRefreshComplete();
                if (!provinceInfoType.isResult())
                    Toast.makeText(OneYuanHomeActivity.this,provinceInfoType.getMessage(),Toast.LENGTH_SHORT).show();
                else {
                    ProvinceInfo provinceInfo = provinceInfoType.getProvinceInfo();
                    if (provinceInfo != null && provinceInfo.getProvinceId() != null) {
                        // The ID "0" is treated as no products for this location: a toast is shown
                        // and provinceId, provinceName and the list stay unchanged; a null info or
                        // ID does nothing at all.
                        if (provinceInfo.getProvinceId().equals("0")) {
                        	Toast.makeText(OneYuanHomeActivity.this, "您所在城市暂无此类产品，请切换其他城市！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The request takes the ID as an argument, so storing provinceId
                            // afterwards does not change which province is loaded.
                            loadProductByCity(provinceInfo.getProvinceId());
                            provinceId = provinceInfo.getProvinceId();
                            provinceName = provinceInfo.getProvince_name();
                            tvUserLocation.setText(provinceName);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mPullToRefreshListView.onRefreshComplete();
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(OneYuanHomeActivity.this,errorMessage ,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 根据省份ID获取产品的方法，并刷新列表。
     * @param provinceId 省份ID。
     */
    private void loadProductByCity(String provinceId) {
        // Shows a progress dialog that both the success and the failure path hide again.
        DialogUtils.showProgressDialog(this, "数据加载中...");
        mOneYuanService.loadProductsOneyuan( provinceId, appContext.getLatitude(), appContext.getLongitude(), new OneYuanCallBack<OneYuanProductType>(this) {
            @Override
            public void success(OneYuanProductType data, Response response) {
                DialogUtils.hideProgressDialog();
                mPullToRefreshListView.onRefreshComplete();
                // At page 1 a non-empty reply replaces the list; at a higher page it would append,
                // and an empty or failed reply steps the page back by one. Example: page 1 with
                // five products leaves exactly five; page 1 with none leaves the list as it was.
                if (!data.isResult()) {
                    if (mCurrentPage > 1) mCurrentPage--;
                    Toast.makeText(OneYuanHomeActivity.this,data.getMessage(),Toast.LENGTH_SHORT).show();
                } else {
                    if (data.getProducts()!=null && data.getProducts().size() > 0) {
                        if (mCurrentPage == 1) products.clear();
                        products.addAll(data.getProducts());
                    } else {
                        if (mCurrentPage > 1) mCurrentPage--;
                    }
                    adapter.setData(products);
                    adapter.notifyDataSetChanged();
                    
                    // Checked after the update, so the toast shows whenever the list is still
                    // empty, including an empty reply on an already empty list.
                    if (products == null || products.size() == 0) {
                        Toast.makeText(OneYuanHomeActivity.this, "您所在城市暂无此类产品，请切换其他城市！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();
                if (mCurrentPage > 1) mCurrentPage--;
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(OneYuanHomeActivity.this,errorMessage ,Toast.LENGTH_SHORT).show();
            }
        });

    }
    
    /**
     * 轮播广告条
     */
	private List<ViewPagerPic> mPagerList=new ArrayList<ViewPagerPic>();
	private MyPagerAdapter mPagerAdater=null;
	
	private void initViewPager() {
		// Requests the banner images for ad type type; the result decides whether the pager or the
		// default image is shown.
		viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null){

			@Override
			public void success(ViewPagerPicType viewPagerPicType,Response response) {
				if(!viewPagerPicType.isResult())
					Toast.makeText(MainActivity.getInstance(),viewPagerPicType.getMessage(),Toast.LENGTH_SHORT).show();
				else {
					List<ViewPagerPic> viewPagerPics=viewPagerPicType.getViewPagerPics();
					if (viewPagerPics!= null && viewPagerPics.size() > 0) {
						mPagerList.clear();
						mPagerList.addAll(viewPagerPics);
						// A new adapter is built on each successful load and set on the pager
						// before the indicator is bound, so the indicator reads the new page
						// count.
						mPagerAdater = new MyPagerAdapter(sInstance);
						mPagerAdater.setmPagerList(mPagerList);
						mViewPager.setAdapter(mPagerAdater);
						mPagerIndicator.setViewPager(mViewPager);

						// With a single image there is nothing to page through, so the dots are
						// hidden while keeping their space in the layout.
						if (mPagerList.size() < 2) {
							mPagerIndicator.setVisibility(View.INVISIBLE);
						}
					} else {
						// No images: pending rotation is cancelled and the pager and indicator
						// give way to the default image.
						mHandler.removeCallbacks(playTask);
						mViewPager.setVisibility(View.GONE);
						mPagerIndicator.setVisibility(View.GONE);
						imgDefult.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(), errorMessage,Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	
	/**
	 * Advances the banner one page and re-posts itself, wrapping from the last page to the first;
	 * with three images the index goes 0, 1, 2, then 0. With an empty list it does not re-post, so
	 * the loop stops until onResume posts it again.
	 */
	private Runnable playTask = new Runnable() {

		@Override
		public void run() {
			//播放 判断当前是否需要播放
			if (mPagerList!= null && mPagerList.size() > 0) {
				//执行播放动作
				int currIdx = mViewPager.getCurrentItem();
				if (currIdx == mPagerList.size() - 1) {
					currIdx = 0;
				} else {
					currIdx++;
				}
				// The page is changed through the indicator, which initViewPager binds to
				// mViewPager.
				mPagerIndicator.setCurrentItem(currIdx);
				mHandler.postDelayed(playTask, PLAY_INTERVAL);
			} 
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Removing first leaves one pending copy of playTask, so resuming several times does not
		// speed up the rotation.
		mHandler.removeCallbacks(playTask);
		mHandler.postDelayed(playTask, PLAY_INTERVAL);
	}
	
	@Override
	public void onStop() {
		// The rotation stays stopped until the next onResume posts it again.
		super.onStop();
		//结束轮询任务
		mHandler.removeCallbacks(playTask);
	}

	/**
	 * Request code that ties the ProvinceActivity launch in onClick to the branch in
	 * onActivityResult.
	 */
	public static final int PROVINCE = 10;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Returning here also avoids reading the intent, which may be null on cancel.
		if(resultCode == RESULT_CANCELED) return;
		switch(requestCode){
			case PROVINCE:
				// A result without a province extra is ignored and the current list stays.
				if(intent.getExtras() != null && intent.getExtras().containsKey("province")){
					Province pro = (Province)intent.getExtras().get("province");
					provinceId = pro.getPro_id();
					provinceName = pro.getName();
					tvUserLocation.setText(provinceName);
					// Emptying the list and notifying before the request clears the old province's
					// products from the screen right away instead of at the reply.
					products.clear();
					adapter.notifyDataSetChanged();
					loadProductByCity(provinceId);
					
				}
				break;
		}
	}

}
