/*
 * Pay screen for a one-yuan promotion product. onCreate reads the product and merchant id, shows
 * the name and unit price, and hands the merchant, price and total-price view to initPay. The
 * overridden hooks send the order, TN and confirm requests through OneYuanService and pass every
 * reply or error back to pay through onReply or onFailure. onPaid ends with pay.showTickets.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.IndoorBarOrderCreateCallBack;
import com.torvolio.gqt1872.callback.OneYuanCallBack;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.IndoorBarOrderType;
import com.torvolio.gqt1872.modeltype.OneYuanOrderType;
import com.torvolio.gqt1872.services.OneYuanService;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 一元特惠订单支付: started by OneYuanProductDetailActivity with "product" and
 * "MERCHANT_ID".
 */
public class OneYuanOrderPayActivity extends BaseOrderPayActivity {
	@InjectView(R.id.unit_price)
	TextView tvUnitPrice;
	@InjectView(R.id.price)
	TextView tvPrice;
	@InjectView(R.id.product_name)
	TextView tvProductName;

	private Product product;
	private String merchantId;
	private OneYuanService mOneYuanService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOneYuanService = ApiServices.getsOneYuanService();
		// Both extras must be present, because the lines below use the product directly.
		product = (Product) getIntent().getSerializableExtra("product");
		merchantId = getIntent().getStringExtra("MERCHANT_ID");
		tvProductName.setText(product.getName());
		tvUnitPrice.setText("￥" + product.getPrice());
		initPay(merchantId, product.getPrice(), tvPrice);
	}

	/**
	 * Sends the order with the product's item id, price and name, plus the size, total and coupon
	 * choice handed in.
	 */
	@Override
	public void createOrder(String token, String size, String totalPrice, String useCoupon, String userCouponId) {
		// Here item_price comes before item_name.
		mOneYuanService.orderCreateWithCoupon(token, merchantId, size, totalPrice, product.getItem_id(),
				product.getPrice(), product.getName(), useCoupon, userCouponId,
				new OneYuanCallBack<OneYuanOrderType>(this) {
					@Override
					public void success(OneYuanOrderType data, Response response) {
						pay.onReply(data);
					}

					@Override
					public void failure(RetrofitError error) {
						pay.onFailure(error);
					}
				});
	}

	@Override
	public void requestTN(String oid) {
		// The TN reply is parsed as IndoorBarOrderType and goes to pay like the other replies.
		mOneYuanService.createOrderTN(oid, new IndoorBarOrderCreateCallBack<IndoorBarOrderType>(this) {
			@Override
			public void success(IndoorBarOrderType data, Response response) {
				pay.onReply(data);
			}

			@Override
			public void failure(RetrofitError error) {
				pay.onFailure(error);
			}
		});
	}

	@Override
	public void confirmOrder(String oid) {
		mOneYuanService.confirmOrder(oid, new OneYuanCallBack<BaseModelType>(this) {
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
		// Passes "1" and the product name to pay.showTickets, the same first argument as the
		// promotion pay screen.
		pay.showTickets("1", product.getName());
	}
}
