/*
 * Shows the signed-in user's list of players and lets the user add one by name, both through the
 * remote user service. onCreate binds the views, gets the service and the current user, and
 * attaches a PlayerAdapter over the shared players list. initViews wires the clicks and asks the
 * server for the list. Replies arrive in callbacks that either update the adapter or show a toast,
 * and a non-cancelled result for request code PLAYER triggers a fresh load.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.PlayerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.PlayersType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserFriendsActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Request code checked in onActivityResult; a result carrying this code that is not
	 * RESULT_CANCELED reloads the list.
	 */
	public static final int PLAYER = 10;

	private UserFriendsActivity activity;
	// players
	private PlayerAdapter adapter;
	/**
	 * Created eagerly so the adapter built in onCreate starts with an empty list rather than null.
	 */
	private ArrayList<Player> players = new ArrayList<Player>();
	@InjectView(R.id.listview)
	ListView lvFriends;

	@InjectView(R.id.user_player_name)
	EditText edtPlayName;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	@InjectView(R.id.btn_add)
	Button btnAdd;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	private User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_friends);
		// Must run after setContentView so the bound views exist in the inflated layout; lvFriends
		// is used just below.
		ButterKnife.inject(this);
		addActivity(this);

		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		activity = this;
		// The adapter is given this same list object, which loadPlayer later clears and refills in
		// place.
		adapter = new PlayerAdapter(activity, players);
		lvFriends.setAdapter(adapter);

	}

	@Override
	protected void initViews() {
		super.initViews();
		btnAdd.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		mTopTitle.setText("我的球友");

		// Uses mUserService and user, which onCreate sets, so it must not run before they are
		// assigned.
		loadPlayer();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.btn_add:
			addPlayer();
			break;
		}

	}

	// 添加球友
	private void addPlayer() {
		// Only a zero-length name is rejected; a name made of spaces is sent to the server as
		// typed.
		if (TextUtils.isEmpty(edtPlayName.getText().toString())) {
			edtPlayName.setError("球友姓名不能为空！");
		} else {
			// The dialog is hidden in both success and failure, so every reply path closes it.
			DialogUtils.showProgressDialog(this, "添加球友中，请稍候...");
			mUserService.addPlayers(user.getToken(), edtPlayName.getText()
					.toString(), new UserCallBack<PlayersType>(null) {

				@Override
				public void success(PlayersType data, Response response) {
					DialogUtils.hideProgressDialog();
					if (data.isResult()) {
						Toast.makeText(UserFriendsActivity.this, "球友添加成功！",
								Toast.LENGTH_SHORT).show();

						// On success, the server's list replaces the shown one only when it has at
						// least one entry; a null or empty list leaves the current rows on screen.
						if (null != data.getPlayers()
								&& data.getPlayers().size() > 0) {
							// Here players is pointed at the returned list object instead of being
							// refilled, and the adapter is handed the new reference.
							players = data.getPlayers();
							adapter.setData(players);
							adapter.notifyDataSetChanged();
						}

					} else {
						Toast.makeText(UserFriendsActivity.this,
								data.getMessage(), Toast.LENGTH_SHORT).show();
					}

				}

				@Override
				public void failure(RetrofitError error) {
					DialogUtils.hideProgressDialog();
					// Turns the network or HTTP error into the text shown in the toast.
					String errorMessage = RetrofitErrorHelp
							.getRetrofitErrorMessage(error);
					Toast.makeText(UserFriendsActivity.this, errorMessage,
							Toast.LENGTH_SHORT).show();

				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_CANCELED counts, including RESULT_OK and custom result
		// codes.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case PLAYER:
				loadPlayer();
				break;
			}
		}
	}

	/**
	 * Fetches the user's players with their token and shows no progress dialog, so the list
	 * updates without blocking the screen.
	 */
	private void loadPlayer() {
		mUserService.getPlayers(user.getToken(),
				new UserCallBack<PlayersType>(null) {

					@Override
					public void success(PlayersType data, Response response) {
						if (data.isResult()) {
							// A successful reply with null players keeps the current rows and only
							// shows a toast, while an empty non-null list clears the rows.
							if (null != data.getPlayers()) {
								players.clear();
								players.addAll(data.getPlayers());
								adapter.setData(players);
								adapter.notifyDataSetChanged();
							} else {
								Toast.makeText(activity, "暂未球友！",
										Toast.LENGTH_SHORT).show();
							}

						} else {
							Toast.makeText(activity, data.getMessage(),
									Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void failure(RetrofitError error) {
						String errorMessage = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(UserFriendsActivity.this, errorMessage,
								Toast.LENGTH_SHORT).show();

					}
				});
	}
}
