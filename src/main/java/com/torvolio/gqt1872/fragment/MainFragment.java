/*
 * Home screen fragment that shows an auto-rotating image carousel, four entry points to other
 * screens, and a list of promotion products, all loaded from remote services. onCreate fetches the
 * service objects, and onCreateView injects the views, wires the listeners and starts both
 * requests. Pull-to-refresh and load-more each re-run both requests for page one. The carousel
 * advances through playTask on mHandler, which onResume schedules and onStop cancels. The product
 * request fills the products list shared with the list adapter, and it times a progress dialog
 * against a two-second timer through the mark_less and mark_more flags.
 */
package com.torvolio.gqt1872.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.CourseLocationListActivity;
import com.torvolio.gqt1872.DrivingRangeLocationListActivity;
import com.torvolio.gqt1872.MainActivity;
import com.torvolio.gqt1872.OneYuanHomeActivity;
import com.torvolio.gqt1872.OneYuanProductDetailActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.RaceActivity;
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.adapter.OneYuanHomeAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.OneYuanCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.event.GQTAppBus;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.OneYuanProductType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.NewDiscoveryService;
import com.torvolio.gqt1872.services.OneYuanService;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fragment第一页
 * 
 */
public class MainFragment extends Fragment implements
        View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
	
	
    /**
     * Read by newInstance and getInstance; while it is null, newInstance hands out a fresh
     * fragment.
     */
    private static MainFragment sInstance;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager; // 轮播图
    @InjectView(R.id.img_course)
    ImageView imgCourse; // 找球场
    @InjectView(R.id.rel_onyue)
    RelativeLayout rel_onyue; // 一元活动
    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator mPagerIndicator;
    @InjectView(R.id.img_drivingRange)
    ImageView imgDrivingRange; // 找练习场
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout mPullRefreshScrollView; // 刷新布局
    @InjectView(R.id.img_event)
    ImageView imgEvent; // 比赛活动
    @InjectView(R.id.listview)
    MyListView listView; // 一元列表
    /**
     * Milliseconds between carousel steps, also used as the extra wait before the progress dialog
     * is hidden after products arrive.
     */
    private static final int PLAY_INTERVAL = 3000;
    private MyApplication mMyApplication; // 应用实例

    public static  NewDiscoveryService mNewDiscoveryService; 
    public UserService mUserService;
    private OneYuanService mOneYuanService;
    private MainActivity activity;

    private ViewPagerImgService viewPagerImgService; // 轮播请求
    /**
     * Carousel entries, kept as one list that initViewPager clears and refills; playTask reads its
     * size to wrap the page index.
     */
    private List<ViewPagerPic> mPagerList = new ArrayList<ViewPagerPic>(); 
    private MyPagerAdapter mPagerAdater = null;
    /**
     * Carousel category passed to getPics on every carousel load.
     */
    private int type = 1; // 轮播类型
    /**
     * Shared with the list adapter. A page-one load clears it before appending, so a reload
     * replaces the rows rather than duplicating them.
     */
    private ArrayList<Product> products = new ArrayList<Product>(); // 一元数据
    /**
     * Reset to 1 by onResume, refresh and load-more. A load that returns nothing or fails
     * decrements it, but only while it is above 1.
     */
    private int mCurrentPage = 1; // 分页
    private OneYuanHomeAdapter adapter; // 一元适配器

    /**
     * One instance is kept so that removeCallbacks can cancel exactly what postDelayed scheduled
     * for playTask.
     */
    private Handler mHandler = new Handler(); // 轮播处理程序

    public static final String TAG = MainFragment.class.getName();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The services are fetched here, before onCreateView starts the requests that need them.
        viewPagerImgService = ApiServices.getsViewPagerImgService();
        mUserService = ApiServices.getsUserService();
        mNewDiscoveryService = ApiServices.getsNewDiscoveryService();
        mOneYuanService = ApiServices.getsOneYuanService();
        mMyApplication = MyApplication.getInstance();
        first = true;
    }

    /**
     * Needs ButterKnife.inject and the activity field to be set first, since it uses the injected
     * views and passes activity to the adapter and the progress dialog.
     */
    protected void initViews() {
    	loadDiscoveryPromotion();
    	adapter = new OneYuanHomeAdapter(activity,products);
    	listView.setAdapter(adapter);
    	setDiscoveryItemOnclick();
    	mPullRefreshScrollView.setOnRefreshListener(this);
        rel_onyue.setOnClickListener(this);
        imgCourse.setOnClickListener(this);
        imgDrivingRange.setOnClickListener(this);
        imgEvent.setOnClickListener(this);
        initListviewListener();
    }

    private void initDate() {
        initViewPager();
    }
    
    // listview的滚动监听
    private void initListviewListener() {
		// Both callbacks are empty, so scrolling the list triggers nothing.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

    // listview 点击事件
	private void setDiscoveryItemOnclick() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position indexes products directly, so each row must sit at the same
				// index as its product.
				Intent intent = new Intent(activity, OneYuanProductDetailActivity.class);
				// The extra needs a Serializable, which Product is.
				intent.putExtra("product", products.get(position));
				activity.startActivity(intent);
			}
			
		});
	}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated without a parent and injected, and activity is taken from
        // MainActivity, all before initViews and initDate use them.
        View root = inflater.inflate(R.layout.fragment_main, null);
        ButterKnife.inject(this, root);
        activity = MainActivity.getInstance();
        initViews();
        initDate();
        return root;
    }
	// 获取一元数据
    private void loadDiscoveryPromotion() {
    	// Both flags start false for each load. mark_less records that the two-second timer has
    	// fired and mark_more that the reply has arrived, and whichever comes second hides the
    	// dialog. Example: a reply at 0.5 s sets mark_more while mark_less is still false, so
    	// nothing is hidden yet. At 2 s the timer sees mark_more, hides the dialog and shows the
    	// success toast. A reply at 3 s instead finds mark_less already true and hides the dialog
    	// itself.
    	mark_less = mark_more = false;
    	DialogUtils.showProgressDialog(activity, "数据加载中，请稍候...");
    	new Handler().postDelayed(//延时控制toast时长
				new Runnable() {
					@Override
					public void run() {
						mark_less = true;
						if(mark_more){
							DialogUtils.hideProgressDialog();
							Toast.makeText(activity,"数据加载成功！", Toast.LENGTH_SHORT)
									.show();
						}
					}
				}, 2000);

		mOneYuanService.getHomePromotionProducItem(mMyApplication.getLatitude(), mMyApplication.getLongitude(),
				new OneYuanCallBack<OneYuanProductType>(null){

					@Override
					public void success(OneYuanProductType data,
							Response response) {
						mark_more = true;
						if(mark_less){
							DialogUtils.hideProgressDialog();
					}
						if(data.isResult()){
							if(data.getProducts() != null && data.getProducts().size()>0){
								if(mark_less){
									Toast.makeText(activity,"数据加载成功！", Toast.LENGTH_SHORT).show();
								}
								// Only page one clears the list first; any higher page appends to
								// the rows already shown.
								if(mCurrentPage==1){
									products.clear();
								}
								products.addAll(data.getProducts());
								adapter.setData(products);
								adapter.notifyDataSetChanged();
								// Queues one more hide PLAY_INTERVAL ms later, so the dialog
								// closes even when the reply beat the timer.
								new Handler().postDelayed(
										new Runnable() {
											@Override
											public void run() {
												DialogUtils.hideProgressDialog();
											}
										}, PLAY_INTERVAL);
							}else{
								DialogUtils.hideProgressDialog();
								// An empty result rolls the counter back to the previous page,
								// which keeps it pointing at the last page that had data.
								if(mCurrentPage>1){
									mCurrentPage--;
								}
							}
						}else{
							if(mCurrentPage>1){
								mCurrentPage--;
							}
							Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void failure(RetrofitError error) {
						// The dialog is hidden here at once, before the flag handshake runs.
						DialogUtils.hideProgressDialog();
						mark_more = true;
						if(mark_less){
							DialogUtils.hideProgressDialog();
					}
						if(mCurrentPage > 1){
							mCurrentPage--;
						}
						String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
					}
		});
	}

    /**
     * Returns the stored instance when one is set. Otherwise it returns a new fragment that is not
     * stored, so each call can give a different object while sInstance is null.
     */
    public static MainFragment newInstance() {
        return sInstance == null ? new MainFragment() : sInstance;
    }

    public static MainFragment getInstance() {
        return sInstance;
    }

    @Override
    public void onClick(View v) {
        // Each image opens its own screen through the shared activity reference, with the Intent
        // context taken from MainActivity.getInstance().
        switch (v.getId()) {
        case R.id.img_course: // 找球场
            Intent goCourse = new Intent(MainActivity.getInstance(),
                    CourseLocationListActivity.class);
            activity.startActivity(goCourse);
            break;
        case R.id.img_drivingRange: // 找练习场
            Intent intent = new Intent(MainActivity.getInstance(),
                    DrivingRangeLocationListActivity.class);
            activity.startActivity(intent);
            break;
        case R.id.img_event: // 比赛活动
           Intent goRace = new Intent(MainActivity.getInstance(),
                            RaceActivity.class);
           activity.startActivity(goRace);
        	break;
        case R.id.rel_onyue: //一元活动
        	Intent goOne = new Intent(MainActivity.getInstance(),
        			OneYuanHomeActivity.class);
        	activity.startActivity(goOne);
        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mCurrentPage = 1;
        // Cancelling before posting keeps a single rotation chain. Two pending copies of playTask
        // would each repost themselves, and the carousel would step twice per interval.
        mHandler.removeCallbacks(playTask);
        // 延迟执行
        mHandler.postDelayed(playTask, PLAY_INTERVAL);
        MobclickAgent.onPageStart("MainFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the rotation chain while the fragment is not visible; the next onResume starts a
        // new one.
        mHandler.removeCallbacks(playTask);
    }

    //hook方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Bus registration follows visibility, so bus events reach the fragment only while it is
        // shown. On being shown again, the ViewPager also takes focus.
        if (hidden) {
            GQTAppBus.main.unregister(this);
        } else {
            mViewPager.setFocusable(true);
            mViewPager.setFocusableInTouchMode(true);
            mViewPager.requestFocus();
            GQTAppBus.main.register(this);
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
    	// The spinner is finished with SUCCEED 3000 ms later, whether or not either request has
    	// returned.
    	new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 3000);
    	mCurrentPage = 1; // 默认第一页
        initViewPager();
        loadDiscoveryPromotion(); // 刷新数据
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
    	new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 3000);
    	// Load-more also resets to page one, so the products request clears the list and reloads
    	// it instead of appending.
    	mCurrentPage = 1; // 默认第一页
        initViewPager();
    	loadDiscoveryPromotion(); // 重新加载数据
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainFragment");
    }

    // 指针方式轮播: 每个一段时间跳到下一个指针, 同时发出消息，分配下一次调度
    private Runnable playTask = new Runnable() { // 可传入Runnable接口，会在UI main上工作

        @Override
        public void run() {
            // With no pictures the task does nothing and does not reschedule itself, so rotation
            // restarts only at the next onResume. Otherwise the index wraps: with three pictures,
            // current 2 gives 0 and current 0 gives 1. The new index is set on the indicator, and
            // then the task reposts itself.
            if (mPagerList != null && mPagerList.size() > 0) {
                int nextIndex = mViewPager.getCurrentItem();
                if (nextIndex == (mPagerList.size() - 1)) {
                    // 超出页面范围，返回第一页
                    nextIndex = 0;
                } else {
                    nextIndex++;

                }
                mPagerIndicator.setCurrentItem(nextIndex);
                mHandler.postDelayed(playTask, PLAY_INTERVAL);
            }
        }
    };
    

    // 初始化PagerView
    private void initViewPager() {
        // A successful reply with pictures refills mPagerList, builds a new adapter on it and
        // rebinds the indicator. A successful but empty reply keeps the old pages, and a rejected
        // or failed one only shows a toast.
        viewPagerImgService.getPics(type,
                new ViewPagerPicCallBack<ViewPagerPicType>(null) {

                    @Override
                    public void success(ViewPagerPicType data, Response response) {
                        if (data.isResult()) {
                            List<ViewPagerPic> pagerPics = data
                                    .getViewPagerPics();
                            if (pagerPics != null && pagerPics.size() > 0) {
                                mPagerList.clear();
                                mPagerList.addAll(pagerPics);
                                mPagerAdater = new MyPagerAdapter(activity);
                                mPagerAdater.setmPagerList(mPagerList);
                                mViewPager.setAdapter(mPagerAdater);
                                mPagerIndicator.setViewPager(mViewPager);
                            }
                        } else {
                            Toast.makeText(MainActivity.getInstance(),
                                    data.getMessage(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        String errorMessage = RetrofitErrorHelp
                                .getRetrofitErrorMessage(error);
                        Toast.makeText(MainActivity.getInstance(), errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private boolean first = false;
    /**
     * Progress-dialog handshake flags for loadDiscoveryPromotion, set by its timer and its request
     * callback.
     */
    boolean mark_less = false;
    boolean mark_more = false;
}
