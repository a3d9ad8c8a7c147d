/*
 * Pay screen for a promotion product bought in a chosen count. onCreate reads the product,
 * merchant id and limit, shows the name and unit price, and sets up pay with the total view, the
 * +/- counter, the insurance toggle and the voucher hint. Order creation goes through the
 * promotion service, while TN and confirm go through DrivingRangeService. One shared callBack
 * sends all three replies to pay.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.DrivingRangeOrderCreateCallBack;
import com.torvolio.gqt1872.model.PromotionProductModel;
import com.torvolio.gqt1872.modeltype.DrivingRangeOrderType;
import com.torvolio.gqt1872.services.DrivingRangeService;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 特惠产品订单支付: started by PromotionProductDetailActivity with "product", "MERCHANT_ID" and
 * "limit" (how many this user may still order).
 */
public class PromotionOrderPayActivity extends BaseOrderPayActivity {
	@InjectView(R.id.cancel_detail)
	ImageView imgCancel;
	@InjectView(R.id.use_voucher_hint)
	TextView use_voucher_hint;
	@InjectView(R.id.btn_add)
	Button btnAdd;
	@InjectView(R.id.btn_reduce)
	Button btnReduce;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.product_name)
	TextView tvProductName;
	@InjectView(R.id.order_insurance_price)
	TextView tvInsurancePrice;
	@InjectView(R.id.price)
	TextView tvTotalPrice;
	@InjectView(R.id.order_insurance_select)
	ImageView chkInsurance;
	@InjectView(R.id.view_use_voucher)
	RelativeLayout view_use_voucher;

	private PromotionProductModel product;
	private String merchantId;
	private DrivingRangeService mDrivingRangeService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDrivingRangeService = ApiServices.getsDrivingRangeService();
		product = (PromotionProductModel) getIntent().getSerializableExtra("product");
		merchantId = getIntent().getStringExtra("MERCHANT_ID");
		tvProductName.setText(product.getName());
		tvUnitPrice.setText("￥" + product.getPrice());
		initPay(merchantId, product.getPrice(), tvTotalPrice);
		// The counter starts at 1, with the limit passed as a string, so a limit of 3 arrives as
		// "3"; a missing "limit" extra defaults to 1.
		pay.setCounter(btnAdd, btnReduce, tvBuyNumber, 1, String.valueOf(getIntent().getIntExtra("limit", 1)));
		pay.setInsurance(chkInsurance, imgCancel);
		pay.setHint(use_voucher_hint);
	}

	/** The promotion order answers DrivingRangeOrderType and is paid like a driving-range order. */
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
		// The argument order here is id, name, price.
		ApiServices.getsPromotionProductService().orderCreatePromotionProduct(token, merchantId, size, totalPrice,
				product.getId(), product.getName(), product.getPrice(), useCoupon, userCouponId, callBack);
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
		// Uses the same first argument "1" as the one-yuan pay screen.
		pay.showTickets("1", product.getName());
	}
}
