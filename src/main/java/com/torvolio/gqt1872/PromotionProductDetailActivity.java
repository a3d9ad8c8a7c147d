/*
 * Detail screen for a promotion product. onCreate shows the PromotionProductModel from the
 * "promotionProduct" extra field by field, and buy() queries getPromotionLimit before opening the
 * pay screen. The reply leads to one of three outcomes: the server's error message, a
 * limit-reached toast, or PromotionOrderPayActivity opened with the product, the merchant id and
 * the remaining limit.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.PromotionProductCallBack;
import com.torvolio.gqt1872.model.PromotionProductModel;
import com.torvolio.gqt1872.modeltype.PromotionProductModelType;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 特惠产品详情: "promotionProduct" (PromotionProductModel). Before paying, getPromotionLimit says
 * how many this user may still order (the item's limit_num); the pay screen keeps the count within it.
 */
public class PromotionProductDetailActivity extends BaseProductDetailActivity {
	private PromotionProductModel product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		product = (PromotionProductModel) getIntent().getSerializableExtra("promotionProduct");
		showProduct(product.getName(), product.getPrice(), product.getOriginprice(), product.getStock(),
				product.getRemain(), product.getStart_date(), product.getEnddate(), product.getTips(),
				product.getDesc(), product.getImages(), placeOf(null, product.getMerchants()));
	}

	@Override
	protected void buy() {
		DialogUtils.showProgressDialog(this, "订单查询中，请稍候...");
		ApiServices.getsPromotionProductService().getPromotionLimit(user.getToken(), product.getId(),
				new PromotionProductCallBack<PromotionProductModelType>(this) {
					@Override
					public void success(PromotionProductModelType data, Response response) {
						DialogUtils.hideProgressDialog();
						// A false result shows the server's message, and a true one with a limit
						// of 0 or less shows 已达到购买上限. For example, limitNum 2 opens the pay screen
						// with "limit" set to 2.
						if (!data.isResult()) {
							Toast.makeText(PromotionProductDetailActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
						} else if (data.getGetPromotionProductItem().getLimitNum() <= 0) {
							Toast.makeText(PromotionProductDetailActivity.this, "已达到购买上限", Toast.LENGTH_SHORT).show();
						} else {
							Intent pay = new Intent(PromotionProductDetailActivity.this, PromotionOrderPayActivity.class);
							pay.putExtra("product", product);
							pay.putExtra("MERCHANT_ID", merchantIdOf(product.getMerchants()));
							pay.putExtra("limit", data.getGetPromotionProductItem().getLimitNum());
							openPay(pay);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// The progress dialog is hidden on failure too, before the error text is
						// shown.
						DialogUtils.hideProgressDialog();
						Toast.makeText(PromotionProductDetailActivity.this,
								RetrofitErrorHelp.getRetrofitErrorMessage(error), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
