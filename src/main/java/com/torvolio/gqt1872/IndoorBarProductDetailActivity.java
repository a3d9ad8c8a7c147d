/*
 * Keeps the driving-range detail screen whole and only points buy at IndoorBarOrderPayActivity.
 */
package com.torvolio.gqt1872;

/**
 * 球吧商品详情: the same extras and screen as the driving-range product, paid on the indoor-bar pay
 * screen.
 */
public class IndoorBarProductDetailActivity extends DrivingRangeProductDetailActivity {

	@Override
	protected Class<?> payScreen() {
		return IndoorBarOrderPayActivity.class;
	}
}
