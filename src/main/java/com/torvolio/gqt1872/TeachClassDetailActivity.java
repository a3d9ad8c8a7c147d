/*
 * Shows one coach class, lists its comments and lets a signed-in user go on to payment. onCreate
 * reads the item id from the launching intent and calls getClassDetail. When that request
 * succeeds, it stores teacherClass and calls updateView, which wires the click listeners and then
 * calls loadEvaluation, so these steps run in that order. The evalautions list is shared with the
 * adapter, and teacherClass, itemId and user are read again by the click handler and by
 * verifyOrderHas.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.DrivingRangeEvaluationAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.model.CommenEvalaution;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.CommenEvalautionsType;
import com.torvolio.gqt1872.modeltype.TeacherClassType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.TeacherService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DateUtil;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 教练课程详情
 */

public class TeachClassDetailActivity extends BaseActivity implements
		View.OnClickListener {
	@InjectView(R.id.listview)
	MyListView listview;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	@InjectView(R.id.user_photo)
	ImageView imgPhoto;

	@InjectView(R.id.course_name)
	TextView tvCourseName;

	@InjectView(R.id.course_adress)
	TextView tvCourseAddress;

	@InjectView(R.id.teacher_name)
	TextView tvTeacherName;

	@InjectView(R.id.class_start_time)
	TextView tvStartTime;
	@InjectView(R.id.class_price)
	TextView tvPrice;

	@InjectView(R.id.teach_class_name)
	TextView tvClassName;

	@InjectView(R.id.class_desc)
	TextView tvDesc;
	@InjectView(R.id.class_apply_info)
	TextView tvApplyInfo;

	@InjectView(R.id.class_price_include)
	TextView tvPriceInclude;

	@InjectView(R.id.teacher_info_view)
	View viewTeacherInfo;

	@InjectView(R.id.view_bottom_all)
	View viewBottom;

	@InjectView(R.id.class_address_view)
	View viewAddress;

	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	/**
	 * Backing list given to the adapter when it is created. loadEvaluation may swap it for the
	 * server's list and always hands the current list back to the adapter.
	 */
	private ArrayList<CommenEvalaution> evalautions;
	private DrivingRangeEvaluationAdapter adapter;
	private TeacherClass teacherClass;
	private TeacherService mTeacherService;
	private OrderService mOrderService;
	/**
	 * Item id sent with both the class-detail request and the comments request. If the intent
	 * carried no extras it stays empty, and no request is made.
	 */
	private String itemId = "";
	private UserServiceImpl mUserServiceImpl;
	private User user;
	private Product product;

	public TeachClassDetailActivity() {
		evalautions = new ArrayList<CommenEvalaution>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_detail);
		ButterKnife.inject(this);
		addActivity(this);
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		mTeacherService = ApiServices.getsTeacherService();
		mOrderService = ApiServices.getsOrderService();
		adapter = new DrivingRangeEvaluationAdapter(this, evalautions);
		listview.setAdapter(adapter);
		// The "product" extra is read as a Product when a "from" key is present and as a
		// TeacherClass when it is not, so the branches below cast it differently and read the id
		// through different getters.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			product = (Product) b.get("product");
			if (b.containsKey("from")) {
				if (b.getString("from").equals("order")) {
					itemId = product.getId();
					getClassDetail();
					// Coming from an order, the bottom view is hidden. The detail is still loaded
					// the same way as in the other branches.
					viewBottom.setVisibility(View.GONE);
				} else {
					product = (Product) b.get("product");
					itemId = product.getId();
					getClassDetail();
				}
			} else {
				teacherClass = (TeacherClass) b.get("product");
				itemId = teacherClass.getItemId();
				getClassDetail();
			}

		}
	}

	/**
	 * Runs only after getClassDetail succeeds, since every line reads teacherClass. The address,
	 * teacher-info and submit listeners are attached here, so tapping those views does nothing
	 * until the detail has arrived.
	 */
	private void updateView() {
		tvClassName.setText(teacherClass.getName());
		tvTeacherName.setText(teacherClass.getMerchantName());
		tvCourseName.setText(teacherClass.getSaleMerchantName());
		tvCourseAddress.setText(teacherClass.getSaleMerchantAddress());
		// The start text is the date and a space, then the weekday from DateUtil followed directly
		// by the time, with no separator between them.
		tvStartTime.setText(teacherClass.getStartDate() + " "
				+ DateUtil.getWeek(teacherClass.getStartWeek())
				+ teacherClass.getStartTime());
		tvPrice.setText(teacherClass.getPrice() + "/人");
		tvPriceInclude.setText(teacherClass.getTips());
		// Shows places taken over the total: stock minus remain, then the stock. For example,
		// stock "20" and remain "5" give "15/20". Both values are parsed with Integer.valueOf, so
		// non-numeric text throws NumberFormatException.
		tvApplyInfo.setText((Integer.valueOf(teacherClass.getStock()) - Integer
				.valueOf(teacherClass.getRemain()))
				+ "/"
				+ teacherClass.getStock());
		tvDesc.setText(teacherClass.getDesc());

		viewTeacherInfo.setOnClickListener(this);
		viewAddress.setOnClickListener(this);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// With a logo, the image comes from the static host with the logo path appended and is
		// rounded by simpleImageLoadingListener. Without one, an empty URI is passed with a
		// different listener, so no rounding is applied.
		if (!TextUtils.isEmpty(teacherClass.getLogo())) {
			String imageUrl = "http://static-host.example/static/" + teacherClass.getLogo();
			imageLoader.displayImage(imageUrl, imgPhoto,
					MyApplication.getOptions(), simpleImageLoadingListener);
		} else {
			imageLoader.displayImage("", imgPhoto, MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		}

		btnSubmit.setOnClickListener(this);

		// Comments are requested only at this point, so they always follow a successful detail
		// load.
		loadEvaluation();

	}

	@Override
	protected void initViews() {
		super.initViews();
		mLeftBtn.setOnClickListener(this);
		mTopTitle.setText("课程详情");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.btn_submit:
			// The user is read again because someone may have signed in since onCreate. If there
			// is no user, the login screen opens instead.
			user = mUserServiceImpl.getCurrentUser();
			if (user == null) {
				Intent goLogin = new Intent(this, LoginActivity.class);
				startActivity(goLogin);
			} else {
				if (teacherClass != null
						&& !TextUtils.isEmpty(teacherClass.getItem_type())) {
					// Item type "1" must pass the server check in verifyOrderHas before payment,
					// while any other non-empty type goes straight to payment. An empty type or a
					// missing class makes the tap do nothing.
					if (teacherClass.getItem_type().equals("1")) {
						verifyOrderHas();
					} else {
						Intent goPay = new Intent(this,
								TeacherClassOrderPayActivity.class);
						goPay.putExtra("product", teacherClass);
						startActivity(goPay);
					}
				}
			}
			break;
		case R.id.class_address_view: // 球场位置
			// If either coordinate is empty, the tap is ignored. Otherwise both are passed as
			// strings to the route screen.
			if (TextUtils.isEmpty(teacherClass.getSaleMerchantLat())
					|| TextUtils.isEmpty(teacherClass.getSaleMerchantLng())) {
				return;
			}
			if (teacherClass != null) {
				Intent goRoute = new Intent(this, RoutePlanActivity.class);
				goRoute.putExtra("lat", teacherClass.getSaleMerchantLat());
				goRoute.putExtra("lng", teacherClass.getSaleMerchantLng());
				startActivity(goRoute);
			}
			break;
		case R.id.teacher_info_view: // 教练信息
			Intent intent = new Intent(this, TeacherInfoActivity.class);
			// The teacher screen receives the merchant id under the "mid" key.
			intent.putExtra("mid", teacherClass.getMerchantId());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a progress dialog that both callbacks close. Success with a true result renders the
	 * class. A false result leaves the screen unfilled with no message, and a request error shows
	 * a toast.
	 */
	private void getClassDetail() {
		DialogUtils.showProgressDialog(this, "数据加载中...");
		mTeacherService.getClassInfo(itemId, new TeacherCallBack<TeacherClassType>(null) {

			@Override
			public void success(TeacherClassType data, Response response) {
				DialogUtils.hideProgressDialog();
				if (data.isResult()) {
					// Only the first class in the returned list is shown.
					teacherClass = data.getTeacherClasses().get(0);
					updateView();
				}

			}

			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(TeachClassDetailActivity.this, errorMessage,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Loads comments for the same itemId as the detail. A non-empty list replaces the field and
	 * goes to the adapter. A null or empty list clears the current one, so earlier comments are
	 * removed. A false result shows the server's message.
	 */
	private void loadEvaluation() {
		DialogUtils.showProgressDialog(this, "评论加载中...");
		mOrderService.loadProductComments(itemId, new OrderCallBack<CommenEvalautionsType>(null) {

			@Override
			public void success(CommenEvalautionsType data, Response response) {
				DialogUtils.hideProgressDialog();
				if (data.isResult()) {
					if (data.getEvalautions() != null
							&& data.getEvalautions().size() > 0) {
						evalautions = data.getEvalautions();
						adapter.setData(evalautions);
						adapter.notifyDataSetChanged();
					} else {
						// Clearing keeps the current list object rather than storing the null or
						// empty reply.
						evalautions.clear();
						adapter.setData(evalautions);
						adapter.notifyDataSetChanged();
					}

				} else {
					Toast.makeText(TeachClassDetailActivity.this,
							data.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(TeachClassDetailActivity.this, errorMessage,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Only onLoadingComplete does anything: a non-null bitmap is rounded by ImageTools and set on
	 * imgPhoto. The start, failure and cancel callbacks are empty.
	 */
	public SimpleImageLoadingListener simpleImageLoadingListener = new SimpleImageLoadingListener() {

		@Override
		public void onLoadingStarted(String imageUri, View view) {

		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				imgPhoto.setImageBitmap(ImageTools
						.getRoundedBitmap(loadedImage));
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {

		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}
	};

	/**
	 * Called only from the submit branch after the user check, so user is non-null here. Sends the
	 * user's token and the class item id. A true result opens payment with teacherClass, a false
	 * one shows the server's message, and a request error shows the parsed error text.
	 */
	private void verifyOrderHas() {
		DialogUtils.showProgressDialog(this, "订单查询中，请稍候...");
		mOrderService.verifyPromotion(user.getToken(),
				teacherClass.getItemId(), new OrderCallBack<BaseModelType>(null) {

					@Override
					public void success(BaseModelType data,
							Response response) {
						DialogUtils.hideProgressDialog();
						if (data.isResult()) {
							Intent goPay = new Intent(
									TeachClassDetailActivity.this,
									TeacherClassOrderPayActivity.class);
							goPay.putExtra("product", teacherClass);
							startActivity(goPay);
						} else {
							Toast.makeText(TeachClassDetailActivity.this,
									data.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						DialogUtils.hideProgressDialog();
						String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(TeachClassDetailActivity.this,
								errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
	}
}
