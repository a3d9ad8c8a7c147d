/*
 * Shows the user's players by name, one row each. Each row's edit control opens
 * PlayerEditorActivity with that player. The adapter holds UserFriendsActivity itself rather than
 * a plain Context, so it can start the editor for a result under that activity's PLAYER request
 * code.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolio.gqt1872.PlayerEditorActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.UserFriendsActivity;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/**
 * The user's players; each row's edit button opens PlayerEditorActivity for that player.
 */
public class PlayerAdapter extends BaseAdapter {
	private UserFriendsActivity mContext;
	private ArrayList<Player> mList;

	public PlayerAdapter(UserFriendsActivity context, ArrayList<Player> players) {
		this.mContext = context;
		this.mList = players;
	}

	/**
	 * Keeps the given list itself and does not notify the view; call notifyDataSetChanged
	 * afterwards so the rows change.
	 */
	public void setData(ArrayList<Player> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_player, null);
		}
		TextView name = ViewHolder.get(convertView, R.id.player_name);
		View editor = ViewHolder.get(convertView, R.id.player_editor);
		final Player player = mList.get(position);
		name.setText(player.getName());
		// A new listener is set on every draw, because a recycled row may have shown another
		// player; the captured final player is the one at this position.
		editor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PlayerEditorActivity.class);
				intent.putExtra("player", player);
				mContext.startActivityForResult(intent, UserFriendsActivity.PLAYER);
			}
		});
		return convertView;
	}
}
