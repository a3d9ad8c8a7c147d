/*
 * Detail screen for one one-yuan product. onCreate shows the Product from the extras, and buy()
 * asks OneYuanService.verifyPromotion with the user's token before anything is paid. Only a true
 * result opens OneYuanOrderPayActivity through openPay, carrying the product and the merchant id
 * taken from its merchants.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OneYuanCallBack;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 一元特惠商品详情: "product" (Product). Before paying, the server says whether this user may
 * still buy it (verifyPromotion).
 */
public class OneYuanProductDetailActivity extends BaseProductDetailActivity {
	private Product product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		product = (Product) getIntent().getSerializableExtra("product");
		showProduct(product);
	}

	@Override
	protected void buy() {
		// The progress dialog is hidden on both the success and the failure path.
		DialogUtils.showProgressDialog(this, "订单查询中，请稍候...");
		ApiServices.getsOneYuanService().verifyPromotion(user.getToken(), product.getItem_id(),
				new OneYuanCallBack<BaseModelType>(this) {
					@Override
					public void success(BaseModelType data, Response response) {
						DialogUtils.hideProgressDialog();
						// A false result shows the server's message and opens nothing.
						if (data.isResult()) {
							Intent pay = new Intent(OneYuanProductDetailActivity.this, OneYuanOrderPayActivity.class);
							pay.putExtra("product", product);
							pay.putExtra("MERCHANT_ID", merchantIdOf(product.getMerchants()));
							openPay(pay);
						} else {
							Toast.makeText(OneYuanProductDetailActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						DialogUtils.hideProgressDialog();
						Toast.makeText(OneYuanProductDetailActivity.this,
								RetrofitErrorHelp.getRetrofitErrorMessage(error), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
