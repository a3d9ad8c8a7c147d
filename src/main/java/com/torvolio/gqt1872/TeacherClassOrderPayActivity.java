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
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.modeltype.ClassOrderType;
import com.torvolio.gqt1872.services.TeacherService;
import com.torvolio.gqt1872.utils.OrderPayHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 教练课程订单支付: started by TeachClassDetailActivity with "product" (TeacherClass), one place per
 * order.
 */
public class TeacherClassOrderPayActivity extends BaseActivity implements OrderPayHelper.PayScreen {
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.product_name)
	TextView tvProductName;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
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

	private TeacherClass teacherClass;
	private OrderPayHelper pay;
	private TeacherService mTeacherService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		ButterKnife.inject(this);
		addActivity(this);
		mTeacherService = ApiServices.getsTeacherService();
		teacherClass = (TeacherClass) getIntent().getSerializableExtra("product");
		tvProductName.setText("（" + teacherClass.getMerchantName() + "）" + teacherClass.getName());
		tvUnitPrice.setText("￥" + teacherClass.getPrice() + "/人");
		pay = new OrderPayHelper(this, this, teacherClass.getMerchantId(), teacherClass.getPrice(), tvTotalPrice,
				mUseVoucher, mUseVoucherPrice, chkZhiFu, chkYinLian, btnSubmit);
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

	/** Create and payment answer ClassOrderType. */
	private final TeacherCallBack<ClassOrderType> callBack = new TeacherCallBack<ClassOrderType>(this) {
		@Override
		public void success(ClassOrderType data, Response response) {
			pay.onReply(data);
		}

		@Override
		public void failure(RetrofitError error) {
			pay.onFailure(error);
		}
	};

	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		mTeacherService.orderCreateWithCoupon(token, teacherClass.getMerchantId(), size, totalPrice,
				teacherClass.getItemId(), teacherClass.getName(), teacherClass.getPrice(), useCoupon, userCouponId, callBack);
	}

	@Override
	public void requestTN(String oid) {
		mTeacherService.createOrderTN(oid, callBack);
	}

	/** TeacherService has no confirmOrder; its pay call is the same request (/golfbar_order_pay). */
	@Override
	public void confirmOrder(String oid) {
		mTeacherService.createOrderTN(oid, callBack);
	}

	@Override
	public void onPaid(String orderNo) {
		pay.showTickets("3", teacherClass.getName());
	}
}
