/*
 * Shows the current user's orders in a pull-to-refresh list and opens a detail screen for a tapped
 * order. onCreate gets the services and user and builds the adapter over the shared orders list.
 * onCreateView binds the views, attaches the adapter and refresh listener, and registers on the
 * app event bus. Loads go through initDate, which runs on resume, on either pull direction and on
 * an OrderTypeDataEvent; its callback fills or clears orders.
 */
package com.torvolio.gqt1872.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.MainActivity;
import com.torvolio.gqt1872.OrderClassDetailActivity;
import com.torvolio.gqt1872.OrderCourseDetailActivity;
import com.torvolio.gqt1872.OrderDrivingRangeDetailActivity;
import com.torvolio.gqt1872.OrderIndoorBarDetailActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.adapter.MyOrderAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.event.GQTAppBus;
import com.torvolio.gqt1872.event.OrderTypeDataEvent;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.MyOrderType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.Constants;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderAllFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * Static, so every instance shares the activity taken from MainActivity.getInstance() in
	 * onCreate; it is the context for dialogs, toasts and starting detail screens.
	 */
	private static MainActivity activity;
	public static final String TAG = OrderAllFragment.class.getName();
	@InjectView(R.id.listview)
	PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	private View emptyView;
	/**
	 * Single list owned by this fragment and handed to the adapter; the callbacks change it in
	 * place before notifying the adapter.
	 */
	private ArrayList<MyOrder> orders = new ArrayList<MyOrder>();
	private MyOrderAdapter adapter;
	/**
	 * Page number of the last load; 1 means results replace the list, higher values append and are
	 * stepped back by one when that load fails or returns nothing.
	 */
	private int mCurrentPage = 1;
	private OrderService mOrderService;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	private User user;
	private static OrderAllFragment sFragment;
	public static OrderAllFragment newInstance() {
		return sFragment == null ? new OrderAllFragment(): sFragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = MainActivity.getInstance();
		mUserService = ApiServices.getsUserService();
		mOrderService = ApiServices.getsOrderService();
		mUserServiceImpl = UserServiceImpl.getInstance(activity);
		user = mUserServiceImpl.getCurrentUser();
		adapter = new MyOrderAdapter(activity, orders);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Log.i("test", "orderAllFragemtn");
		View root = inflater.inflate(R.layout.fragment_order_all, null);
		// Injection must run before initView, which reads pullToRefreshListView.
		ButterKnife.inject(this, root);
		emptyView = inflater.inflate(R.layout.view_empty, null);
		initView();
		initEvetn();
		initListView();
		// Paired with unregister in onDestroyView, so events reach the fragment only while its
		// view exists.
		GQTAppBus.main.register(this);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Assumes the fragment is nested in a parent fragment; while that parent is hidden, no
		// load runs on resume.
		if (!getParentFragment().isHidden()){
			initDate(Constants.MY_ORDER_TITLE);
		}
		MobclickAgent.onPageStart("ClassStartFragment");
	}

	private void initDate(String type) {
		// The user is read again on each load, so a login or logout since onCreate is seen; with
		// no user only a toast is shown.
		user = mUserServiceImpl.getCurrentUser();
		if (user != null) {
			DialogUtils.showProgressDialog(activity, "数据加载中...");
			mOrderService.loadOrders(user.getToken(), "0", type, new OrderCallBack<MyOrderType>(null) {
				@Override
				public void success(MyOrderType data, Response response) {
					DialogUtils.hideProgressDialog();
					// Both callbacks hide the progress dialog and stop the refresh animation
					// first, so neither is left running whatever the outcome.
					pullToRefreshListView.onRefreshComplete();
					if (data.isResult()) {
						if (data.getMyOrders() != null
								&& data.getMyOrders().size() > 0) {
							// Example: on page 1 a reply with three orders clears the old list and
							// shows exactly those three; on page 2 they would be appended.
							if (mCurrentPage == 1) {
								orders.clear();
							}
							orders.addAll(data.getMyOrders());
							adapter.setData(orders);
							adapter.notifyDataSetChanged();
						} else {
							if (mCurrentPage > 1) {
								--mCurrentPage;
							} else {
								orders.clear();
								adapter.setData(orders);
								adapter.notifyDataSetChanged();
								pullToRefreshListView.setEmptyView(emptyView);
							}
						}
					} else {
						if (mCurrentPage > 1) {
							--mCurrentPage;
						}
						Toast.makeText(activity, data.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void failure(RetrofitError error) {
					DialogUtils.hideProgressDialog();
					pullToRefreshListView.onRefreshComplete();
					if (mCurrentPage > 1) {
						--mCurrentPage;
					}
					String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
					Toast.makeText(activity, message, Toast.LENGTH_SHORT)
							.show();
				}
			});
		} else {
			Toast.makeText(activity, "用户已失效，请重新登录！",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void initView() {
		mListView = pullToRefreshListView.getRefreshableView();
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(adapter);
		adapter.setData(orders);
		adapter.notifyDataSetChanged();
	}

	private void initEvetn() {

	}

	private void initListView() {
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Both pull directions reset to page 1, so each reload replaces the list.
						mCurrentPage = 1;
						initDate(Constants.MY_ORDER_TITLE);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						mCurrentPage = 1;
						initDate(Constants.MY_ORDER_TITLE);
					}
				});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// The list position counts one leading row before the orders, so one is subtracted:
		// tapping position 3 opens adapter item 2.
		MyOrder order = adapter.getItem(position-1);
		// MerchantType picks the detail screen; types 1 and 5 share the driving range screen, and
		// any other value opens nothing.
		if(order.getMerchantType().equals("1")){
			Intent intent = new Intent(activity,OrderDrivingRangeDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("2")){
			Intent intent = new Intent(activity,OrderIndoorBarDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("3")){
			Intent intent = new Intent(activity,OrderClassDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("4")){
			Intent intent = new Intent(activity,OrderCourseDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("5")){
			Intent intent = new Intent(activity,OrderDrivingRangeDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}
	}
	@Override
	public void onDestroyView() {
		GQTAppBus.main.unregister(this);
		super.onDestroyView();
	}

	@Subscribe
	public void getEventTitle(OrderTypeDataEvent event) {
		event.getTypeId();
		// Every event reloads page 1 with the MY_ORDER_TITLE type.
		mCurrentPage = 1;
		initDate(Constants.MY_ORDER_TITLE);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page span opened under the same name in onResume.
		MobclickAgent.onPageEnd("ClassStartFragment");
	}
}
