/*
 * Shows one driving range passed in as a Merchant extra: its name, address, first photo and star
 * rating, plus a pull-to-refresh list of its products loaded from DrivingRangeService. onCreate
 * fills the header from the extra and asks OrderService for the review summary, which can then
 * replace the star rating. initViews wires the clicks and the list, and initData attaches the
 * adapter and starts the product load. Both product callbacks share products and mCurrentPage.
 * Tapping a product opens its detail screen for a result, and any result that is not cancelled
 * closes this screen too.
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
import com.torvolio.gqt1872.adapter.DrivingRangePackagesAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.DrivingRangeProductsCallBack;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.modeltype.CommenEvalautionType;
import com.torvolio.gqt1872.modeltype.DrivingRangeProductType;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 表示(课程)练习场详情页面
 */
public class DrivingRangeDetailActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Request code for the product detail screen. onActivityResult matches on it and finishes this
	 * screen unless the result was RESULT_CANCELED.
	 */
	private static final int ORDERPAY = 5;// 订单支付

	private DrivingRangePackagesAdapter adapter;// 套餐item项
	private DrivingRangeService mDrivingRangeService;// 练习场服务
	private OrderService mOrderService;// 订单服务

	// 练习场详情页面传递的练习场对象
	private Merchant course;

	/**
	 * These fields have package access so the injector class in this package can assign them
	 * directly. ButterKnife.inject in onCreate fills them and throws IllegalStateException if any
	 * id is missing from the layout.
	 */
	@InjectView(R.id.course_adress)
	TextView tvCourseAddress;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_right_btn)
	ImageView mRightBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.ratingbar)
	RatingBar ratingBar;
	@InjectView(R.id.course_call)
	ImageView imgCall;
	@InjectView(R.id.ratingbar_view)
	View ratingBarView;
	@InjectView(R.id.picture_view)
	ImageView imgPicture;
	@InjectView(R.id.listview)
	PullToRefreshListView mPullToRefreshListView;// 下列表
	@InjectView(R.id.evaluation_number)
	TextView tvEvaluationNumber;
	private ListView mListView;
	/**
	 * Failed or empty loads step this back by one but never below 1. A value of 1 makes a
	 * successful load replace the list instead of appending to it.
	 */
	private int mCurrentPage = 1;// 当前页

	private ArrayList<Product> products = new ArrayList<Product>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_range_detail);
		// Views must be bound before the header setup below, which writes to tvCourseAddress,
		// mTopTitle, ratingBar and imgPicture.
		ButterKnife.inject(this);
		addActivity(this);
		mDrivingRangeService = ApiServices.getsDrivingRangeService();
		mOrderService = ApiServices.getsOrderService();
		// The header is filled only when extras exist. Later methods all read course, so they rely
		// on a COURSE extra having been passed.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			course = (Merchant) bundle.get("COURSE");
			tvCourseAddress.setText(course.getAddress());
			mTopTitle.setText(course.getName());
			// The star text becomes the first rating: "4.5" gives 4.5, and empty or null gives 0.
			// Text that is not a number makes Float.valueOf throw NumberFormatException.
			float level = 0;
			if (TextUtils.isEmpty(course.getStar())) {
				level = 0;
			} else {
				level = Float.valueOf(course.getStar());
			}
			ratingBar.setRating(level);

			// Only the first image is shown, with its file name appended to the static base URL.
			// With no images, a bundled default drawable is used.
			if (course.getImages() != null && course.getImages().size() > 0) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.displayImage("http://static-host.example/static/"
						+ course.getImages().get(0).getFileName(), imgPicture,
						MyApplication.getOptions(),
						ImageTools.getAnimateFirstDisplayListener());
			} else {
				imgPicture.setImageDrawable(getResources().getDrawable(
						R.drawable.default_01));

			}
			getEvaluationNum();
		}
	}

	/**
	 * The callback runs after the request completes and can overwrite the rating that onCreate set
	 * from the extra.
	 */
	private void getEvaluationNum() {
		mOrderService.queryCommentsNumStarByMerchant(course.getId(),
                new OrderCallBack<CommenEvalautionType>(this) {
                    @Override
                    public void success(CommenEvalautionType commenEvalautionType, Response response) {
                        // On a true result, the average level replaces the rating (empty text
                        // gives 0) and the review count is shown. Otherwise the count reads "0"
                        // and the rating from onCreate remains.
                        if (commenEvalautionType.isResult()) {
                            float level = TextUtils.isEmpty(commenEvalautionType.getEvalaution().getAvgLevel()) ? 0 : Float.valueOf(commenEvalautionType.getEvalaution().getAvgLevel());
                            ratingBar.setRating(level);
                            tvEvaluationNumber.setText(commenEvalautionType.getEvalaution().getSumNum());
                        } else {
                            tvEvaluationNumber.setText("0");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                        Toast.makeText(DrivingRangeDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
        );
	}

	/**
	 * Uses mListView, which initViews assigns from the pull-to-refresh view, so initViews has to
	 * run first. The adapter wraps the same products list that later loads fill in place.
	 */
	@Override
	protected void initData() {
		super.initData();
		adapter = new DrivingRangePackagesAdapter(this, products);
		mListView.setAdapter(adapter);
		loadProducts();
	}

	/**
	 * Both callbacks end the refresh indicator first, so the pull gesture is released whatever the
	 * outcome.
	 */
	private void loadProducts() {
		mDrivingRangeService.loadProducts(course.getId(),
                new DrivingRangeProductsCallBack<DrivingRangeProductType>(this) {
                    @Override
                    public void success(DrivingRangeProductType drivingRangeProductType, Response response) {
                        mPullToRefreshListView.onRefreshComplete();
                        // A false result rolls the page back (2 becomes 1, while 1 stays 1) and
                        // shows the server message. The list is left unchanged.
                        if (!drivingRangeProductType.isResult()) {
                            if (mCurrentPage > 1) {
                                mCurrentPage-=1;
                            }
                            Toast.makeText(DrivingRangeDetailActivity.this,
                                    drivingRangeProductType.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            if (drivingRangeProductType.getProducts() != null
                                    && drivingRangeProductType.getProducts().size() > 0) {
                                // Page 1 replaces the list and higher pages append to it. An empty
                                // product list is treated like a failure and rolls the page back.
                                if (mCurrentPage == 1) {
                                    products.clear();
                                }
                                products.addAll(drivingRangeProductType
                                        .getProducts());
                                adapter.setData(products);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (mCurrentPage > 1) {
                                    mCurrentPage-=1;
                                }
                            }
                        }
                        // Checked after every successful response, whatever its result flag, so
                        // the no-products toast appears whenever the list is still empty.
                        if (products == null || products.size() == 0) {
                            Toast.makeText(
                                    DrivingRangeDetailActivity.this,
                                    "很抱歉，该练习场暂时没有可购买的产品，我们会更加努力补充您的需求。",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Uses the same page rollback as a false result, then shows the error text
                        // from RetrofitErrorHelp.
                        mPullToRefreshListView.onRefreshComplete();
                        if (mCurrentPage > 1) {
                            mCurrentPage-=1;
                        }
                        String message = RetrofitErrorHelp
                                .getRetrofitErrorMessage(error);
                        Toast.makeText(DrivingRangeDetailActivity.this, message,
                                Toast.LENGTH_SHORT).show();
                    }
                }
        );
	}

	/**
	 * The right button becomes a location icon. All five clickable views route to onClick, which
	 * dispatches by view id.
	 */
	@Override
	protected void initViews() {
		super.initViews();
		mLeftBtn.setOnClickListener(this);
		// The inner ListView is kept separately because the adapter and the item-click listener
		// attach to it rather than to the wrapper.
		mListView = mPullToRefreshListView.getRefreshableView();
		initListView();
		ratingBarView.setOnClickListener(this);
		imgCall.setOnClickListener(this);
		imgPicture.setOnClickListener(this);

		mRightBtn.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_location));
		mRightBtn.setOnClickListener(this);
	}

	private void initListView() {
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase refreshView) {
						// Both pull directions wait 3000 ms on mHandler, then reset to page 1 and
						// reload, so pulling up also reloads from the first page instead of
						// appending.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mCurrentPage = 1;
								loadProducts();
							}
						}, 3000);
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase refreshView) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mCurrentPage = 1;
								loadProducts();
							}
						}, 3000);
					}
				});
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(DrivingRangeDetailActivity.this,
				DrivingRangeProductDetailActivity.class);
		intent.putExtra("MERCHANT_ID", course.getId());
		// Positions are offset by one from products indices, so position 1 opens products.get(0).
		// The opened screen's result returns to onActivityResult under ORDERPAY.
		intent.putExtra("COURSE", products.get(position - 1));

		startActivityForResult(intent, ORDERPAY);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.picture_view:
			Intent goViewPager = new Intent(this, TeacherPicsActivity.class);
			goViewPager.putExtra("PIC", course.getImages());
			goViewPager.putExtra("TITLE", course.getName());
			startActivity(goViewPager);
			break;
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.top_right_btn:
			Intent goRoute = new Intent(this, RoutePlanActivity.class);
			goRoute.putExtra("lat", course.getLat());
			goRoute.putExtra("lng", course.getLng());
			startActivity(goRoute);
			break;
		// ACTION_DIAL only opens the dialer with the number filled in. An empty phone number gives
		// the bare tel: URI.
		case R.id.course_call:
			Intent phone = new Intent(android.content.Intent.ACTION_DIAL, Uri
					.parse("tel:"
							+ (TextUtils.isEmpty(course.getTel()) ? ""
									: course.getTel())));
			startActivity(phone);
			break;
		case R.id.ratingbar_view:
			Intent intent = new Intent(this, CommenEvaluationAllActivity.class);
			intent.putExtra("id", course.getId());
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results keep this screen open. Any other result for ORDERPAY closes it as
		// well.
		if (resultCode == RESULT_CANCELED)
			return;
		switch (requestCode) {
		case ORDERPAY:
			finish();
			break;

		}
	}

}
