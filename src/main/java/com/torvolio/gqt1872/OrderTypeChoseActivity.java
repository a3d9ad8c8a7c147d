/*
 * Lets the user pick an order type from a list read from a string array resource. Tapping a row
 * posts an OrderTypeChoseEvent carrying that row's position and label on GQTAppBus.main and then
 * goes back; the back button goes back too. Every finish applies a custom exit animation.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.OrderTypeChoseAdapter;
import com.torvolio.gqt1872.event.GQTAppBus;
import com.torvolio.gqt1872.event.OrderTypeChoseEvent;

import java.util.Arrays;
import java.util.List;

/**
 * 订单类型选择界面
 *
 */
public class OrderTypeChoseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.listview)
	ListView mListView;
	@InjectView(R.id.top_left_btn)
	ImageView mTopLeft;
	
	private OrderTypeChoseAdapter adapter;
	private List<String> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_type_chose);
		ButterKnife.inject(this);
		addActivity(this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("订单类型选择");
		mTopLeft.setOnClickListener(this);
		// The list is fixed-size and keeps the resource order, and the adapter uses the same list,
		// so a row position maps directly to its label.
		list = Arrays.asList(getResources().getStringArray(R.array.select_order_type));
		adapter = new OrderTypeChoseAdapter(this, list);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		OrderTypeChoseEvent event = new OrderTypeChoseEvent();
		// The type id is just the row position, e.g. tapping the third row posts id 2 together
		// with the third string of the array.
		event.setOrderTypeId(position);
		event.setOrderType(list.get(position));
		GQTAppBus.main.post(event);
		onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		}
	}
	
	@Override
	public void finish() {
		// The exit animation is set after the base finish, so it applies to each call of this
		// method, including the one in onClick.
		super.finish();
		//退出动画
		overridePendingTransition(R.anim.top_out, 0);
	}
	
}
