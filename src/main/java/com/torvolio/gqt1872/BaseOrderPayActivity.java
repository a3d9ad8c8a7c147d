/*
 * Base for the order-pay screens. onCreate sets the shared layout and binds its views, and each
 * subclass then calls initPay from its own onCreate after super. The field pay must be set before
 * initData or onActivityResult run, because both use it. The subclass also answers
 * OrderPayHelper's PayScreen calls with its own service.
 */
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
import com.torvolio.gqt1872.utils.OrderPayHelper;

/**
 * 提交订单, shared by the six pay screens: the layout, the top bar, and the OrderPayHelper that the
 * subclass starts with initPay in its onCreate; the subclass makes its area's calls (PayScreen).
 */
public abstract class BaseOrderPayActivity extends BaseActivity implements OrderPayHelper.PayScreen {
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.use_voucher)
	TextView mUseVoucher;
	@InjectView(R.id.use_voucher_price)
	TextView mUseVoucherPrice;
	@InjectView(R.id.order_zhufubao_select)
	ImageView chkZhiFu;
	@InjectView(R.id.order_yinlian_select)
	ImageView chkYinLian;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	protected OrderPayHelper pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		ButterKnife.inject(this);
		addActivity(this);
	}

	/**
	 * Passes this screen to OrderPayHelper both as the context and as the PayScreen, together with
	 * the shared voucher, pay-method and submit views. The subclass supplies unitPrice and
	 * tvTotal, because it owns the total price view.
	 */
	protected void initPay(String merchantId, String unitPrice, TextView tvTotal) {
		pay = new OrderPayHelper(this, this, merchantId, unitPrice, tvTotal,
				mUseVoucher, mUseVoucherPrice, chkZhiFu, chkYinLian, btnSubmit);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("提交订单");
		mLeftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back goes through onBackPressed rather than finish, so the top bar button gets
				// the same back handling as the system key.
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
}
