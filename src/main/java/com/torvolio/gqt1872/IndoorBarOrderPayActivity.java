/*
 * Pays for an indoor-bar product much as the driving-range screen does: product and merchant id
 * from the intent, an adjustable count and insurance, and OrderPayHelper driving createOrder,
 * requestTN and confirmOrder. Unlike that screen, it sets no voucher hint, creates the order with
 * orderCreateWithCoupon, and confirms through a separate callback typed to BaseModelType. onPaid
 * shows tickets under type "2".
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.IndoorBarOrderCreateCallBack;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.IndoorBarOrderType;
import com.torvolio.gqt1872.services.IndoorBarService;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 球吧订单支付: started by IndoorBarProductDetailActivity with "product" and "MERCHANT_ID".
 */
public class IndoorBarOrderPayActivity extends BaseOrderPayActivity {
	@InjectView(R.id.cancel_detail)
	ImageView imgCancel;
	@InjectView(R.id.price)
	TextView tvTotalPrice;
	@InjectView(R.id.order_insurance_select)
	ImageView chkInsurance;
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.buy_number)
	TextView tvBuyNumber;
	@InjectView(R.id.btn_add)
	Button btnAdd;
	@InjectView(R.id.btn_reduce)
	Button btnReduce;
	@InjectView(R.id.product_name)
	TextView tvProductName;

	private Product product;
	private String merchantId;
	private IndoorBarService mIndoorBarService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIndoorBarService = ApiServices.getsIndoorBarService();
		product = (Product) getIntent().getSerializableExtra("product");
		merchantId = getIntent().getStringExtra("MERCHANT_ID");
		tvProductName.setText(product.getName());
		tvUnitPrice.setText("￥" + product.getPrice());
		initPay(merchantId, product.getPrice(), tvTotalPrice);
		// The count starts at one item, with the remaining stock as the last argument, as on the
		// driving-range screen.
		pay.setCounter(btnAdd, btnReduce, tvBuyNumber, 1, product.getRemain());
		pay.setInsurance(chkInsurance, imgCancel);
	}

	/** Create and payment ticket answer IndoorBarOrderType. */
	private final IndoorBarOrderCreateCallBack<IndoorBarOrderType> callBack = new IndoorBarOrderCreateCallBack<IndoorBarOrderType>(this) {
		@Override
		public void success(IndoorBarOrderType data, Response response) {
			pay.onReply(data);
		}

		@Override
		public void failure(RetrofitError error) {
			pay.onFailure(error);
		}
	};

	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		// Builds the order from the intent's product (item id, price and name), together with the
		// count, total and coupon choice that OrderPayHelper supplies.
		mIndoorBarService.orderCreateWithCoupon(token, merchantId, size, totalPrice, product.getItem_id(),
				product.getPrice(), product.getName(), useCoupon, userCouponId, callBack);
	}

	@Override
	public void requestTN(String oid) {
		mIndoorBarService.createOrderTN(oid, callBack);
	}

	@Override
	public void confirmOrder(String oid) {
		// Confirm answers BaseModelType rather than IndoorBarOrderType, so it needs its own
		// callback. Both its outcomes still end in pay.onReply or pay.onFailure.
		mIndoorBarService.confirmOrder(oid, new IndoorBarOrderCreateCallBack<BaseModelType>(this) {
			@Override
			public void success(BaseModelType data, Response response) {
				pay.onReply(data);
			}

			@Override
			public void failure(RetrofitError error) {
				pay.onFailure(error);
			}
		});
	}

	@Override
	public void onPaid(String orderNo) {
		// Passes "2" with the product name, where the driving-range screen passes "1".
		pay.showTickets("2", product.getName());
	}
}
