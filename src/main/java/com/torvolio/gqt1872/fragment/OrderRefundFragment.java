/*
 * Shows the current user's order cancellations in a pull-to-refresh list and opens a detail screen
 * for the tapped entry. onCreate gathers the host MainActivity, the services, the user and an
 * adapter over the shared orders list. onCreateView binds the list, installs the refresh and click
 * listeners and registers on the app bus until onDestroyView. initDate fetches cancellations with
 * the user's token and rewrites orders on success. It runs on every resume, on a pull in either
 * direction and on each OrderTypeDataEvent, each time from page 1.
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
import com.torvolio.gqt1872.CourseOrderCancelDetailActivity;
import com.torvolio.gqt1872.MainActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.adapter.MyOrderRefundAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.event.GQTAppBus;
import com.torvolio.gqt1872.event.OrderTypeDataEvent;
import com.torvolio.gqt1872.model.CourseOrderRefund;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.CourseOrderRefundType;
import com.torvolio.gqt1872.services.CourseService;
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

public class OrderRefundFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Static, so every instance shares the host set by the last onCreate. The cast there requires
	 * a MainActivity host or throws ClassCastException.
	 */
	private static MainActivity activity;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	public static final String TAG = OrderRefundFragment.class.getName();
	private static OrderRefundFragment sFragment;
	@InjectView(R.id.listview)
	PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	/**
	 * A single list shared with the adapter; loads clear and refill it in place instead of
	 * replacing it.
	 */
	private ArrayList<CourseOrderRefund> orders = new ArrayList<CourseOrderRefund>();
	
	private MyOrderRefundAdapter adapter;
	private User user;
	private CourseService mCourseService;
	private View emptyView;
	/**
	 * Page counter read by initDate: at 1, loaded items replace orders. Failed or empty loads roll
	 * it back only when it is above 1.
	 */
	private int mCurrentPage=1;

	public static OrderRefundFragment newInstance() {
		return sFragment == null ? new OrderRefundFragment()
				: sFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(activity);
		mCourseService=ApiServices.getsCourseService();
		user = mUserServiceImpl.getCurrentUser();
		adapter=new MyOrderRefundAdapter(activity,orders);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(
				R.layout.fragment_order_all, null);
		emptyView = inflater.inflate(R.layout.view_empty, null);
		// Must run before initView, which reads pullToRefreshListView set here. initView in turn
		// sets mListView, which initListView needs.
		ButterKnife.inject(this, root);
		initView();
		initEvetn();
		initListView();
		GQTAppBus.main.register(this);
		return root;
	}

	private void initView() {
		mListView = pullToRefreshListView.getRefreshableView();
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
						mCurrentPage=1;
						initDate(Constants.MY_ORDER_TITLE);
						
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pulling up also restarts at page 1, so it reloads the first page rather
						// than appending another.
						mCurrentPage=1;
						initDate(Constants.MY_ORDER_TITLE);
					}

				});
		mListView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent=new Intent(activity,CourseOrderCancelDetailActivity.class);
		// The code treats position 1 as the first order, since the refreshable list has a header
		// row at 0; tapping position 1 sends orders.get(0).
		intent.putExtra("order", orders.get(position-1));
		activity.startActivity(intent);
	}
	@Override
	public void onDestroyView() {
		GQTAppBus.main.unregister(this);
		if(Constants.MY_ORDER_TITLE.equals("1")){
			pullToRefreshListView.setEmptyView(emptyView);
		}
		super.onDestroyView();
	}

	private void initDate(String type) {
		DialogUtils.showProgressDialog(activity, "数据加载中...");
		// Reread on each load so the token belongs to whoever is logged in now; a null user makes
		// getToken throw NullPointerException.
		user = mUserServiceImpl.getCurrentUser();
		mCourseService.loadOrderCancles(user.getToken(), new CoursesCallBack<CourseOrderRefundType>(null) {

			@Override
			public void success(CourseOrderRefundType data, Response response) {
				// The progress dialog opened above is closed first in both callbacks, so toasts
				// never appear under it.
				DialogUtils.hideProgressDialog(); 
				pullToRefreshListView.onRefreshComplete();
				// When MY_ORDER_TITLE is "1" the response is not read at all: the rows stay as
				// they were and only the empty view is set.
				if(Constants.MY_ORDER_TITLE.equals("1")){
					pullToRefreshListView.setEmptyView(emptyView);
				}else{
					if(!data.isResult()){
						if(mCurrentPage>1){
							mCurrentPage-=1;
						}
						Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
					}else{
						if(data.getCourseOrderDetails()!=null&&data.getCourseOrderDetails().size()>0){
							// Page 1 replaces the rows: a first load returning 3 orders clears
							// orders and then adds those 3.
							if(mCurrentPage==1){
								orders.clear();
							}
							orders.addAll(data.getCourseOrderDetails());
							adapter.setData(orders);
							adapter.notifyDataSetChanged();
						}else{
							if(mCurrentPage>1){
								mCurrentPage-=1;
							}else{
								orders.clear();
								adapter.setData(orders);
								adapter.notifyDataSetChanged();
								pullToRefreshListView.setEmptyView(emptyView);
							}
						}
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog(); 
				pullToRefreshListView.onRefreshComplete();
				// Above page 1 the counter steps back so a retry asks for the same page; page 1
				// stays 1.
				if(mCurrentPage>1){
					mCurrentPage-=1;
				}
				String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	@Subscribe
	public void getEventTitle(OrderTypeDataEvent event){
        event.getTypeId();
        mCurrentPage=1;
        // Any OrderTypeDataEvent on the bus reloads page 1 while the view is registered.
        initDate(Constants.MY_ORDER_TITLE);
	}
	@Override 
	public void onResume() {
		
		super.onResume();
		// Reloads on every resume, so coming back from the detail screen shows fresh data.
		initDate(Constants.MY_ORDER_TITLE);
		MobclickAgent.onPageStart("OrderRefundFragment"); //统计页面
	}
	 @Override
	 public void onPause() {
	  	super.onPause();
		MobclickAgent.onPageEnd("OrderRefundFragment");
	}
}
