/*
 * Shows the result screen after a successful purchase. onCreate binds the widgets and reads the
 * order number, product name, ticket list and an origin code from the intent extras, then fills in
 * the name, ticket count and list. The detail button opens a detail screen chosen by the origin
 * code. The home button and the back key both return to the main screen and close this one.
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
import com.torvolio.gqt1872.adapter.DrivingRangeCouponAdapter;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.widgets.MyListView;

import java.util.ArrayList;

/**
 * 支付结果
 */
public class CommenPayResultActivity extends BaseActivity implements
		View.OnClickListener {
	@InjectView(R.id.listview)
	MyListView listView;
	@InjectView(R.id.btn_home)
	Button btnHome;
	@InjectView(R.id.product_name)
	TextView tvName;
	@InjectView(R.id.coupon_number)
	TextView tvCouponTotalNumber;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.btn_detail)
	Button btnDetail;

	/**
	 * These are copied from the extras in onCreate and stay null when the intent carries no
	 * extras.
	 */
	private String orderNo, name;
	private String from;

	private ArrayList<Ticket> tickets;
	private DrivingRangeCouponAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay_result);
		// Injection must come before any use of the widget fields, including updateView and
		// initEvent below.
		ButterKnife.inject(this);
		addActivity(this);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			orderNo = b.getString("no");
			name = b.getString("name");
			tickets = (ArrayList<Ticket>) b.getSerializable("coupon");
			from = b.getString("from");
			updateView();
		}
		// This runs whether or not extras were present, so both buttons are wired either way.
		initEvent();
	}

	private void initEvent() {
		btnDetail.setOnClickListener(this);
		btnHome.setOnClickListener(this);
		mLeftBtn.setVisibility(View.INVISIBLE);
	}

	private void updateView() {
		tvName.setText(name);
		// A missing or empty list leaves the count text and list unchanged. For example, three
		// tickets give the count text （共3张）.
		if (tickets != null && tickets.size() > 0) {
			tvCouponTotalNumber.setText("（共" + tickets.size() + "张）");
			createConpons();
		}
	}

	private void createConpons() {
		adapter = new DrivingRangeCouponAdapter(this, tickets);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("购买成功");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_detail:
			offerDetail();
			break;
		case R.id.btn_home:
			offerHome();
			break;
		default:
			break;
		}
	}

	private void offerHome() {
		Intent intent = new Intent(CommenPayResultActivity.this,
				MainActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing main screen instance is reused and the
		// activities stacked above it are finished.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void offerDetail() {
		// Origin codes 1, 2 and 3 open the driving-range, indoor-bar and class order detail
		// screens. Each gets a new MyOrder holding only the order number under the key "order",
		// and this screen stays open beneath it.
		if (from.equals("1")) {
			Intent intent = new Intent(CommenPayResultActivity.this,
					OrderDrivingRangeDetailActivity.class);
			MyOrder myOrder = new MyOrder();
			myOrder.setOrderNo(orderNo);
			intent.putExtra("order", myOrder);
			startActivity(intent);
		} else if (from.equals("2")) {
			Intent goBar = new Intent(CommenPayResultActivity.this,
					OrderIndoorBarDetailActivity.class);
			MyOrder barOrder = new MyOrder();
			barOrder.setOrderNo(orderNo);
			goBar.putExtra("order", barOrder);
			startActivity(goBar);
		} else if (from.equals("3")) {
			Intent goTeacher = new Intent(CommenPayResultActivity.this,
					OrderClassDetailActivity.class);
			MyOrder classOrder = new MyOrder();
			classOrder.setOrderNo(orderNo);
			goTeacher.putExtra("order", classOrder);
			startActivity(goTeacher);
		} else if (from.equals("4")) {

		}
	}

	@Override
	public void onBackPressed() {
		// Back is routed to the main screen rather than to the previous activity.
		offerHome();
	}
}
