/*
 * Shows golf courses for one province in a pull-to-refresh list, with an auto-advancing picture
 * pager above it. The province comes from a location lookup (getCityInfo) or from ProvinceActivity
 * (onActivityResult). Both paths end in loadCourses, which fills the shared courses list that the
 * adapter displays. Three sort tabs go through changeStatus, which sets sortway and reloads. The
 * search box replaces the list through loadSearchResult. mCurrentPage, provinceId and sortway are
 * shared by all these network callbacks. playTask is posted in onResume and removed in onStop so
 * the pager turns only while the screen is visible.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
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
import com.torvolio.gqt1872.adapter.CourseHomeAdapter;
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.callback.ProvinceInfoCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.Course;
import com.torvolio.gqt1872.model.Province;
import com.torvolio.gqt1872.model.ProvinceInfo;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.CoursesType;
import com.torvolio.gqt1872.modeltype.ProvinceInfoType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One object handles both list row taps (onItemClick) and every button or tab tap (onClick). The
 * listeners are attached to the views in initViews and initListView.
 */
public class CourseLocationListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static CourseLocationListActivity sInstance;

    // 选择城市的请求码
    public static final int CITY = 10;
    private static final int ORDERPAY = 5;

    // views
    @InjectView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Not injected. initViews takes it from mPullToRefreshListView, and it then carries both the
     * adapter and the row click listener.
     */
    ListView listView;

    @InjectView(R.id.text_nearest)
    TextView tvNearest;
    @InjectView(R.id.text_price)
    TextView tvPrice;
    @InjectView(R.id.text_evaluation)
    TextView tvEvaluation;

    @InjectView(R.id.user_location)
    TextView tvUserLocation;
    @InjectView(R.id.top_right_btn)
    ImageView mRightBtn;
    @InjectView(R.id.view_evaluation)
    View viewEvaluation;
    @InjectView(R.id.view_price)
    View viewPrice;
    @InjectView(R.id.view_location)
    View viewLocation;

    //顶部广告的ViewPager
    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator mPagerIndicator;

    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    private MyApplication appContext;

    /**
     * Built over the same courses list that the callbacks change. After each change the callbacks
     * call setData and notifyDataSetChanged.
     */
    private CourseHomeAdapter adapter;
    private static final int PLAY_INTERVAL = 3000;
    // 功能接口
    private CourseService mCourseService;
    private ViewPagerImgService viewPagerImgService;

    // 数据
    private ArrayList<Course> courses = new ArrayList<Course>();

    // 分页属性
    private int mCurrentPage = 1;
    /**
     * Stays empty until getCityInfo or a CITY result fills it. While it is empty, refreshes and
     * the nearest tab do a location lookup before loading courses.
     */
    private String provinceId;
    /**
     * Sent to ProvinceActivity as "proName" when the location text is tapped.
     */
    private String provinceName = " ";

    /**
     * Sort code sent to the server. changeStatus sets it to "1", "2" or "3" (see
     * loadCoursesBySort), and loadCourses also sends the current value.
     */
    private String sortway = "1";

    @InjectView(R.id.search_name)
    EditText edtName;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.course_evaluation)
    ImageView imgEvaluation;

    @InjectView(R.id.course_nearest)
    ImageView imgCourseNearest;
    @InjectView(R.id.btn_clear)
    ImageView btnClear;

    @InjectView(R.id.course_price)
    ImageView imgCoursePrice;

    private Handler mHandler = new Handler();
    /**
     * Passed unchanged to getPics in initViewPager.
     */
    private int type = 5;

    /**
     * Filled by initViewPager's success callback and read by playTask to know how many pages
     * exist.
     */
    private List<ViewPagerPic> mPagerList = new ArrayList<ViewPagerPic>();
    private MyPagerAdapter mPagerAdater = null;
    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // mPagerList is filled in the same callback that binds the indicator to mViewPager. So
            // the pager is only driven once it has an adapter.
            if (mPagerList != null && mPagerList.size() > 0) {
                int nextIndex = mViewPager.getCurrentItem();
                // Wraps around at the last page. With 3 pictures, current item 2 goes to 0, and
                // item 0 goes to 1.
                if (nextIndex == mPagerList.size() - 1) {
                    nextIndex = 0;
                }
                else {
                    nextIndex = nextIndex + 1;

                }
                // Goes through the indicator, which moves the ViewPager it was bound to in
                // initViewPager, so both stay in step.
                mPagerIndicator.setCurrentItem(nextIndex);
            }
            // Rescheduled even while there are no pictures yet, so pictures that arrive late
            // still play; onStop ends the loop and onResume posts it again.
            mHandler.postDelayed(playTask, CourseLocationListActivity.PLAY_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_course_list);
        // Must follow setContentView, because the injector searches the content view for every
        // @InjectView id and throws if one is missing.
        ButterKnife.inject(this);
        addActivity(this);
        // Cleared in onDestroy, so getInstance() never answers a destroyed screen.
        sInstance = this;
        mCourseService = ApiServices.getsCourseService();
        appContext = MyApplication.getInstance();
        viewPagerImgService = ApiServices.getsViewPagerImgService();
        MobclickAgent.onEvent(this, "course");
    }

    public static CourseLocationListActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // listView must be set here before initListView and initData use it.
        mTopTitle.setText("高尔夫球场");
        listView = mPullToRefreshListView.getRefreshableView();

        // init listview
        initListView();
        initViewPager();

        viewLocation.setOnClickListener(this);
        viewPrice.setOnClickListener(this);
        viewEvaluation.setOnClickListener(this);
        // Also triggers the first load, because the nearest tab either loads courses or starts the
        // location lookup.
        changeStatus(R.id.view_location);

        mLeftBtn.setOnClickListener(this);
        tvUserLocation.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_location));

        // 获取当前城市
        if (TextUtils.isEmpty(MyApplication.getsProvince())) {
            Toast.makeText(this, "城市定位中，请稍候", Toast.LENGTH_SHORT).show();
        }
        else {
            provinceName = TextUtils.isEmpty(MyApplication.getsProvince()) ? "" : MyApplication.getsProvince();
            // String.replace removes every "省" in the name, not only a trailing one.
            if (provinceName.contains("省")) {
                provinceName = provinceName.replace("省", "");
                Log.i("tyt", provinceName + "");
            }
            tvUserLocation.setText(provinceName);
        }

        btnSearch.setOnClickListener(this);
        btnClear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new CourseHomeAdapter(this, courses);
        listView.setAdapter(adapter);
    }

    /**
     * 定位获取城市
     */
    private void getCityInfo() {
        // Asks the server which province the stored latitude and longitude fall in. A usable
        // answer starts loadCourses and records provinceId, so later refreshes skip this lookup.
        mCourseService.loadCurrentProvinceInfo(appContext.getLatitude(), appContext.getLongitude(),
                new ProvinceInfoCallBack<ProvinceInfoType>(this) {

                    @Override
                    public void success(ProvinceInfoType data, Response response) {
                        // Ends the pull animation first, in every branch, because this call may
                        // come from a pull-to-refresh.
                        mPullToRefreshListView.onRefreshComplete();
                        if (!data.isResult()) {
                            Toast.makeText(CourseLocationListActivity.this,data.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                        else {

                            ProvinceInfo info = data.getProvinceInfo();
                            if (info != null) {
                                if (info.getProvinceId() != null) {
                                    // A province id of "0" means the server found no courses for
                                    // this place. provinceId stays empty, so the next refresh
                                    // looks the location up again.
                                    if (info.getProvinceId().equals("0")) {
                                        Toast.makeText(CourseLocationListActivity.this, "当前城市无球场！",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        // The id is passed in as an argument, so loadCourses gets
                                        // the right value even though the fields are set only on
                                        // the next lines.
                                        loadCourses(info.getProvinceId());
                                        provinceId = info.getProvinceId();
                                        provinceName = info.getProvince_name();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mPullToRefreshListView.onRefreshComplete();
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(CourseLocationListActivity.this, errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Loads the province's courses sorted by the current sortway. A progress dialog is shown for
     * the duration. Both callbacks hide the dialog and end the pull animation.
     */
    private void loadCourses(String provinceId) {
        DialogUtils.showProgressDialog(this, "数据加载中...");
        mCourseService.loadCourses(appContext.getLatitude(), appContext.getLongitude(), provinceId, sortway,
                new CoursesCallBack<CoursesType>(CourseLocationListActivity.this) {

                    @Override
                    public void success(CoursesType data, Response response) {
                        DialogUtils.hideProgressDialog();
                        mPullToRefreshListView.onRefreshComplete();
                        if (!data.isResult()) {
                            // Rolls the page counter back so a failed page can be asked for again.
                            // Page 1 is never rolled back.
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            Toast.makeText(CourseLocationListActivity.this,data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            /**
                             * add list
                             */
                            if (data.getCourses() != null && data.getCourses().size() > 0) {
                                // Page 1 replaces the list and later pages append to it. With
                                // mCurrentPage at 1, a result of 5 courses leaves exactly those 5.
                                if (mCurrentPage == 1) {
                                    // clear
                                    courses.clear();
                                }
                                courses.addAll(data.getCourses());
                            }
                            else {
                                // An empty page leaves the list as it is. Only the counter steps
                                // back.
                                if (mCurrentPage > 1) {
                                    mCurrentPage--;
                                }
                            }
                            // Runs for any successful reply, including an empty one, so the
                            // adapter always shows the current contents of courses.
                            adapter.setData(courses);
                            adapter.notifyDataSetChanged();
                        }
                        // 如果courses为空,提示"很抱歉，该城市暂时没有可预订的球场，我们会更加努力的补充您的需求。"
                        if (null == courses || courses.size() < 1) {
                            Toast.makeText(CourseLocationListActivity.this, "很抱歉，该城市暂时没有可预订的球场，我们会更加努力的补充您的需求。",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mPullToRefreshListView.onRefreshComplete();
                        DialogUtils.hideProgressDialog();
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(CourseLocationListActivity.this, errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initListView() {
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both pull directions reset to page 1, so each pull reloads and replaces the
                // whole list. The lookup runs first while no province is known.
                mCurrentPage = 1;
                if (TextUtils.isEmpty(provinceId)) {
                    getCityInfo();
                }
                else {
                    loadCourses(provinceId);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mCurrentPage = 1;
                if (TextUtils.isEmpty(provinceId)) {
                    getCityInfo();
                }
                else {
                    loadCourses(provinceId);
                }
            }
        });
        // listview listener
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent goIntent = new Intent(this, CourseDetailActivity.class);
        // Row positions are one ahead of courses: position 1 opens courses.get(0).
        goIntent.putExtra("COURSE", courses.get(position - 1));
        startActivity(goIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_location:
                // Each sort tab resets to page 1 first, so the reload that changeStatus starts
                // replaces the list instead of appending.
                mCurrentPage = 1;
                changeStatus(R.id.view_location);

                break;
            case R.id.view_evaluation:
                mCurrentPage = 1;
                changeStatus(R.id.view_evaluation);

                break;
            case R.id.view_price:
                mCurrentPage = 1;
                changeStatus(R.id.view_price);

                break;
            case R.id.top_left_btn:
                // Calls onBackPressed and then finish.
                onBackPressed();
                finish();
                break;
            case R.id.user_location:
                Intent goCity = new Intent(this, ProvinceActivity.class);
                goCity.putExtra("proName", provinceName);
                // The chosen province comes back in onActivityResult under request code CITY. The
                // search box is cleared at once, before any result arrives.
                this.startActivityForResult(goCity, CITY);
                // 清空搜索框
                edtName.setText("");
                break;

            case R.id.btn_search:
                // An empty search box only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(edtName.getText())) {
                    Toast.makeText(this, "请输入球场名称！",
                            Toast.LENGTH_SHORT).show();
                }
                else {
                    loadSearchResult();
                }

                break;
            case R.id.btn_clear:
                edtName.setText("");
                break;

            case R.id.top_right_btn:
                if (courses != null) {
                    Intent goMap = new Intent(this, CourseLocationActivity.class);
                    // Sends the whole current list and the location label, with "from" set to "4",
                    // to the map screen.
                    goMap.putExtra("COURSE", courses);
                    goMap.putExtra("title", tvUserLocation.getText());
                    goMap.putExtra("from", "4");
                    startActivity(goMap);
                }
                else {
                    Toast.makeText(this, "无球场数据！", Toast.LENGTH_SHORT).show();
                }

                // 以点标形式显示地图
                break;
            default:
                break;
        }

    }

    /**
     * 获取搜索结果
     */
    private void loadSearchResult() {
        // Searches by the text in the box near the stored position. Page 1 is set so the result
        // replaces the list. Unlike loadCourses, this does not end a pull refresh.
        mCurrentPage = 1;
        DialogUtils.showProgressDialog(this, "数据加载中...");
        mCourseService.searchCourse(edtName.getText().toString(),
                MyApplication.getInstance().getLatitude(), MyApplication.getInstance().getLongitude(),
                new CoursesCallBack<CoursesType>(CourseLocationListActivity.this) {

                    @Override
                    public void success(CoursesType data, Response response) {
                        DialogUtils.hideProgressDialog();
                        if (!data.isResult()) {
                            Toast.makeText(CourseLocationListActivity.this,data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            /**
                             * add list
                             */
                            if (data.getCourses() != null && data.getCourses().size() > 0) {
                                // clear
                                courses.clear();
                                courses.addAll(data.getCourses());
                                adapter.setData(courses);
                                adapter.notifyDataSetChanged();
                            }
                            else {
                                Toast.makeText(CourseLocationListActivity.this, "搜索无此球场!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        DialogUtils.hideProgressDialog();
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(CourseLocationListActivity.this, errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * change driving status
     *
     * @param id
     */
    private void changeStatus(int id) {
        // Highlights the chosen tab's icon and text and greys the other two. It disables only the
        // chosen tab, so tapping it again does nothing, and then reloads with that tab's sort
        // code.
        switch (id) {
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

                sortway = "3";
                loadCoursesBySort(sortway);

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

                sortway = "1";
                // The nearest tab goes through loadCourses and may start the location lookup. The
                // price and evaluation tabs call loadCoursesBySort directly.
                if (TextUtils.isEmpty(provinceId)) {
                    getCityInfo();
                }
                else {
                    loadCourses(provinceId);
                }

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

                sortway = "2";
                loadCoursesBySort(sortway);
                break;
            default:
                break;
        }
    }

    /**
     * 按照几种不同条件排序
     *
     * @param sortWay <br>
     *            排序方式<br>
     *            1代表  按照距离由近到远排列；<br>
     *            2代表  按照价格由低到高；<br>
     *            3代表  按照评价由高到低排列；
     */
    private void loadCoursesBySort(String sortWay) {
        // Shows the no-courses toast when no province is known, and then sends the request anyway.
        // Unlike loadCourses, no progress dialog is shown.
        if (TextUtils.isEmpty(provinceId)) {
            Toast.makeText(this, "当前城市无球场！", Toast.LENGTH_SHORT).show();
        }

        mCourseService.loadCourseBySort(sortWay, appContext.getLatitude(), appContext.getLongitude(), provinceId,
                new CoursesCallBack<CoursesType>(CourseLocationListActivity.this) {

                    @Override
                    public void success(CoursesType data, Response response) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (!data.isResult()) {
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            Toast.makeText(CourseLocationListActivity.this,data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(CourseLocationListActivity.this, "数据加载成功!",
                                    Toast.LENGTH_SHORT).show();
                            // Follows the same page-1-replaces and later-pages-append rule as
                            // loadCourses. An empty reply leaves the list unchanged.
                            if (data.getCourses() != null && data.getCourses().size() > 0) {
                                if (mCurrentPage == 1) {
                                    // clear
                                    courses.clear();
                                }
                                courses.addAll(data.getCourses());
                                adapter.setData(courses);
                                adapter.notifyDataSetChanged();
                            }
                            else {
                                if (mCurrentPage > 1) {
                                    mCurrentPage--;
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mPullToRefreshListView.onRefreshComplete();
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(CourseLocationListActivity.this, errorMessage,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel goes on to the request code check.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case CITY:
                    // Only a CITY result with a "province" extra changes the screen. Otherwise the
                    // current province stays as it is.
                    if (data.getExtras() != null) {
                        if (data.getExtras().containsKey("province")) {
                            Province province = (Province) data.getExtras().get("province");
                            provinceId = province.getPro_id();
                            provinceName = province.getName();
                            tvUserLocation.setText(provinceName);
                            // The old courses are cleared and the list is redrawn before the new
                            // load starts, so old courses are not shown under the new province
                            // name.
                            courses.clear();
                            adapter.notifyDataSetChanged();
                            loadCourses(provinceId);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * init viewpager
     */
    private void initViewPager() {
        // Asks for the pager pictures for this screen's type. On success it copies them into
        // mPagerList, builds a fresh MyPagerAdapter and binds it to mViewPager and the indicator.
        viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
            @Override
            public void success(ViewPagerPicType data, Response response) {
                if (!data.isResult()) {
                    Toast.makeText(MainActivity.getInstance(), data.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
                else {
                    List<ViewPagerPic> viewPagerPics = data.getViewPagerPics();
                    if (viewPagerPics != null && viewPagerPics.size() > 0) {

                        mPagerList.clear();
                        mPagerList.addAll(viewPagerPics);
                        mPagerAdater = new MyPagerAdapter(CourseLocationListActivity.this);
                        mPagerAdater.setmPagerList(mPagerList);

                        mViewPager.setAdapter(mPagerAdater);
                        mPagerIndicator.setViewPager(mViewPager);

                        // With fewer than two pictures there is nothing to page between, so the
                        // dots are hidden but still take their space.
                        if (mPagerList.size() < 2) {
                            mPagerIndicator.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(), errorMessage, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first means repeated resumes never queue more than one pending playTask.
        mHandler.removeCallbacks(playTask);
        mHandler.postDelayed(playTask, PLAY_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop while the screen is not visible. Only onResume starts it again.
        mHandler.removeCallbacks(playTask);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance that replaced it is not cleared.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

}
