/*
 * Shows the user's orders awaiting evaluation in a pull-to-refresh list. The list reloads from the
 * order service in three cases: on resume when the parent fragment is visible, on either pull
 * direction, and when an OrderTypeDataEvent arrives on the bus. Each successful reload refills the
 * single orders list in place, and the adapter holds that same list. Tapping a row opens the
 * detail screen that matches the order's merchant type. A progress dialog covers every request and
 * is hidden on both success and failure.
 */
package com.torvolio.gqt1872.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.Constants;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 待评价订单
 */
public class OrderNoEvalationFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Static, so every instance shares it and each onCreate sets it again; the host activity must
	 * be a MainActivity or the cast fails.
	 */
	private static MainActivity activity;
	private UserServiceImpl mUserServiceImpl;
	public static final String TAG = OrderNoEvalationFragment.class.getName();
	@InjectView(R.id.listview)
	PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	private ArrayList<MyOrder> orders = new ArrayList<MyOrder>();

	private MyOrderAdapter adapter;
	private User user;
	private OrderService mOrderService;
	private View emptyView;

	public static OrderNoEvalationFragment newInstance() {
		return new OrderNoEvalationFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		mUserServiceImpl = UserServiceImpl.getInstance(activity);
		// The adapter is created once per fragment and holds the same orders list object, so
		// clearing and refilling orders is what updates the rows.
		adapter = new MyOrderAdapter(activity, orders);
		mOrderService = ApiServices.getsOrderService();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_order_all, null);
		emptyView = inflater.inflate(R.layout.view_empty, null);
		ButterKnife.inject(this, root);
		// initView dereferences the injected pullToRefreshListView, so it must run after
		// ButterKnife.inject.
		initView();
		// paired with the unregister in onDestroyView
		GQTAppBus.main.register(this);
		return root;
	}

	private void initView() {
		mListView = pullToRefreshListView.getRefreshableView();
		mListView.setAdapter(adapter);
		adapter.setData(orders);
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Both pull directions reload the whole list, with no paging, so pulling
						// up does the same as pulling down.
						initDate(Constants.MY_ORDER_TITLE);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						initDate(Constants.MY_ORDER_TITLE);
					}

				});
		mListView.setOnItemClickListener(this);
	}

	private void initDate(String type) {
		// With no current user it shows a re-login toast and returns before any dialog or request.
		user = mUserServiceImpl.getCurrentUser();
		if (user == null) {
			Toast.makeText(activity, "用户已失效，请重新登录！", Toast.LENGTH_SHORT).show();
			return;
		}
		DialogUtils.showProgressDialog(activity, "数据加载中...");
		// The "2" matches the status code that MyOrder lists for orders awaiting evaluation.
		mOrderService.loadOrders(user.getToken(), "2", type,
				new OrderCallBack<MyOrderType>(null) {

					@Override
					public void success(MyOrderType data, Response response) {
						pullToRefreshListView.onRefreshComplete();
						DialogUtils.hideProgressDialog();
						// A false result keeps the old rows and only shows the server's message.
						if (!data.isResult()) {
							Toast.makeText(activity, data.getMessage(),
									Toast.LENGTH_SHORT).show();
						} else {
							// Cleared in place rather than replaced, because the adapter holds
							// this list; a null order list from the server leaves it empty.
							orders.clear();
							if (data.getMyOrders() != null) {
								orders.addAll(data.getMyOrders());
							}
							adapter.setData(orders);
							adapter.notifyDataSetChanged();
							// The empty view is attached only after a successful load that returns
							// no orders.
							if (orders.isEmpty()) {
								pullToRefreshListView.setEmptyView(emptyView);
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						DialogUtils.hideProgressDialog();
						pullToRefreshListView.onRefreshComplete();
						String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(activity, message, Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the pull-to-refresh header
		MyOrder order = adapter.getItem(position - 1);
		Class<?> detail = null;
		// Types "1" and "5" both open the driving-range detail, "2" opens the indoor bar, "3" the
		// class and "4" the course; any other type opens nothing.
		if (order.getMerchantType().equals("1") || order.getMerchantType().equals("5")) {
			detail = OrderDrivingRangeDetailActivity.class;
		} else if (order.getMerchantType().equals("2")) {
			detail = OrderIndoorBarDetailActivity.class;
		} else if (order.getMerchantType().equals("3")) {
			detail = OrderClassDetailActivity.class;
		} else if (order.getMerchantType().equals("4")) {
			detail = OrderCourseDetailActivity.class;
		}
		if (detail != null) {
			Intent intent = new Intent(activity, detail);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onDestroyView() {
		GQTAppBus.main.unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The fragment must be nested in a parent, since getParentFragment is used without a null
		// check; a hidden parent skips the load until a pull or bus event comes.
		if (!getParentFragment().isHidden()) {
			initDate(Constants.MY_ORDER_TITLE);
		}
		// Page start here pairs with page end in onPause, so the analytics page timer covers only
		// the resumed span.
		MobclickAgent.onPageStart("OrderNoEvalationFragment");
	}

	@Subscribe
	public void getEventTitle(OrderTypeDataEvent event) {
		initDate(Constants.MY_ORDER_TITLE);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OrderNoEvalationFragment");
	}
}
