package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.model.Facilitator;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.modeltype.CourseOrderType;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.utils.OrderPayHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 球场订单支付: started by CourseOrderCreateActivity (request PAY) with the tee time, facilitator,
 * course name, merchant id, players, their number and the contact mobile.
 */
public class CourseOrderPayActivity extends BaseActivity implements OrderPayHelper.PayScreen {
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.product_name)
	TextView tvProductName;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.price)
	TextView tvTotalPrice;
	@InjectView(R.id.use_voucher)
	TextView mUseVoucher;
	@InjectView(R.id.use_voucher_price)
	TextView mUseVoucherPrice;
	@InjectView(R.id.use_voucher_hint)
	TextView use_voucher_hint;
	@InjectView(R.id.order_zhufubao_select)
	ImageView chkZhiFu;
	@InjectView(R.id.order_yinlian_select)
	ImageView chkYinLian;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	private TeeTime teeTime;
	private Facilitator facilitator;
	private String courseName, mid, mobile, player, size, time;
	private OrderPayHelper pay;
	private CourseService mCourseService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		ButterKnife.inject(this);
		addActivity(this);
		mCourseService = ApiServices.getsCourseService();
		Bundle b = getIntent().getExtras();
		teeTime = (TeeTime) b.getSerializable("teeTime");
		facilitator = (Facilitator) b.getSerializable("facilitator");
		courseName = b.getString("courseName");
		mid = b.getString("mid");
		mobile = b.getString("mobile");
		player = b.getCharSequence("player").toString();
		size = b.getString("size");
		time = b.getCharSequence("time").toString();
		tvProductName.setText(courseName + "\n" + time + "\n" + player);
		tvUnitPrice.setText("￥" + facilitator.getPrice() + "/人");
		pay = new OrderPayHelper(this, this, mid, facilitator.getPrice(), tvTotalPrice,
				mUseVoucher, mUseVoucherPrice, chkZhiFu, chkYinLian, btnSubmit);
		pay.setCounter(null, null, tvBuyNumber, Integer.valueOf(size), size);
		pay.setHint(use_voucher_hint);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("提交订单");
		mLeftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
		pay.loadVouchers();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pay.onActivityResult(requestCode, resultCode, data);
	}

	/** Create, payment ticket and confirm all answer CourseOrderType. */
	private final CoursesCallBack<CourseOrderType> callBack = new CoursesCallBack<CourseOrderType>(this) {
		@Override
		public void success(CourseOrderType data, Response response) {
			pay.onReply(data);
		}

		@Override
		public void failure(RetrofitError error) {
			pay.onFailure(error);
		}
	};

	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		mCourseService.orderCreateWithCouponNew(token, mid, teeTime.getTtId(), teeTime.getDateTime(), size,
				facilitator.getAgent().getId(), teeTime.getCourseId(), courseName, facilitator.getPrice(), totalPrice,
				facilitator.getId(), player, mobile, useCoupon, userCouponId, callBack);
	}

	@Override
	public void requestTN(String oid) {
		mCourseService.createOrderTN(oid, callBack);
	}

	@Override
	public void confirmOrder(String oid) {
		mCourseService.confirmOrder(oid, callBack);
	}

	@Override
	public void onPaid(String orderNo) {
		Intent i = new Intent(this, CourseOrderPayResultActivity.class);
		i.putExtra("no", orderNo);
		i.putExtra("name", courseName);
		i.putExtra("playdate", time);
		i.putExtra("player", player);
		i.putExtra("size", size);
		startActivity(i);
		pay.done();
	}
}
