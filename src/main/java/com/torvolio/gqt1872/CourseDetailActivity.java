/*
 * Shows one course's detail page: a strip of dates, a paged list of bookable tee times, a star
 * rating with an evaluation count, and links to pictures, a route, the phone dialer, all
 * evaluations and booking. onCreate reads a Merchant from the "COURSE" extra, builds the date list
 * with the second entry selected, asks for evaluation stats and then loads tee times for the
 * selected date and page. Picking another date resets paging and reloads. Pull-to-refresh reloads
 * page 1, and load-more asks for the next page. A failed or empty page rolls mCurrentPage back.
 * When booking returns any result other than cancelled, this screen closes with RESULT_OK.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.DayChoseAdapter;
import com.torvolio.gqt1872.adapter.TeeTimeAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.Course;
import com.torvolio.gqt1872.model.DateChose;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.CommenEvalautionType;
import com.torvolio.gqt1872.modeltype.CourseType;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DateUtil;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Filled in by ButterKnife.inject in onCreate; each id must exist in activity_course_detail or
     * inject throws.
     */
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.gridview)
    GridView gvDateChose;
    @InjectView(R.id.listview)
    MyListView myListView;
    @InjectView(R.id.top_right_btn)
    ImageView mRightBtn;

    @InjectView(R.id.ratingbar)
    RatingBar ratingBar;
    @InjectView(R.id.picture_view)
    ImageView imgPicture;
    @InjectView(R.id.current_date)
    TextView tvCurrentDate;
    @InjectView(R.id.course_call)
    ImageView imgCall;

    @InjectView(R.id.ratingbar_view)
    View viewratingbar;

    @InjectView(R.id.evaluation_number)
    TextView tvEvaluationNumber;

    /**
     * Replaced in onCreate by the list from DateUtil.get7DaysFormat; the same list object is
     * handed to DayChoseAdapter, which reads each entry's selected flag.
     */
    private ArrayList<DateChose> dates = new ArrayList<>();
    /**
     * Starts at 1 to match the entry selected in onCreate; onItemClick ignores taps on this index.
     */
    private int currentSelect = 1;
    /**
     * Date string sent to loadTeeTime; always taken from the currently selected DateChose.
     */
    private String selectDate;

    private DayChoseAdapter adapter;
    private TeeTimeAdapter teeAdapter;
    /**
     * Accumulates tee times across pages and is shared with teeAdapter and the booking tap
     * handler, which indexes it by list position.
     */
    private ArrayList<TeeTime> teeTimes = new ArrayList<>();

    private CourseService mCourseService;
    private OrderService mOrderService;

    private UserServiceImpl mUserServiceImpl;
    private User user;

    private Merchant merchant;
    /**
     * Set only from a successful tee-time response; stays null until then, and the route button
     * does nothing while it is null.
     */
    private Course course;
    /**
     * Page number for loadTeeTime, starting at 1. onLoadMore bumps it before requesting, and an
     * empty or failed answer undoes the bump: page 2 becomes 3, then goes back to 2 if page 3 is
     * empty.
     */
    private int mCurrentPage = 1;

    /**
     * Request code for the booking screen, matched in onActivityResult.
     */
    public static final int FACILITATOR = 1;
    /**
     * Passed to the booking screen as "date"; kept in step with selectDate and currentSelect.
     */
    private DateChose currentDateChose;


    @InjectView(R.id.pull_refresh_view)
    PullToRefreshLayout mPullRefreshScrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Must run after setContentView and before any view field is touched below.
        ButterKnife.inject(this);
        mCourseService = ApiServices.getsCourseService();
        dates = DateUtil.get7DaysFormat();
        // Index 1 is the default day, so the list must hold at least two entries or get(1) throws.
        selectDate = dates.get(1).getDate();
        currentDateChose  = dates.get(1);
        adapter = new DayChoseAdapter(this, dates);
        gvDateChose.setAdapter(adapter);
        mOrderService = ApiServices.getsOrderService();
        mPullRefreshScrollView.setOnRefreshListener(this);
        mUserServiceImpl = UserServiceImpl.getInstance(this);
        // Marks entry 1 as selected and writes its year-month into tvCurrentDate before the grid
        // first draws.
        changeDateselect(1);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Click listeners for the picture, date grid, call, rating and right button are
            // registered only when extras exist.
            merchant = (Merchant) extras.get("COURSE");
            mTopTitle.setText(merchant.getName());
            imgPicture.setOnClickListener(this);
            gvDateChose.setOnItemClickListener(this);
            imgCall.setOnClickListener(this);
            viewratingbar.setOnClickListener(this);
            // An empty star string becomes "0" so Float.valueOf does not throw; getEvaluationNum
            // later overwrites this rating with the average level.
            ratingBar.setRating(Float.valueOf(TextUtils.isEmpty(merchant.getStar())?"0":merchant.getStar()));
            viewratingbar.setOnClickListener(this);
            // Only the first image is shown, its file name appended to the fixed base URL; with no
            // images, a bundled default drawable is used.
            if (merchant.getImages()!=null&&merchant.getImages().size()>0){
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.displayImage("http://images.example/static/"+merchant.getImages().get(0).getFileName(), imgPicture, MyApplication.getOptions(),
                        ImageTools.getAnimateFirstDisplayListener());
            }else {
                imgPicture.setImageDrawable(getResources().getDrawable(R.drawable.default_01));
            }
            getEvaluationNum();
            mRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_location));
            mRightBtn.setOnClickListener(this);
        }
        teeAdapter = new TeeTimeAdapter(this, teeTimes);
        myListView.setAdapter(teeAdapter);
        initTeeItemClick();
        initTeeTime();
    }

    /**
     * Shows a progress dialog that each callback hides, then asks for the tee times of
     * merchant.getId() on selectDate at mCurrentPage.
     */
    private void initTeeTime() {
        DialogUtils.showProgressDialog(this,"数据加载中...");
        mCourseService.loadTeeTime(merchant.getId(), selectDate,mCurrentPage,new CoursesCallBack<CourseType>(null) {
            @Override
            public void success(CourseType data, Response response) {
                DialogUtils.hideProgressDialog();
                if (data.isResult()) {
                    if (data != null) {
                        course = data.getCourse();
                        if (course != null&&course.getTeeTimes()!=null&&course.getTeeTimes().size()>0) {
                            // Page 1 replaces the list and later pages append: a refresh that
                            // returns 5 times leaves 5, and a following page of 5 makes 10.
                            if (mCurrentPage==1){
                                teeTimes.clear();
                            }
                            teeTimes.addAll(course.getTeeTimes());
                            teeAdapter.setData(teeTimes);
                            teeAdapter.notifyDataSetChanged();
                        }else {
                            // An empty page beyond the first is undone so the next load-more asks
                            // for the same page again.
                            if (mCurrentPage>1){
                                mCurrentPage = mCurrentPage - 1;
                            }
                        }
                    }
                    // The toast fires only when the whole list is empty, not when a later page
                    // merely adds nothing.
                    if (teeTimes == null || teeTimes.size() == 0) {
                        Toast.makeText(CourseDetailActivity.this, "很抱歉，该球场暂时没有可预订的球位，您可以选择其他时间预订。", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A false result is treated like an empty page for paging.
                    if (mCurrentPage>1){
                        mCurrentPage = mCurrentPage - 1;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The dialog is hidden and the page rolled back before the error message is shown.
                DialogUtils.hideProgressDialog();
                if (mCurrentPage>1){
                    mCurrentPage = mCurrentPage - 1;
                }
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(CourseDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back button listener is set here rather than in onCreate, unlike the other buttons.
        mLeftBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_view:
                Intent goViewPager = new Intent(this, TeacherPicsActivity.class);
                goViewPager.putExtra("PIC", merchant.getImages());
                goViewPager.putExtra("TITLE", merchant.getName());
                startActivity(goViewPager);
                break;
            case R.id.top_left_btn:
                onBackPressed();
                // finish follows onBackPressed so the activity ends even if back handling is
                // overridden.
                finish();
                break;
            case R.id.top_right_btn:
                // Coordinates come from the loaded course, so tapping before the first successful
                // load does nothing.
                if (course != null) {
                    Intent goRoute = new Intent(this, RoutePlanActivity.class);
                    goRoute.putExtra("lat",course.getLat());
                    goRoute.putExtra("lng",course.getLng());
                    startActivity(goRoute);
                }
                break;
            case R.id.course_call:
                // ACTION_DIAL only opens the dialer with the number filled in; an empty tel yields
                // "tel:" and an empty dialer.
                Intent phoneIntent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:"+(TextUtils.isEmpty(merchant.getTel())?"":merchant.getTel())));
                startActivity(phoneIntent);
                break;
            case R.id.ratingbar_view:
                Intent goEvaluation = new Intent(this, CommenEvaluationAllActivity.class);
                goEvaluation.putExtra("id",merchant.getId());
                startActivity(goEvaluation);

                break;
        }
    }

    /**
     * Sets the selected flag on the entry at position and clears it on every other entry, updating
     * the header text from that entry. The grid is not refreshed here, so callers must notify the
     * adapter. A position outside the list clears every flag and leaves the header unchanged.
     */
    private void changeDateselect(int position) {
        for (int i = 0; i < dates.size(); i++) {
            if (position == i) {
                dates.get(i).setHasSelected(true);
                tvCurrentDate.setText(dates.get(i).getYearMonth());
            } else {
                dates.get(i).setHasSelected(false);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the already selected day does nothing, so no duplicate reload happens.
        if (currentSelect != position) {
            // Paging and the list are reset before the new request so the old day's times never
            // mix with the new day's.
            mCurrentPage = 1;
            teeTimes.clear();
            teeAdapter.setData(teeTimes);
            teeAdapter.notifyDataSetChanged();
            currentSelect = position;
            changeDateselect(position);
            currentDateChose = dates.get(position);
            adapter.notifyDataSetChanged();
            selectDate = dates.get(position).getDate();
            initTeeTime();
        }
    }

    /**
     * A tee-time tap opens booking for a logged-in user and the login screen otherwise; the user
     * is re-read on each tap so a login made meanwhile is picked up.
     */
    private void initTeeItemClick() {
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                user = mUserServiceImpl.getCurrentUser();
                if (user != null) {
                    Intent intent = new Intent(CourseDetailActivity.this, CourseFacilitatorActivity.class);
                    intent.putExtra("courseName", course.getName());
                    intent.putExtra("courseId", course.getId());
                    // The position maps straight into teeTimes because the adapter shows the same
                    // list.
                    intent.putExtra("tee", teeTimes.get(position));
                    intent.putExtra("date",currentDateChose);
                    startActivityForResult(intent,FACILITATOR);
                } else {
                    Intent goLogin = new Intent(CourseDetailActivity.this, LoginActivity.class);
                    startActivity(goLogin);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        // Any non-cancelled result from booking closes this screen too, passing RESULT_OK to its
        // own caller.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case FACILITATOR:
                    setResult(RESULT_OK);
                    finish();
                break;
            }
        }
    }

    /**
     * Loads the average star level and the evaluation count for this merchant, replacing the
     * rating set from merchant.getStar.
     */
    private void getEvaluationNum() {
        mOrderService.queryCommentsNumStarByMerchant(merchant.getId(), new OrderCallBack<CommenEvalautionType>(this) {
            @Override
            public void success(CommenEvalautionType data, Response response) {
                if (data.isResult()) {
                    // An empty average falls back to 0 instead of letting Float.valueOf throw.
                    float avgRating = TextUtils.isEmpty(data.getEvalaution().getAvgLevel()) ? 0 : Float.valueOf(data.getEvalaution().getAvgLevel());
                    ratingBar.setRating(avgRating);
                    tvEvaluationNumber.setText(data.getEvalaution().getSumNum());
                } else {
                    // A false result shows a count of "0" and keeps the earlier rating.
                    tvEvaluationNumber.setText("0");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(CourseDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The refresh indicator is closed after a fixed 3000 ms, whatever the request's outcome or
        // timing.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 3000);
        // Resetting to page 1 makes the success path replace the list instead of appending.
        mCurrentPage = 1;
        initTeeTime();

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 3000);
        // The page is raised before the request, and initTeeTime lowers it again if nothing comes
        // back.
        mCurrentPage++;
        initTeeTime();
    }
}
