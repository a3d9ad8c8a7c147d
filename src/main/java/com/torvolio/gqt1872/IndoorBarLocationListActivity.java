/*
 * Shows a city's indoor bars in a pull-to-refresh list, with a rotating picture banner above it,
 * three sort tabs (location, price, evaluation), a name search and a city picker. initViews
 * attaches the listeners and selects the location tab. With no cityId known, that tab first asks
 * the server for city info, stores the cityId it returns and loads the list; the price and
 * evaluation sorts, pulls and the city picker then reuse cityId. Every loader writes into the one
 * indoorBars list that the adapter from initData shows, and mCurrentPage decides whether results
 * replace the list or are appended to it. A handler loop moves the banner forward every 3000 ms
 * from onResume until onStop.
 */
package com.torvolio.gqt1872;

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
import com.torvolio.gqt1872.adapter.IndoorBarHomeAdapter;
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.CityInfoCallBack;
import com.torvolio.gqt1872.callback.IndoorBarsCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.City;
import com.torvolio.gqt1872.model.CityInfo;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.CityInfoType;
import com.torvolio.gqt1872.modeltype.IndoorBarsType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.IndoorBarService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class IndoorBarLocationListActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener {
    @InjectView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * The inner ListView of the pull-to-refresh wrapper, taken in initViews. onItemClick maps a
     * row position p to indoorBars index p-1.
     */
    ListView listView;
    @InjectView(R.id.course_nearest)
    ImageView imgCourseNearest;
    @InjectView(R.id.text_nearest)
    TextView tvNearest;
    @InjectView(R.id.view_location)
    View viewLocation;
    @InjectView(R.id.view_price)
    View viewPrice;
    @InjectView(R.id.text_price)
    TextView tvPrice;
    @InjectView(R.id.view_evaluation)
    View viewEvaluation;
    @InjectView(R.id.text_evaluation)
    TextView tvEvaluation;
    @InjectView(R.id.course_price)
    ImageView imgCoursePrice;
    @InjectView(R.id.course_evaluation)
    ImageView imgEvaluation;
    @InjectView(R.id.user_location)
    TextView tvUserLocation;
    @InjectView(R.id.search_name)
    EditText edtName;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;
    @InjectView(R.id.btn_clear)
    ImageView btnClear;
    @InjectView(R.id.top_right_btn)
    ImageView mRightBtn;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator mPagerIndicator;

    private IndoorBarService mIndoorBarService;
    private IndoorBarHomeAdapter adapter;
    /**
     * The adapter, every loader, the item click handler and the map button all use this same
     * instance, so a change made here is what the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<Merchant> indoorBars=new ArrayList<Merchant>();

    /**
     * When it is 1, a non-empty result replaces the list; when it is above 1, results are
     * appended, and an empty or failed load steps it back by one. Each pull, tab click and search
     * sets it to 1.
     */
    private int mCurrentPage=1;
    private MyApplication appContext;
    private String cityName="";
    /**
     * Stays null until getCityInfo returns a city id other than "0", or until the city picker
     * returns a city. While it is empty, the location tab calls getCityInfo and the sorted loads
     * only show a toast.
     */
    private String cityId=null;
    /**
     * Request code for the city picker; onActivityResult acts on results that carry this code.
     */
    public final static int CITY=10;
    /**
     * changeStatus sets it to "1" for location, "2" for price and "3" for evaluation, and every
     * list request sends it.
     */
    private String sortway="1";
    private Handler mHandler = new Handler();
    private ViewPagerImgService viewPagerImgService;
    private int type=3;
    private static final int PLAY_INTERVAL = 3000;
    private List<ViewPagerPic> mPagerList=new ArrayList<>();
    private MyPagerAdapter mPagerAdater = null;
    /**
     * Set in onCreate. onDestroy clears it only while it still points to the activity being
     * destroyed, so an older instance cannot clear a newer one.
     */
    private static IndoorBarLocationListActivity sInstance;
    //广告栏的定时器 运行
    private Runnable playTask = new Runnable() {

        @Override
        public void run() {
            // The task reposts itself even while there are no pictures yet, so pictures that
            // arrive late still play. onStop ends the loop until onResume posts it again.
            if (mPagerList != null && mPagerList.size() > 0) {
                // The index wraps back to the start: with 4 pictures, item 3 goes to 0 and item 1
                // goes to 2.
                int nextIndex = 0;
                int currentItem = mViewPager.getCurrentItem();
                if (currentItem == mPagerList.size() - 1) {
                    nextIndex = 0;
                } else {
                    nextIndex = currentItem + 1;
                }
                // The page changes through the indicator, which moves the ViewPager that
                // initViewPager binds it to.
                mPagerIndicator.setCurrentItem(nextIndex);
            }
            mHandler.postDelayed(playTask, PLAY_INTERVAL);
        }};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_course_list);
        // The views must be in place before anything below, or elsewhere in the activity, touches
        // the view fields.
        ButterKnife.inject(this);
        addActivity(this);
        sInstance=this;
       // Both services are stored before any load or banner request can use them.
       mIndoorBarService= ApiServices.getsIndoorBarService();
        appContext=MyApplication.getInstance();
        viewPagerImgService=ApiServices.getsViewPagerImgService();
        MobclickAgent.onEvent(this, "indoor_bar");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText(getResources().getString(R.string.indoor_bar_list));
        listView= mPullToRefreshListView.getRefreshableView();
        initListView();
        initViewPager();
        viewLocation.setOnClickListener(this);
        viewPrice.setOnClickListener(this);
        viewEvaluation.setOnClickListener(this);
        // Selecting the location tab here also starts the first list load.
        changeStatus(R.id.view_location);
        mLeftBtn.setOnClickListener(this);
        tvUserLocation.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        mRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_location));

        // If the app has no city yet, only a toast is shown and cityName stays "".
        if(TextUtils.isEmpty(MyApplication.getsCity())){
            Toast.makeText(IndoorBarLocationListActivity.this,"城市定位中，请稍候",Toast.LENGTH_SHORT).show();
        }else {
            cityName = TextUtils.isEmpty(MyApplication.getsCity())?"":MyApplication.getsCity();
            // replace removes every occurrence of the character, not only a trailing one.
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            tvUserLocation.setText(cityName);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is handed the same indoorBars instance that the loaders change, so
        // notifyDataSetChanged is enough for it to show new results.
        adapter=new IndoorBarHomeAdapter(this,indoorBars);
        listView.setAdapter(adapter);
    }

    private void getCityInfo() {
        // Sends the current sortway, the app's latitude and longitude, and cityId, which is null
        // on the first call. A successful reply with a null city or a null id only ends the pull.
        mIndoorBarService.loadCurrentCityInfo(sortway,appContext.getLatitude(),appContext.getLongitude(),cityId, "1", new CityInfoCallBack<CityInfoType>(this) {
            @Override
            public void success(CityInfoType cityInfoType, Response response) {
                mPullToRefreshListView.onRefreshComplete();
                if (!cityInfoType.isResult()) {
                    Toast.makeText(IndoorBarLocationListActivity.this, cityInfoType.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    CityInfo cityInfo = cityInfoType.getCityInfo();
                    if (null != cityInfo && cityInfo.getCityId() != null) {
                        // The id "0" means the server has no courses for this city: a toast is
                        // shown and cityId stays empty, so the next location load asks again.
                        if (cityInfo.getCityId().equals("0")) {
                            Toast.makeText(IndoorBarLocationListActivity.this, "当前城市无球场！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The id is passed as a parameter, so storing cityId after this call
                            // does not change the request that is sent.
                            loadIndoorBarCourses(cityInfo.getCityId());
                            cityId=cityInfo.getCityId();
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error){
                mPullToRefreshListView.onRefreshComplete();
                String errorMessage= RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(IndoorBarLocationListActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadIndoorBarCourses(String cityId) {
        // The progress dialog is hidden in both callbacks, so every request that is sent closes it
        // again.
        DialogUtils.showProgressDialog(this, "数据加载中...");
        mIndoorBarService.loadIndoorBars(sortway,appContext.getLatitude(),appContext.getLongitude(),cityId, "2", new IndoorBarsCallBack<IndoorBarsType>(this) {
            @Override
            public void success(IndoorBarsType indoorBarsType, Response response) {
                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();
                if (!indoorBarsType.isResult()) {
                    // A page counted up for a request the server rejected is given back; page 1
                    // stays 1.
                    if(mCurrentPage>1){mCurrentPage--;}
                    Toast.makeText(IndoorBarLocationListActivity.this, indoorBarsType.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                        if(indoorBarsType.getIndoorBars()!=null && indoorBarsType.getIndoorBars().size()>0) {
                            if(mCurrentPage==1){
                                indoorBars.clear();
                            }
                            indoorBars.addAll(indoorBarsType.getIndoorBars());
                        }else if(mCurrentPage>1){mCurrentPage--;}
                        // The adapter is refreshed even when nothing new arrived, so the list
                        // always matches indoorBars.
                        adapter.setData(indoorBars);
                        adapter.notifyDataSetChanged();
                    }
                    // This runs after either branch, so a rejected reply that leaves the list
                    // empty shows two toasts, the server message and this one.
                    if(null==indoorBars || indoorBars.size()==0) {
                    Toast.makeText(IndoorBarLocationListActivity.this, "很抱歉，该城市暂时没有可预订的球吧，我们会更加努力补充您的需求。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error){
                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();
                if(mCurrentPage>1){mCurrentPage--;}
              String errorMessage=  RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(IndoorBarLocationListActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initListView() {
        // Pulling down and pulling up do the same thing: set the page to 1 and reload by the
        // selected tab, so a pull up replaces the list instead of adding a page.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                mCurrentPage = 1;
                // The nearest image is selected only while the location tab is active, as set by
                // changeStatus.
                if(imgCourseNearest.isSelected()){
                    if(TextUtils.isEmpty(cityId)){
                        getCityInfo();
                    }else
                    loadIndoorBarCourses(cityId);
                }else{
                    loadIndoorBarsBySort(sortway);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                mCurrentPage = 1;
                if(imgCourseNearest.isSelected()){
                    if(TextUtils.isEmpty(cityId)){
                        getCityInfo();
                    }else
                      loadIndoorBarCourses(cityId);
                  }else{
                    loadIndoorBarsBySort(sortway);
                }
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent goIntent=new Intent(IndoorBarLocationListActivity.this,IndoorBarDetailActivity.class);
        // Puts the Merchant into the intent as an extra, which requires it to be Serializable or
        // Parcelable.
        goIntent.putExtra("COURSE",indoorBars.get(position-1));
        startActivity(goIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_location:
                Intent goCity=new Intent(IndoorBarLocationListActivity.this,CityActivity.class);
                startActivityForResult(goCity,CITY);
                break;
            case R.id.btn_search:
                // An empty search field only shows a toast and sends no request.
                if(TextUtils.isEmpty(edtName.getText())){
                    Toast.makeText(IndoorBarLocationListActivity.this,"请输入球吧名称！",Toast.LENGTH_SHORT).show();
                    return;
                }
                loadSearchResult();
                break;
            case R.id.btn_clear:
                edtName.setText("");
                break;
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.top_right_btn:
                Intent goMap=new Intent(IndoorBarLocationListActivity.this,CourseLocationActivity.class);
                // Passes the whole current list, the displayed city name as the title, and "from"
                // set to "2".
                goMap.putExtra("COURSE",indoorBars);
                goMap.putExtra("title",tvUserLocation.getText().toString());
                goMap.putExtra("from","2");
                startActivity(goMap);
                break;
            case  R.id.view_evaluation:
                // Each tab click goes back to page 1 and reloads through changeStatus. The active
                // tab's view is disabled, so clicking it again does nothing.
                mCurrentPage=1;
                changeStatus(R.id.view_evaluation);
                break;
            case  R.id.view_price:
                mCurrentPage=1;
                changeStatus(R.id.view_price);
                break;
            case  R.id.view_location:
                mCurrentPage=1;
                changeStatus(R.id.view_location);
                break;
        }

    }

    /**
     * Makes exactly one tab selected, green and disabled, and the other two unselected, gray and
     * enabled, then sets sortway and loads. Only the location tab loads by city; price and
     * evaluation go through loadIndoorBarsBySort.
     */
    private void changeStatus(int id){
        switch (id){
            case R.id.view_evaluation:
                imgCourseNearest.setSelected(false);
                tvNearest.setTextColor(getResources().getColor(R.color.color_text_gray));
                imgCoursePrice.setSelected(false);
                tvPrice.setTextColor(getResources().getColor(R.color.color_text_gray));
                imgEvaluation.setSelected(true);
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_green));
                viewLocation.setEnabled(true);
                viewPrice.setEnabled(true);
                viewEvaluation.setEnabled(false);
                sortway="3";
                loadIndoorBarsBySort(sortway);
                break;
            case R.id.view_price:
                imgCourseNearest.setSelected(false);
                tvNearest.setTextColor(getResources().getColor(R.color.color_text_gray));
                imgCoursePrice.setSelected(true);
                tvPrice.setTextColor(getResources().getColor(R.color.color_green));
                imgEvaluation.setSelected(false);
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_text_gray));
                viewLocation.setEnabled(true);
                viewPrice.setEnabled(false);
                viewEvaluation.setEnabled(true);
                sortway="2";
                loadIndoorBarsBySort(sortway);
                break;
            case R.id.view_location:
                imgCourseNearest.setSelected(true);
                tvNearest.setTextColor(getResources().getColor(R.color.color_green));
                imgCoursePrice.setSelected(false);
                tvPrice.setTextColor(getResources().getColor(R.color.color_text_gray));
                imgEvaluation.setSelected(false);
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_text_gray));
                viewLocation.setEnabled(false);
                viewPrice.setEnabled(true);
                viewEvaluation.setEnabled(true);
                sortway="1";

                // Without a cityId the city lookup runs first and starts the load itself once it
                // succeeds.
                if(TextUtils.isEmpty(cityId)){
                    getCityInfo();
                }else
                    loadIndoorBarCourses(cityId);
                break;
        }

    }
    private void loadIndoorBarsBySort(String sortWay) {
        // Sorted loads need a city id. Until the lookup or the city picker supplies one, only a
        // toast is shown and a pull is ended.
        if(TextUtils.isEmpty(cityId)){
            mPullToRefreshListView.onRefreshComplete();
            Toast.makeText(IndoorBarLocationListActivity.this,"当前城市无球场！",Toast.LENGTH_SHORT).show();
        }else {
            DialogUtils.showProgressDialog(this, "数据加载中...");
            mIndoorBarService.loadIndoorBarsBySort(sortWay,appContext.getLatitude(),appContext.getLongitude(),cityId, "2", new IndoorBarsCallBack<IndoorBarsType>(this) {
                @Override
                public void success(IndoorBarsType indoorBarsType, Response response) {
                    DialogUtils.hideProgressDialog();
                    mPullToRefreshListView.onRefreshComplete();
                    if (!indoorBarsType.isResult()) {
                        if(mCurrentPage>1){mCurrentPage--;}
                        Toast.makeText(IndoorBarLocationListActivity.this, indoorBarsType.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlike loadIndoorBarCourses, an empty result here leaves the earlier
                        // list on screen, with no refresh and no toast.
                        if (indoorBarsType.getIndoorBars() != null && indoorBarsType.getIndoorBars().size() > 0) {
                            if(mCurrentPage==1){
                                indoorBars.clear();
                            }
                            indoorBars.addAll(indoorBarsType.getIndoorBars());
                            adapter.setData(indoorBars);
                            adapter.notifyDataSetChanged();
                        }else if(mCurrentPage>1){mCurrentPage--;}
                    }
                }

                @Override
                public void failure(RetrofitError error){
                    mPullToRefreshListView.onRefreshComplete();
                    DialogUtils.hideProgressDialog();
                    if(mCurrentPage>1){mCurrentPage--;}
                   String errorMessage=RetrofitErrorHelp.getRetrofitErrorMessage(error);
                    Toast.makeText(IndoorBarLocationListActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The search sends only "2" and the typed name, with no city, position or sortway. A non-empty
     * result always replaces the list. An empty or failed result leaves the list unchanged. There
     * is no onRefreshComplete, because a search does not start from a pull.
     */
    private void loadSearchResult() {
        DialogUtils.showProgressDialog(this, "搜索中，请稍候...");
        mCurrentPage=1;
        mIndoorBarService.searchMerchant("2", edtName.getText().toString(), new IndoorBarsCallBack<IndoorBarsType>(this) {
            @Override
            public void success(IndoorBarsType indoorBarsType, Response response) {
                DialogUtils.hideProgressDialog();
                    if (!indoorBarsType.isResult()) {
                        Toast.makeText(IndoorBarLocationListActivity.this, indoorBarsType.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (indoorBarsType.getIndoorBars() != null && indoorBarsType.getIndoorBars().size() > 0) {
                            indoorBars.clear();
                            indoorBars.addAll(indoorBarsType.getIndoorBars());
                            adapter.setData(indoorBars);
                            adapter.notifyDataSetChanged();
                        }
                    }

            }

            @Override
            public void failure(RetrofitError error){
                DialogUtils.hideProgressDialog();
                String errorMessage=  RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(IndoorBarLocationListActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initViewPager() {
        // The callback gets null, and its toasts use MainActivity.getInstance() as their context,
        // not this activity.
        viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
            @Override
            public void success(ViewPagerPicType viewPagerPic, Response response) {
                if (!viewPagerPic.isResult()) {
                    Toast.makeText(MainActivity.getInstance(), viewPagerPic.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<ViewPagerPic> viewPagerPics = viewPagerPic.getViewPagerPics();
                    if (null != viewPagerPics && viewPagerPics.size() > 0) {
                        // Pictures are copied into the list that playTask reads, so the rotation
                        // starts once this list is filled.
                        mPagerList.clear();
                        mPagerList.addAll(viewPagerPics);

                        // The activity supplies the context here, because inside the callback
                        // `this` is the callback object.
                        mPagerAdater = new MyPagerAdapter(IndoorBarLocationListActivity.this);
                        mPagerAdater.setmPagerList(mPagerList);
                        mViewPager.setAdapter(mPagerAdater);
                        mPagerIndicator.setViewPager(mViewPager);

                        // With a single picture the indicator is hidden, and playTask keeps moving
                        // to index 0, so the page stays where it is.
                        if (mPagerList.size() < 2) {
                            mPagerIndicator.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage=RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(),errorMessage,Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Any pending run is removed first, so resuming several times never leaves two loops
        // posting themselves.
        mHandler.removeCallbacks(playTask);
        mHandler.postDelayed(playTask, PLAY_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending run ends the loop, because playTask keeps going only by posting
        // itself again.
        mHandler.removeCallbacks(playTask);
    }
    @Override
    protected void onDestroy() {
        if(sInstance==this){
            sInstance=null;
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than canceled is handled, and data is assumed to be non-null when it
        // is.
        if(resultCode!=RESULT_CANCELED){
            switch (requestCode){
                case CITY:
                    if(data.getExtras()!=null&&data.getExtras().containsKey("city")){
                        City city=(City)data.getExtras().get("city");
                        // The city's server id becomes cityId, so later loads, sorts and pulls use
                        // the chosen city.
                        cityId=city.getServerId();
                        cityName=city.getName();
                        tvUserLocation.setText(cityName);
                        // The old city's bars are removed from the screen right away, before the
                        // new load returns.
                        indoorBars.clear();
                        adapter.notifyDataSetChanged();
                        // This always goes through the location request, whatever tab is selected,
                        // and uses the current sortway.
                        loadIndoorBarCourses(cityId);
                    }
                    break;
            }
        }
    }
}
