/*
 * Shows teacher classes near the user in a pull-to-refresh list, with an auto-advancing picture
 * carousel above it, three sort tabs (time, price, evaluation), a name search and a city picker.
 * onCreate inflates and injects the views and fetches the services. initViews wires the listeners
 * and selects the time tab, which starts the first load, and initData attaches the adapter that
 * every list callback refreshes. The time tab loads through loadTeachersByCityId, first resolving
 * cityId from the coordinates with getCityInfo while it is empty; price and evaluation go through
 * loadClassBySort, which needs cityId. All loaders share teacherClasses, mCurrentPage and the
 * adapter, and a response replaces the list only while mCurrentPage is 1.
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
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.adapter.TeacherLocationAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.CityInfoCallBack;
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.City;
import com.torvolio.gqt1872.model.CityInfo;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.CityInfoType;
import com.torvolio.gqt1872.modeltype.TeacherClassType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.TeacherService;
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
 * Description: 教练课程列表页.
 */

public class TeacherLocationListActivity extends BaseActivity implements AdapterView.OnItemClickListener , View.OnClickListener{
    // 适配器
    private TeacherLocationAdapter adapter;
    // 控件
    @InjectView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Inner list of mPullToRefreshListView, taken in initViews; it is not injected and stays null
     * before that call.
     */
    ListView listView;
    @InjectView(R.id.user_location)
    TextView tvUserLocation;
    /**
     * Backing list shared by every loader and handed to the adapter; onItemClick also reads it by
     * position, so it must stay in step with what the adapter shows.
     */
    private ArrayList<TeacherClass> teacherClasses = new ArrayList<TeacherClass>();
    // 当前页
    private int mCurrentPage = 1;
    @InjectView(R.id.search_name)
    EditText edtName;
    @InjectView(R.id.btn_search)
    ImageView btnSearch;
    @InjectView(R.id.btn_clear)
    ImageView btnClear;
    // 服务
    private TeacherService mTeacherService;

    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator mPagerIndicator;

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.top_right_btn)
    ImageView mRightBtn;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    private MyApplication appContext;

    // 时间、价格、评价
    @InjectView(R.id.view_time)
    View viewTime;
    @InjectView(R.id.view_price)
    View viewPrice;
    @InjectView(R.id.view_evaluation)
    View viewEvaluation;

    @InjectView(R.id.text_time)
    TextView tvTime;
    @InjectView(R.id.text_price)
    TextView tvPrice;
    @InjectView(R.id.text_evaluation)
    TextView tvEvaluation;

    @InjectView(R.id.teach_time)
    ImageView imgTeachTime;
    @InjectView(R.id.teach_price)
    ImageView imgTeachPrice;
    @InjectView(R.id.teach_evaluation)
    ImageView imgEvaluation;


    // 当前城市
    private String cityName = "";
    // 当前城市ID
    private String cityId =null;
    // 当前排序方式（ 1 时间，2 价格，3 等级）
    private String sortway = "1";

    /**
     * Created on the thread that constructs the activity, so playTask runs on the UI thread and
     * may touch the pager directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Milliseconds between carousel steps, used both for the first post in onResume and for each
     * repost in playTask.
     */
    private static final int PLAY_INTERVAL = 3000;

    /**
     * Request code for the city picker; onActivityResult matches it to read the chosen city.
     */
    public static final int CITY = 10;
    /**
     * Passed unchanged as the first argument of getPics; nothing else reads it.
     */
    private int type=4;
    private List<ViewPagerPic> mPagerList = new ArrayList<ViewPagerPic>();
    /**
     * Rebuilt on every successful picture load and stays null until the first one.
     */
    private MyPagerAdapter mPagerAdater = null;
    private ViewPagerImgService viewPagerImgService;
    /**
     * Lets the anonymous picture callback pass the activity as a Context, since inside that
     * callback this refers to the callback.
     */
    private TeacherLocationListActivity sInstance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_teacher_list);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout and throws if any is missing.
        ButterKnife.inject(this);
        addActivity(this);
        sInstance = this;

        // initViews and the list callbacks use these services, so they must be set before any load
        // starts.
        mTeacherService = ApiServices.getsTeacherService();
        appContext  = MyApplication.getInstance();
        viewPagerImgService = ApiServices.getsViewPagerImgService();
        MobclickAgent.onEvent(this, "teacher");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText(getResources().getString(R.string.near_teacher_list));
        // Row clicks and the adapter go to this inner ListView, not to the pull wrapper.
        listView = mPullToRefreshListView.getRefreshableView();
        // 初始化listview
        initListView();

        // 初始化viewpager
        initViewPager();

        // onClick routes each of these ids by view id; mRightBtn gets no listener here.
        viewTime.setOnClickListener(this);
        viewPrice.setOnClickListener(this);
        viewEvaluation.setOnClickListener(this);

        mLeftBtn.setOnClickListener(this);
        tvUserLocation.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnSearch.setOnClickListener(this);


        // With no located city the label keeps its layout text and cityName stays empty; the first
        // load still goes ahead through the coordinates in getCityInfo.
        if (TextUtils.isEmpty(MyApplication.getsCity())){
            Toast.makeText(this,"城市定位中，请稍候",Toast.LENGTH_SHORT).show();
        }else{

            // 显示在城市上
            cityName = !TextUtils.isEmpty(MyApplication.getsCity()) ? MyApplication.getsCity() : "";
            // replace removes every occurrence, so a located name such as "X市" is shown as "X".
            if (cityName.contains("市")){
                cityName = cityName.replace("市","");
            }
            tvUserLocation.setText(cityName);
        }
        // Selecting the time tab also starts the first load; with cityId still null that goes
        // through getCityInfo.
        changeStatus(R.id.view_time);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new TeacherLocationAdapter(this,teacherClasses);
        // The list callbacks call adapter.setData and notifyDataSetChanged, so this must run
        // before any list response arrives.
        listView.setAdapter(adapter);
    }

    /**
     * Asks the server for the city at the current coordinates, then loads its teachers. A cityId
     * of "0" means a city without classes: a toast is shown and cityId stays null, so the next
     * time-tab load or pull repeats this lookup.
     */
    private void getCityInfo() {
        // 通过后台地址获取城市信息
        mTeacherService.loadCurrentCityInfo(appContext.getLatitude(),
                appContext.getLongitude(),
                new CityInfoCallBack<CityInfoType>(this){
                    @Override
                    public void success(CityInfoType data, Response response) {
                        // Ends any pull in progress whatever the outcome; the teacher load started
                        // below ends it again on its own response.
                        mPullToRefreshListView.onRefreshComplete();
                        if (!data.isResult()) {
                            Toast.makeText(TeacherLocationListActivity.this,data.getMessage(),Toast.LENGTH_SHORT).show();
                        } else {

                            CityInfo cityInfo = data.getCityInfo();

                            // A null cityInfo or a null id does nothing further: no toast and no
                            // load.
                            if (cityInfo != null && cityInfo.getCityId() !=null) {
                                if (cityInfo.getCityId().equals("0")){
                                    // 无课程
                                    Toast.makeText(TeacherLocationListActivity.this,"当前城市无教学课程！",Toast.LENGTH_SHORT).show();
                                }else{
                                    // 加载教练信息
                                    loadTeachersByCityId(cityInfo.getCityId());
                                    // Kept so later time-tab loads and pulls skip the city lookup
                                    // and call loadTeachersByCityId directly.
                                    cityId = cityInfo.getCityId();
                                }

                            }
                        }
                    }


                    // Failure leaves cityId null.
                    @Override
                    public void failure(RetrofitError error) {
                        mPullToRefreshListView.onRefreshComplete();
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(TeacherLocationListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }


        });
    }




    /*
    * 加载指定城市的教练信息
    * */
    private void loadTeachersByCityId(String cityId) {

        // Shown here and hidden in both callbacks, so each request started here closes its own
        // dialog.
        DialogUtils.showProgressDialog(TeacherLocationListActivity.this,"数据加载中...");
        // The parameter shadows the cityId field; callers pass either the field or the id just
        // resolved.
        mTeacherService.loadTeachers(appContext.getLatitude(), appContext.getLongitude(), cityId, "1",new TeacherCallBack<TeacherClassType>(this){
            @Override
            public void success(TeacherClassType data, Response response) {
                // 取消刷新状态
                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();
                // On a server-reported failure the page counter steps back by one if it is above
                // 1, so a failed later page is not counted; page 1 never drops below 1.
                if (!data.isResult()) {
                    if (mCurrentPage > 1){
                        mCurrentPage--;
                    }
                    Toast.makeText(TeacherLocationListActivity.this,data.getMessage(),Toast.LENGTH_SHORT).show();
                } else {

                    List<TeacherClass> teacherClassList = data.getTeacherClasses();
                    // Example: with mCurrentPage 1 and five classes returned, the list is cleared
                    // and then holds exactly those five; with a higher page the five would be
                    // appended instead.
                    if (teacherClassList != null && teacherClassList.size() > 0) {

                        if (mCurrentPage == 1){
                            // 清空之前的内容
                            teacherClasses.clear();
                        }
                        teacherClasses.addAll(data.getTeacherClasses());
                    } else {
                        // An empty page above 1 only rolls the counter back; an empty first page
                        // shows the no-classes toast and leaves the current rows in place.
                        if (mCurrentPage > 1){
                            mCurrentPage --;
                        }else{
                            Toast.makeText(TeacherLocationListActivity.this,"很抱歉，该城市暂时没有可购买的课程，我们会更加努力补充您的需求。",Toast.LENGTH_SHORT).show();
                        }
                    }

                    // 填充数据
                    adapter.setData(teacherClasses);
                    // Runs for every successful result, even an empty one, so the list always
                    // redraws from teacherClasses.
                    adapter.notifyDataSetChanged();


                }
            }

            @Override
            public void failure(RetrofitError error) {
                // 取消刷新状态
                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();
                if (mCurrentPage > 1){
                    mCurrentPage--;
                }
                // 错误信息提示
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(TeacherLocationListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
    * 初始化listview
    * */
    private void initListView() {
        // OnRefreshListener2 gives separate pull-down and pull-up callbacks; both reset to page 1
        // and reload the whole first page, so a pull up refreshes rather than appends.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // 重置页数
                mCurrentPage = 1;

                // The selected state of imgTeachTime, set by changeStatus, marks the time tab as
                // active; otherwise the stored sortway picks price or evaluation.
                if (imgTeachTime.isSelected()){
                    // 时间顺序加载
                    // 重新初始化数据
                    if (TextUtils.isEmpty(cityId)){
                        getCityInfo();
                    }else{
                        loadTeachersByCityId(cityId);
                    }
                }else{

                    // 根据指定方式加载数据 sortway
                    loadClassBySort(sortway);
                }



            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // 重置页数
                mCurrentPage = 1;

                if (imgTeachTime.isSelected()){
                    // 时间顺序加载
                    if (TextUtils.isEmpty(cityId)){
                        getCityInfo();
                    }else{
                        loadTeachersByCityId(cityId);
                    }
                }else{

                    // 根据指定方式加载数据 sortway
                    loadClassBySort(sortway);
                }
            }
        });
        // 点击事件
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent goIntent = new Intent(this,TeachClassDetailActivity.class);
        // The row position is one more than the list index here, so position 1 opens
        // teacherClasses.get(0).
        goIntent.putExtra("product",teacherClasses.get(position-1));
        startActivity(goIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_location:
                // 点击，打开选择城市界面，返回选中的城市信息
                Intent goCity = new Intent(this,CityActivity.class);
                // The chosen city comes back in onActivityResult under request code CITY.
                startActivityForResult(goCity,CITY);
                break;

            case R.id.btn_search:
                // 判断输入内容是否为空
                if (TextUtils.isEmpty(edtName.getText())){
                    // An empty or null search text stops here with a toast and sends no request.
                    Toast.makeText(TeacherLocationListActivity.this,"请输入球吧名称！",Toast.LENGTH_SHORT).show();
                    return;
                }


                // 按照名称搜索
                loadSearchResult();

                break;

            case R.id.btn_clear:
                // Only clears the text; the list keeps the last results until another load.
                edtName.setText("");
                break;

            case R.id.top_left_btn:
                // 后退
                onBackPressed();
                finish();
                break;
            // Each tab click resets the page first, so the reload that changeStatus starts clears
            // the list before filling it. The active tab is disabled, so clicking it again
            // delivers no click here.
            case R.id.view_evaluation:
                // 重置页数
                mCurrentPage = 1;
                changeStatus(R.id.view_evaluation);
                break;
            case R.id.view_price:
                // 重置页数
                mCurrentPage = 1;
                changeStatus(R.id.view_price);
                break;
            case R.id.view_time:
                // 重置页数
                mCurrentPage = 1;
                changeStatus(R.id.view_time);
                break;
        }
    }

    /*
    * 改变视图状态
    * */
    private void changeStatus(int id) {
        // Marks one of the three tabs active, then starts the load for that sort: its icon
        // selected and label green, the other two gray and enabled, the active one disabled.
        switch (id){
            case R.id.view_evaluation:     // 评价
                imgTeachTime.setSelected(false);
                tvTime.setTextColor(getResources().getColor(R.color.color_text_gray));

                imgTeachPrice.setSelected(false);
                tvPrice.setTextColor(getResources().getColor(R.color.color_text_gray));

                imgEvaluation.setSelected(true);
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_green));

                viewTime.setEnabled(true);
                viewPrice.setEnabled(true);
                viewEvaluation.setEnabled(false);

                // 学习评价
                sortway = "3";
                // Needs cityId; if the time tab has not yet resolved a city, loadClassBySort shows
                // a toast and requests nothing.
                loadClassBySort(sortway);
                break;
            case R.id.view_price:   // 价格
                imgTeachTime.setSelected(false);
                tvTime.setTextColor(getResources().getColor(R.color.color_text_gray));

                imgTeachPrice.setSelected(true);
                tvPrice.setTextColor(getResources().getColor(R.color.color_green));

                imgEvaluation.setSelected(false);
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_text_gray));

                viewTime.setEnabled(true);
                viewPrice.setEnabled(false);
                viewEvaluation.setEnabled(true);

                // 排序方式 （ 1 时间，2 价格，3 等级）
                sortway = "2";
                loadClassBySort(sortway);
                break;
            case R.id.view_time:  // 时间
                imgTeachTime.setSelected(true);
                tvTime.setTextColor(getResources().getColor(R.color.color_green));

                imgTeachPrice.setSelected(false);
                tvPrice.setTextColor(getResources().getColor(R.color.color_text_gray));

                imgEvaluation.setSelected(false);
                tvEvaluation.setTextColor(getResources().getColor(R.color.color_text_gray));

                viewTime.setEnabled(false);
                viewPrice.setEnabled(true);
                viewEvaluation.setEnabled(true);


                // The time tab bypasses loadClassBySort; sortway "1" is still stored so the field
                // matches the active tab for later pulls.
                sortway = "1";
                // An empty cityId, as on the first call from initViews, triggers the city lookup
                // first.
                if (TextUtils.isEmpty(cityId)){
                    // 时间顺序加载
                    getCityInfo();
                }else{
                    loadTeachersByCityId(cityId);
                }
                break;
        }
    }

    /*
    * 加载搜索结果
    * */
    private void loadSearchResult() {
        // Searches by the typed text and the current coordinates, without a city id, and leaves
        // mCurrentPage and the pull state untouched.
        DialogUtils.showProgressDialog(TeacherLocationListActivity.this, "教练课程搜索中...");
        mTeacherService.searchCoache(edtName.getText().toString(),
                MyApplication.getInstance().getLatitude(),
                MyApplication.getInstance().getLongitude(),
                new TeacherCallBack<TeacherClassType>(this){
                    @Override
                    public void success(TeacherClassType data, Response response) {

                        DialogUtils.hideProgressDialog();
                        if (!data.isResult()) {
                            //操作失败
                            Toast.makeText(TeacherLocationListActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {

                            List<TeacherClass> teacherClassList = data.getTeacherClasses();
                            // Results replace the whole list; an empty result keeps the previous
                            // rows and only shows a toast.
                            if (teacherClassList != null && teacherClassList.size() > 0) {
                                // 清空之前的内容
                                teacherClasses.clear();
                                teacherClasses.addAll(data.getTeacherClasses());
                                // 填充数据
                                adapter.setData(teacherClasses);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(TeacherLocationListActivity.this, "搜索无此教练或课程!", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {

                        DialogUtils.hideProgressDialog();
                        String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(TeacherLocationListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

                    }
                });

    }

    /*
    * 根据排序方式加载数据
    * */
    private void loadClassBySort(String sortWay) {
        // Without a city id nothing is requested, a pull is ended and a toast is shown. Price and
        // evaluation sorting work only after getCityInfo or a city pick has set cityId.
        if (TextUtils.isEmpty(cityId)){
            // Ends a pull that may have led to this call, so the refresh indicator does not stay
            // shown.
            mPullToRefreshListView.onRefreshComplete();
            Toast.makeText(TeacherLocationListActivity.this,"当前城市无球场！",Toast.LENGTH_SHORT).show();
        }else{
            DialogUtils.showProgressDialog(TeacherLocationListActivity.this,"数据加载中...");
            mTeacherService.loadClassBySort(sortWay, appContext.getLatitude(), appContext.getLongitude(), cityId, new TeacherCallBack<TeacherClassType>(this){
                @Override
                public void success(TeacherClassType data, Response response) {
                    // 取消刷新状态
                    mPullToRefreshListView.onRefreshComplete();
                    DialogUtils.hideProgressDialog();
                    if (!data.isResult()) {
                        // Same paging rollback as in loadTeachersByCityId.
                        if (mCurrentPage > 1){
                            mCurrentPage--;
                        }
                        Toast.makeText(TeacherLocationListActivity.this,data.getMessage(),Toast.LENGTH_SHORT).show();
                    } else {

                        List<TeacherClass> teacherClassList = data.getTeacherClasses();
                        if (teacherClassList != null && teacherClassList.size() > 0) {

                            if (mCurrentPage == 1) {
                                // 清空之前的内容
                                teacherClasses.clear();
                            }

                            teacherClasses.addAll(data.getTeacherClasses());
                            // 填充数据
                            adapter.setData(teacherClasses);
                            adapter.notifyDataSetChanged();

                        } else {
                            // Unlike loadTeachersByCityId, an empty first page shows no toast and
                            // the adapter is not notified, so rows from the previously active tab
                            // stay on screen.
                            if (mCurrentPage > 1){
                                mCurrentPage --;
                            }
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // 取消刷新状态
                    mPullToRefreshListView.onRefreshComplete();
                    DialogUtils.hideProgressDialog();
                    if (mCurrentPage > 1){
                        mCurrentPage--;
                    }
                    // 错误信息提示
                    String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                    Toast.makeText(TeacherLocationListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
    }
    }

    /**
     * Loads the carousel pictures once, from initViews; a failure only shows a toast and leaves
     * the pager without an adapter.
     */
    private void initViewPager(){


        viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
            @Override
            public void success(ViewPagerPicType data, Response response) {
                if(!data.isResult()){
                    Toast.makeText(MainActivity.getInstance(), data.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    List<ViewPagerPic> viewPagerPics = data.getViewPagerPics();
                    if(viewPagerPics!=null && viewPagerPics.size()>0){
                        // The new pictures replace any earlier ones, and a new adapter is built
                        // over mPagerList each time.
                        mPagerList.clear();
                        // 数据源
                        mPagerList.addAll(viewPagerPics);
                        mPagerAdater = new MyPagerAdapter(sInstance);
                        mPagerAdater.setmPagerList(mPagerList);
                        // viewpager 初始化
                        mViewPager.setAdapter(mPagerAdater);
                        mPagerIndicator.setViewPager(mViewPager);
                        // 如果图片数量小于2的时候， 图标要隐藏
                        if (mPagerList.size() < 2) {
                            // Example: a single picture leaves the indicator invisible but still
                            // taking its space in the layout; two or more keep it visible.
                            mPagerIndicator.setVisibility(View.INVISIBLE);
                        }


                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(),errorMessage,Toast.LENGTH_SHORT).show();
            }
        });

    }

    // 定时服务
    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // With no pictures the task ends without reposting, so the carousel stays still until
            // the next onResume posts it again.
            if (mPagerList != null && mPagerList.size() > 0) {
                int leftPage = mViewPager.getCurrentItem();
                // Wraps to the start: with three pictures, current index 2 becomes 0 and index 0
                // becomes 1.
                if (leftPage == mPagerList.size()-1){
                    leftPage = 0;
                }else{
                    leftPage += 1;
                }
                // Moves the page through the indicator, which initViewPager binds to mViewPager.
                mPagerIndicator.setCurrentItem(leftPage);
                // Reposts itself, which keeps the carousel running until onStop removes it.
                mHandler.postDelayed(playTask, PLAY_INTERVAL);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // 定时任务
        mHandler.removeCallbacks(playTask);
        // Removing first keeps at most one pending copy, so repeated resumes do not make the
        // carousel step faster.
        mHandler.postDelayed(playTask, PLAY_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer while the activity is not visible.
        mHandler.removeCallbacks(playTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker keeps the current city and list.
        if (resultCode ==RESULT_CANCELED){
            return;
        }

        switch (requestCode){

            case CITY:

                // Only a result whose extras hold a "city" entry changes anything; otherwise the
                // list is left as it was.
                if (data.getExtras() !=null && data.getExtras().containsKey("city")){
                    City city = (City)data.getExtras().get("city");
                    // The picked city's server id replaces any id found by location, so later
                    // loads and tab switches use it.
                    cityId = city.getServerId();
                    cityName = city.getName();
                    tvUserLocation.setText(cityName);
                    // Page 1 plus the immediate clear empties the list at once; the load below
                    // then fills it from the new city.
                    mCurrentPage = 1;
                    teacherClasses.clear();
                    adapter.notifyDataSetChanged();
                    loadTeachersByCityId(cityId);
                }
                break;
        }
    }



}
