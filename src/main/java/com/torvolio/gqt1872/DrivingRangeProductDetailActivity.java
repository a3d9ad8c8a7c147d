/*
 * Shows a driving-range product. On buy it opens payScreen() with the product and merchant id. The
 * indoor-bar detail screen reuses all of this and only swaps payScreen.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvolio.gqt1872.model.Product;

/**
 * 练习场商品详情: "COURSE" (Product) and "MERCHANT_ID". Opened from an order ("from" "1") the
 * product carries no item id, so it is only shown, not sold.
 */
public class DrivingRangeProductDetailActivity extends BaseProductDetailActivity {
	private Product product;
	private String merchantId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		product = (Product) getIntent().getSerializableExtra("COURSE");
		merchantId = getIntent().getStringExtra("MERCHANT_ID");
		showProduct(product);
		if ("1".equals(getIntent().getStringExtra("from"))) {
			// Hiding the bottom bar removes submit, so buy never runs for a product opened from an
			// order.
			viewBottom.setVisibility(View.GONE);
		}
	}

	protected Class<?> payScreen() {
		return DrivingRangeOrderPayActivity.class;
	}

	@Override
	protected void buy() {
		Intent pay = new Intent(this, payScreen());
		pay.putExtra("product", product);
		pay.putExtra("MERCHANT_ID", merchantId);
		openPay(pay);
	}
}
