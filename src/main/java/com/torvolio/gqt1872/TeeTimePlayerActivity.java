/*
 * Shows a list of players the user can pick from and returns the picked names to the caller.
 * onCreate seeds the shared players list with the current user as a personal entry, binds that
 * list to the adapter and reads the selection limit from the Intent. initViews wires the buttons
 * and fetches the user's partners from the server. Adding a partner posts the typed name and
 * rebuilds the list from the server's reply; submitting joins the selected names into the result
 * Intent. When a result for request code PLAYER arrives, the list is reloaded and the edited
 * partner's selection is refreshed or dropped.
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
import com.torvolio.gqt1872.adapter.TeeTimePlayerAdapter;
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

/**
 * 选择打球人界面
 */
public class TeeTimePlayerActivity extends BaseActivity implements
        View.OnClickListener {
	private TeeTimePlayerActivity activity;
	private TeeTimePlayerAdapter adapter;

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.user_player_name)
	EditText edtPlayName;
	@InjectView(R.id.btn_add)
	Button btnAdd;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.listview)
	ListView lvFriends;
	@InjectView(R.id.btn_submit)
	Button btnSubmit;

	private User user;

	/**
	 * Stands for the current user under id "-1". Each refresh clears the list and puts this entry
	 * back first, so it keeps position 0.
	 */
	private Player playerPersonal;
	private UserService mUserService;
	private UserServiceImpl mUserServiceImpl;
	/**
	 * Maximum number of selections submitPlayers accepts. It stays 0 when the Intent has no
	 * extras, and getInt also yields 0 when the "limit" key is absent.
	 */
	private int limit = 0;

	/**
	 * Shared with the adapter by reference. The callbacks clear and refill this same list before
	 * calling setData.
	 */
	private ArrayList<Player> players = new ArrayList<Player>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_friends);
		ButterKnife.inject(this);
		addActivity(this);
		mUserService = ApiServices.getsUserService();
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
		// The personal entry goes in before the adapter is built, so the list has one row even
		// before the server answers.
		playerPersonal = new Player();
		playerPersonal.setId("-1");
		playerPersonal.setName(user.getRealName());
		players.add(playerPersonal);
		activity = this;
		adapter = new TeeTimePlayerAdapter(activity, players);
		lvFriends.setAdapter(adapter);

		Bundle data = getIntent().getExtras();
		if (data != null) {
			limit = data.getInt("limit");
		}

	}

	@Override
	protected void initViews() {
		super.initViews();
		btnAdd.setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		mTopTitle.setText("添加打球人");
		// The initial fetch passes no player, so the selection map is left as it is.
		loadPlayer(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			// Back reports RESULT_CANCELED so the caller can tell it apart from a submit.
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.btn_submit:
			submitPlayers();
			break;
		case R.id.btn_add:
			addPlayer();
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the adapter's selection map, which is keyed by player id, and joins the selected names
	 * with commas. For example, selections A and B give "A,B": the comma is skipped after the last
	 * key. Name order follows the map's key-set iteration, not the order of the list.
	 */
	private void submitPlayers() {
		if (adapter.getSelectPlayers() != null
				&& adapter.getSelectPlayers().size() > 0) {

			String playerName = "";
			ArrayList<String> keys = new ArrayList<String>(adapter
					.getSelectPlayers().keySet());
			for (int i = 0; i < keys.size(); i++) {
				if (i < keys.size() - 1) {
					playerName = playerName
							+ adapter.getSelectPlayers().get(keys.get(i))
									.getName() + ",";
				} else {
					playerName = playerName
							+ adapter.getSelectPlayers().get(keys.get(i))
									.getName();
				}
			}
			// The limit is checked after the names are built. With limit 2, three selections show
			// a toast and keep the screen open, while two selections pass.
			if (keys.size() > limit) {
				Toast.makeText(this, "最多能添加" + limit + "人,请重新选择打球人!",
						Toast.LENGTH_SHORT).show();
				return;
			}
			Intent it = new Intent();
			it.putExtra("player", playerName);
			setResult(RESULT_OK, it);
			finish();
		} else {
			Toast.makeText(this, "尚未添加打球人员！", Toast.LENGTH_SHORT).show();
		}
	}

	private void addPlayer() {
		// Blank input only sets an error on the field, and no request is sent.
		if (TextUtils.isEmpty(edtPlayName.getText().toString())) {
			edtPlayName.setError("球友姓名不能为空！");
		} else {
			DialogUtils.showProgressDialog(this, "球友添加中，请稍候...");
			// The reply carries the full partner list, so the local list is rebuilt from it
			// instead of having the new name appended.
			mUserService.addPlayers(user.getToken(), edtPlayName.getText()
					.toString(), new UserCallBack<PlayersType>(null) {

				@Override
				public void success(PlayersType data, Response response) {
					DialogUtils.hideProgressDialog();
					if (data.isResult()) {
						Toast.makeText(TeeTimePlayerActivity.this, "球友添加成功！",
								Toast.LENGTH_SHORT).show();
						// A successful result without a list keeps the current rows and only shows
						// a toast.
						if (data.getPlayers() != null) {
							players.clear();
							players.add(playerPersonal);
							players.addAll(data.getPlayers());
							adapter.setData(players);
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(activity, "数据异常！",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(TeeTimePlayerActivity.this,
								data.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void failure(RetrofitError error) {
					DialogUtils.hideProgressDialog();
					String errorMessage = RetrofitErrorHelp
							.getRetrofitErrorMessage(error);
					Toast.makeText(TeeTimePlayerActivity.this, errorMessage,
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * The request code onActivityResult matches. 0x0a is 10.
	 */
	public static final int PLAYER = 0x0a;

	/**
	 * The player a PLAYER result refers to. It is set through setEditorPlayer and read when that
	 * result arrives.
	 */
	private Player editorPlayer;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result leaves both the list and the selection unchanged.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case PLAYER:
			if (data != null) {
				// "update" reloads and re-points the selection at the fresh copy of editorPlayer.
				// "delete" first removes its id from the selection map and then reloads, so the
				// removed partner is no longer submitted.
				if (data.getExtras().getString("result").equals("update")) {
					loadPlayer(editorPlayer);
				} else if (data.getExtras().getString("result")
						.equals("delete")) {
					adapter.getSelectPlayers().remove(editorPlayer.getId());
					loadPlayer(null);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Fetches the partner list and rebuilds players in the same order addPlayer uses. When player
	 * is given and its id is in the selection map, the selected entry is replaced by the newly
	 * fetched object, so a later submit reads the updated name. Players that were not selected
	 * stay unselected.
	 */
	private void loadPlayer(final Player player) {
		DialogUtils.showProgressDialog(this, "获取球友中，请稍候...");
		mUserService.getPlayers(user.getToken(),
				new UserCallBack<PlayersType>(null) {

					@Override
					public void success(PlayersType data, Response response) {
						DialogUtils.hideProgressDialog();
						if (data.isResult()) {
							if (data.getPlayers() != null) {
								players.clear();
								players.add(playerPersonal);
								players.addAll(data.getPlayers());
								adapter.setData(players);

								if (player != null) {
									// Example: with id "7" selected, the loop finds the fetched
									// player with id "7" and puts it under key "7", replacing the
									// stale object.
									for (Player newPlayer : players) {
										if (newPlayer.getId().equals(
												player.getId())
												&& adapter
														.getSelectPlayers()
														.containsKey(
																newPlayer
																		.getId())) {
											adapter.getSelectPlayers().put(
													player.getId(), newPlayer);
										}
									}
								}
								adapter.notifyDataSetChanged();

							} else {
								// A null list keeps the previous rows.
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
						DialogUtils.hideProgressDialog();
						String errorMessage = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(TeeTimePlayerActivity.this,
								errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
	}

    public Player getEditorPlayer() {
        return editorPlayer;
    }

    public void setEditorPlayer(Player editorPlayer) {
        this.editorPlayer = editorPlayer;
    }
}
