/*
 * Shows the user's system messages in a pull-to-refresh list inside UserMessageActivity. onCreate
 * takes the activity from UserMessageActivity.getInstance, the user service and the current user
 * once. onCreateView binds the list, attaches an adapter over the shared messages list and
 * requests messages each time the view is created. On success the messages list is replaced and
 * the adapter refreshed; errors are shown as toasts.
 */
package com.torvolio.gqt1872.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.UserMessageActivity;
import com.torvolio.gqt1872.adapter.UserMessageAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.SystemMessage;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.UserMessageType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PersonalMessageFragment extends Fragment {
	
	@InjectView(R.id.listview)
	PullToRefreshListView mPullToRefreshListView;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	private User user;
	/**
	 * Set from UserMessageActivity.getInstance(), not getActivity(); it is the context for the
	 * adapter, the dialog and the toasts.
	 */
	private UserMessageActivity activity;
	private UserMessageAdapter adapter;
	private ArrayList<SystemMessage> messages=new ArrayList<SystemMessage>();
	private static PersonalMessageFragment sFragment;
	public static String TAG=PersonalMessageFragment.class.getName();
	/**
	 * Starts at 1 and no code here raises it, so in getMessage every non-empty reply replaces
	 * messages.
	 */
	private int mCurrentPage=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=UserMessageActivity.getInstance();
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(activity);
		// Read once; every request reuses this user's token, and a null user makes getMessage
		// throw NullPointerException.
		user = mUserServiceImpl.getCurrentUser();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root=inflater.inflate(R.layout.fragment_personal_message, null);
		ButterKnife.inject(this, root);
		// Created after injection and handed to the pull-to-refresh view, which passes it to its
		// inner list.
		adapter=new UserMessageAdapter(activity, messages);
		mPullToRefreshListView.setAdapter(adapter);
	    // Requests on every view creation, so a recreated view fetches again.
	    getMessage();
		return root;
	}
	public static PersonalMessageFragment newInstance() {
		return sFragment==null?new PersonalMessageFragment():sFragment;
	}
	//获取用户消息接口
	
	private void getMessage(){
		DialogUtils.showProgressDialog(activity, "数据加载中...");
		mUserService.getMessage(user.getToken(), "0", new UserCallBack<UserMessageType>(null){

			@Override
			public void success(UserMessageType data, Response response) {
				// Both callbacks end the pull animation and close the dialog before reading the
				// result.
				mPullToRefreshListView.onRefreshComplete();
				DialogUtils.hideProgressDialog();
				if (!data.isResult()) {
					if (mCurrentPage>1) {
						mCurrentPage=mCurrentPage-1;
					}
					Toast.makeText(activity, data.getMessage(),
							Toast.LENGTH_SHORT).show();
				}else{
					// A non-empty reply replaces the rows; an empty one keeps the earlier rows on
					// screen.
					if (data.getMessages() != null
							&& data.getMessages().size() > 0) {
						if(mCurrentPage==1){
							messages.clear();
						}
						messages.addAll(data.getMessages());
						adapter.setData(messages);
						adapter.notifyDataSetChanged();
					}else{
							if (mCurrentPage>1) {
								mCurrentPage-=1;
							}
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				mPullToRefreshListView.onRefreshComplete();
				DialogUtils.hideProgressDialog();
				// The error is turned into a readable message for the toast; the current rows stay
				// as they were.
				String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(activity, message, Toast.LENGTH_SHORT)
				.show();
			}
			
		});
		
	}
	@Override
	public void onResume() {
		
		super.onResume();
		// Page timing starts here and ends in onPause under the same label.
		MobclickAgent.onPageStart("PersonalMessageFragment"); //统计页面
	}
	 @Override
	 public void onPause() {
	  	super.onPause();
		MobclickAgent.onPageEnd("PersonalMessageFragment");
	}

}
