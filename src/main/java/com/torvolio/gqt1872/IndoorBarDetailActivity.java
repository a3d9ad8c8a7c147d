/*
 * Shows one merchant passed in the intent extra "COURSE": its address, name, star rating, first
 * image, review count, and a pull-to-refresh list of its products. When extras exist, onCreate
 * fills the header and requests the review summary. The BaseActivity hooks initViews and initData
 * wire the listeners and load the products. Loaded products are kept in indoorBarProducts, which
 * both the adapter and onItemClick index. mCurrentPage is reset to 1 before each reload and
 * stepped back after empty or failed results. Taps on header views open reviews, a route plan, the
 * dialer or an image viewer, each built from course.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.IndoorBarProductsAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.IndoorBarProductsCallBack;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.modeltype.CommenEvalautionType;
import com.torvolio.gqt1872.modeltype.IndoorBarProductType;
import com.torvolio.gqt1872.services.IndoorBarService;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 室内球房详情页面
 *
 */
public class IndoorBarDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener{

    @InjectView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.course_call)
    ImageView imgCall;
    @InjectView(R.id.top_right_btn)
    ImageView mRightBtn;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;
    @InjectView(R.id.ratingbar_view)
    View ratingBarView;
    @InjectView(R.id.evaluation_number)
    TextView tvEvaluationNumber;
    @InjectView(R.id.course_adress)
    TextView tvCourseAddress;
    @InjectView(R.id.picture_view)
    ImageView imgPicture;
    @InjectView(R.id.ratingbar)
    RatingBar ratingBar;
    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    private IndoorBarProductsAdapter adapter;
    private IndoorBarService mIndoorBarService;
    private OrderService mOrderService;
    private ListView mListView;
    /**
     * Set only when the intent has extras. loadProducts, onItemClick, onClick and getEvaluationNum
     * all dereference it, so it must be set before any of them runs.
     */
    private Merchant course;
    /**
     * Starts at 1, and the callbacks decrement it only while it is above 1, so it never drops
     * below 1. loadProducts does not send it; it only decides whether a successful result replaces
     * the list or appends to it.
     */
    private int mCurrentPage = 1;
    /**
     * Passed to the adapter's constructor and to setData, so the adapter draws this same list.
     */
    private ArrayList<Product> indoorBarProducts = new ArrayList<Product>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_range_detail);
        ButterKnife.inject(this);
        addActivity(this);
        mIndoorBarService = ApiServices.getsIndoorBarService();
        mOrderService = ApiServices.getsOrderService();

        Bundle b = getIntent().getExtras();
        // Without extras, course stays null and the header keeps its layout defaults.
        if (b != null) {
            course = (Merchant) b.get("COURSE");
            tvCourseAddress.setText(course.getAddress());
            mTopTitle.setText(course.getName());
            // An empty star string gives 0. Otherwise the string is parsed, so "4.5" gives 4.5
            // stars, and a non-numeric value would throw NumberFormatException.
            ratingBar.setRating(TextUtils.isEmpty(course.getStar()) ? 0 : Float.valueOf(course.getStar()));
            // Only the first image is loaded, by appending its file name to a fixed base address.
            // A null or empty image list falls back to default_01.
            if (course.getImages() != null && course.getImages().size() > 0) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.displayImage("http://images.example/static/" + course.getImages().get(0).getFileName(), imgPicture, MyApplication.getOptions(), ImageTools.getAnimateFirstDisplayListener());
            } else {
                imgPicture.setImageDrawable(getResources().getDrawable(R.drawable.default_01));
            }
            // On a true result this request sets ratingBar again, replacing the star value set
            // above with the average review level.
            getEvaluationNum();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // initData uses mListView, which initViews assigns, and course, which onCreate assigns, so
        // both must have run before this hook.
        adapter = new IndoorBarProductsAdapter(this,indoorBarProducts);
        mListView.setAdapter(adapter);
        loadProducts();
    }

    private void loadProducts(){
        // Requests products by merchant id only. Every outcome first ends the refresh indicator. A
        // false result shows the server message and steps the page back. A true result with
        // products clears the list first when on page 1, so a reload replaces the list instead of
        // duplicating it. A true result with no products keeps the list and steps the page back.
        mIndoorBarService.loadProducts(course.getId(),new IndoorBarProductsCallBack<IndoorBarProductType>(this) {
            @Override
            public void success(IndoorBarProductType data, Response response) {
                mPullToRefreshListView.onRefreshComplete();
                if (!data.isResult()) {
                    if (mCurrentPage > 1) mCurrentPage--;
                    Toast.makeText(IndoorBarDetailActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (data.getProducts() != null && data.getProducts().size() > 0) {
                        if (mCurrentPage == 1) indoorBarProducts.clear();
                        indoorBarProducts.addAll(data.getProducts());
                        adapter.setData(indoorBarProducts);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mCurrentPage > 1) mCurrentPage--;
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {
                mPullToRefreshListView.onRefreshComplete();
                if (mCurrentPage > 1) mCurrentPage--;
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(IndoorBarDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Takes the ListView inside the pull-to-refresh wrapper. initListView and initData both
        // use it, so it must be assigned first.
        mListView = mPullToRefreshListView.getRefreshableView();
        initListView();
        ratingBarView.setOnClickListener(this);
        imgCall.setOnClickListener(this);
        imgPicture.setOnClickListener(this);
        mRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_location));
        mRightBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);
    }

    private void initListView() {
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Both pull directions wait 3000 ms on mHandler, reset to page 1 and reload. The
                // refresh indicator stays up until onRefreshComplete is called in the load
                // callback.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentPage = 1;
                        loadProducts();
                    }
                }, 3000L);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentPage = 1;
                        loadProducts();
                    }
                }, 3000L);
            }
        });
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent goIntent = new Intent(this, IndoorBarProductDetailActivity.class);
        goIntent.putExtra("MERCHANT_ID", course.getId());
        // Subtracts one from position to index indoorBarProducts, so position 1 opens the first
        // product. A tap at position 0 would give index -1.
        goIntent.putExtra("COURSE",indoorBarProducts.get(position-1));
        startActivity(goIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ratingbar_view:
                Intent intent=new Intent(this,CommenEvaluationAllActivity.class);
                intent.putExtra("id",course.getId());
                startActivity(intent);
                break;
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
            case R.id.top_right_btn:
                Intent goRoute = new Intent(this, RoutePlanActivity.class);
                // Passes the merchant's coordinates so the route screen can plan a path to it.
                goRoute.putExtra("lat", course.getLat());
                goRoute.putExtra("lng", course.getLng());
                startActivity(goRoute);
                break;
            case R.id.course_call:
                // Opens the dialer with the merchant's number filled in, or with an empty "tel:"
                // number when there is none. ACTION_DIAL only prefills the number and does not
                // place the call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(course.getTel()) ? "" : course.getTel())));
                startActivity(phoneIntent);
                break;
            case R.id.picture_view: {
                Intent goViewPager = new Intent(this, TeacherPicsActivity.class);
                // Hands the full image list and the merchant name to the picture viewer, not just
                // the first image shown in the header.
                goViewPager.putExtra("PIC", course.getImages());
                goViewPager.putExtra("TITLE", course.getName());
                startActivity(goViewPager);
                break;
            }
        }
    }

    //获得评价相关信息
    private void getEvaluationNum(){
        // On a true result, parses the average level into ratingBar (an empty level gives 0) and
        // shows the review count. A false result shows "0". A failed request only shows a toast
        // and leaves both views unchanged.
        mOrderService.queryCommentsNumStarByMerchant(course.getId(),new OrderCallBack<CommenEvalautionType>(this) {
            @Override
            public void success(CommenEvalautionType data, Response response) {
                if (data.isResult()){
                    float level= TextUtils.isEmpty(data.getEvalaution().getAvgLevel())?0:Float.valueOf(data.getEvalaution().getAvgLevel());
                    ratingBar.setRating(level);
                    tvEvaluationNumber.setText(data.getEvalaution().getSumNum());
                }else {
                    tvEvaluationNumber.setText("0");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(IndoorBarDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
