/*
 * Lists the current user's orders in a pull-to-refresh list and opens a detail screen chosen by
 * each order's merchant type. onCreate sets up the host MainActivity, the services, the user and
 * an adapter over the shared orders list. onCreateView binds the view, installs the refresh and
 * click listeners through initView and registers on the app bus until onDestroyView. initDate
 * requests orders with the token, the fixed "1" and Constants.MY_ORDER_TITLE, then replaces or
 * extends orders according to mCurrentPage. Loads run on resume while the parent fragment is
 * shown, on pulls and on each OrderTypeDataEvent, always from page 1.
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

/**
 * 待使用订单
 */
public class OrderUnusedFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Static: every instance shares the value set by the last onCreate, whose cast requires a
	 * MainActivity host.
	 */
	private static MainActivity activity;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	public static final String TAG = OrderUnusedFragment.class.getName();
	private static OrderUnusedFragment sFragment;
	@InjectView(R.id.listview)
	PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	/**
	 * One list shared with the adapter; loads clear and refill it in place.
	 */
	private ArrayList<MyOrder> orders = new ArrayList<MyOrder>();

	private MyOrderAdapter adapter;
	private User user;
	private OrderService mOrderService;
	private View emptyView;
	private int mCurrentPage=1;
	public static OrderUnusedFragment newInstance() {
		return sFragment == null ? new OrderUnusedFragment()
				: sFragment;
	}

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(activity);
		user = mUserServiceImpl.getCurrentUser();
		adapter=new MyOrderAdapter(activity,orders);
		mOrderService=ApiServices.getsOrderService();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(
				R.layout.fragment_order_all, null);
		emptyView = inflater.inflate(R.layout.view_empty, null);
		// Binding must precede initView, which reads pullToRefreshListView and then calls
		// initListView with the mListView it has just set.
		ButterKnife.inject(this, root);
		initView(); 
		initEvetn();
		GQTAppBus.main.register(this);
		return root;
	}

	private void initView() {
		mListView = pullToRefreshListView.getRefreshableView();
		mListView.setAdapter(adapter);
		adapter.setData(orders);
		initListView();
	}

	private void initEvetn() {
	}

	private void initListView() {
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						mCurrentPage=1;
						initDate(Constants.MY_ORDER_TITLE);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up also restarts at page 1, reloading rather than appending.
						mCurrentPage=1;
						initDate(Constants.MY_ORDER_TITLE);
						
					}

				});
		mListView.setOnItemClickListener(this);
	}
	private void initDate(String type) {
		DialogUtils.showProgressDialog(activity, "数据加载中...");
		// Reread per load so the token matches the current login; a null user makes getToken throw
		// NullPointerException.
		user = mUserServiceImpl.getCurrentUser();
		
		mOrderService.loadOrders(user.getToken(), "1", type,
				new OrderCallBack<MyOrderType>(null) {

					@Override 
					public void success(MyOrderType data, Response response) {
						// Both callbacks end the pull animation and close the dialog before
						// looking at the result.
						pullToRefreshListView.onRefreshComplete();
						DialogUtils.hideProgressDialog();
						// A false result shows the server's message and leaves the shown rows
						// untouched.
						if (!data.isResult()) {
							if(mCurrentPage>1){
								mCurrentPage-=1;
							}
							Toast.makeText(activity, data.getMessage(),
									Toast.LENGTH_SHORT).show();
						} else {
							if (data.getMyOrders() != null
									&& data.getMyOrders().size() > 0) {
								// Page 1 replaces the rows: a reply with 4 orders clears orders
								// and then adds those 4.
								if(mCurrentPage==1){
									orders.clear();
								}
								orders.addAll(data.getMyOrders());
								adapter.setData(orders);
								adapter.notifyDataSetChanged();
							} else {
								// An empty reply on a later page only steps the counter back; on
								// page 1 the rows are cleared and the empty layout is shown.
								if (mCurrentPage>1) {
									mCurrentPage-=1;
								} else {
									orders.clear();
									adapter.setData(orders);
									adapter.notifyDataSetChanged();
									pullToRefreshListView.setEmptyView(emptyView); 
								}
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						DialogUtils.hideProgressDialog();
						pullToRefreshListView.onRefreshComplete();
						// Above page 1 the counter steps back so a retry asks for the same page.
						if(mCurrentPage>1){
							mCurrentPage-=1;
						}
						String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(activity, message, Toast.LENGTH_SHORT)
								.show();
					}

				});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position minus one, with position 1 taken as the first order; tapping position 3 opens
		// adapter item 2.
		MyOrder order = adapter.getItem(position-1);
		// Dispatch on merchant type: "1" and "5" open the driving-range screen, "2" the indoor bar
		// screen, "3" the class screen and "4" the course screen. Any other value opens nothing,
		// and a null type throws NullPointerException.
		if(order.getMerchantType().equals("1")){
			Intent intent = new Intent(activity,
					OrderDrivingRangeDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("2")){
			Intent intent = new Intent(activity,
					OrderIndoorBarDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("3")){
			Intent intent = new Intent(activity,
					OrderClassDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("4")){
			Intent intent = new Intent(activity,
					OrderCourseDetailActivity.class);
			intent.putExtra("order", order);
			activity.startActivity(intent);
		}else if(order.getMerchantType().equals("5")){
			Intent intent = new Intent(activity,
					OrderDrivingRangeDetailActivity.class);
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
		// Reset before loading so a resume always replaces the rows instead of extending them.
		mCurrentPage=1;
		// Loads only while the parent fragment is visible. getParentFragment returns null when
		// this fragment is not nested, so it must live inside another fragment or this line
		// throws.
		if(!getParentFragment().isHidden()){
			initDate(Constants.MY_ORDER_TITLE);
		}
		MobclickAgent.onPageStart("OrderRefundFragment"); //统计页面
	}
	@Subscribe
	public void getEventTitle(OrderTypeDataEvent event){
        event.getTypeId();
        mCurrentPage=1;
        // Any OrderTypeDataEvent reloads page 1 while the view is registered.
        initDate(Constants.MY_ORDER_TITLE);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OrderRefundFragment");
	}
}
