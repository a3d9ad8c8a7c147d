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
import com.torvolio.gqt1872.callback.DrivingRangeOrderCreateCallBack;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.modeltype.DrivingRangeOrderType;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.utils.OrderPayHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 练习场订单支付: started by DrivingRangeProductDetailActivity with "product" and "MERCHANT_ID".
 */
public class DrivingRangeOrderPayActivity extends BaseActivity implements OrderPayHelper.PayScreen {
	@InjectView(R.id.cancel_detail)
	ImageView imgCancel;
	@InjectView(R.id.order_zhufubao_select)
	ImageView chkZhiFu;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.order_yinlian_select)
	ImageView chkYinLian;
	@InjectView(R.id.use_voucher_hint)
	TextView use_voucher_hint;
	@InjectView(R.id.order_insurance_price)
	TextView tvInsurancePrice;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.price)
	TextView tvTotalPrice;
	@InjectView(R.id.btn_add)
	Button btnAdd;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;
	@InjectView(R.id.btn_reduce)
	Button btnReduce;
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.use_voucher_price)
	TextView mUseVoucherPrice;
	@InjectView(R.id.product_name)
	TextView tvProductName;
	@InjectView(R.id.order_insurance_select)
	ImageView chkInsurance;
	@InjectView(R.id.use_voucher)
	TextView mUseVoucher;

	private Product product;
	private String merchantId;
	private OrderPayHelper pay;
	private DrivingRangeService mDrivingRangeService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		ButterKnife.inject(this);
		addActivity(this);
		mDrivingRangeService = ApiServices.getsDrivingRangeService();
		product = (Product) getIntent().getSerializableExtra("product");
		merchantId = getIntent().getStringExtra("MERCHANT_ID");
		tvProductName.setText(product.getName());
		tvUnitPrice.setText("￥" + product.getPrice());
		pay = new OrderPayHelper(this, this, merchantId, product.getPrice(), tvTotalPrice,
				mUseVoucher, mUseVoucherPrice, chkZhiFu, chkYinLian, btnSubmit);
		pay.setCounter(btnAdd, btnReduce, tvBuyNumber, 1, product.getRemain());
		pay.setInsurance(chkInsurance, imgCancel);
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

	/** Create, payment ticket and confirm all answer DrivingRangeOrderType. */
	private final DrivingRangeOrderCreateCallBack<DrivingRangeOrderType> callBack = new DrivingRangeOrderCreateCallBack<DrivingRangeOrderType>(this) {
		@Override
		public void success(DrivingRangeOrderType data, Response response) {
			pay.onReply(data);
		}

		@Override
		public void failure(RetrofitError error) {
			pay.onFailure(error);
		}
	};

	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		mDrivingRangeService.orderCreateWithCouponNew(token, merchantId, size, totalPrice, product.getItem_id(),
				product.getPrice(), product.getName(), useCoupon, userCouponId, callBack);
	}

	@Override
	public void requestTN(String oid) {
		mDrivingRangeService.createOrderTN(oid, callBack);
	}

	@Override
	public void confirmOrder(String oid) {
		mDrivingRangeService.confirmOrder(oid, callBack);
	}

	@Override
	public void onPaid(String orderNo) {
		pay.showTickets("1", product.getName());
	}
}
