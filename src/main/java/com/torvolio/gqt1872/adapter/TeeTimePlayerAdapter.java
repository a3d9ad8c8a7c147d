/*
 * Lists Player entries as rows with a name, an edit icon and a selection toggle for
 * TeeTimePlayerActivity. Selection lives in selectPlayers, keyed by player id. getView restores
 * each row's toggle from that map, so choices survive row recycling. The edit icon hands the
 * player to the activity and starts PlayerEditorActivity for a result, and the activity reads the
 * chosen players through getSelectPlayers.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvolio.gqt1872.PlayerEditorActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.TeeTimePlayerActivity;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class TeeTimePlayerAdapter extends BaseAdapter {
	private TeeTimePlayerActivity mContext;
	private ArrayList<Player> mList = new ArrayList<Player>();
	/**
	 * Holds the chosen players by id. A second player with the same id replaces the first.
	 */
	private HashMap<String, Player> selectPlayers = new HashMap<String, Player>();

	public TeeTimePlayerAdapter(TeeTimePlayerActivity context, ArrayList<Player> players) {
		this.mContext = context;
		this.mList = players;
	}
	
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
	
	/**
	 * Returns the live map, so later toggles in the list show up in it.
	 */
	public HashMap<String, Player> getSelectPlayers() {
		return this.selectPlayers;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_teetime_player, null);
		}
		TextView name = ViewHolder.get(convertView, R.id.player_name);
		final ImageView editor = ViewHolder.get(convertView, R.id.player_editor);
		final ImageView selector = ViewHolder.get(convertView, R.id.player_select);
		final Player player = mList.get(position);
		if (selectPlayers.containsKey(player.getId())) {
			selector.setSelected(true);
		} else {
			selector.setSelected(false);
		}
		// The entry with id -1 gets no edit icon.
		if (player.getId().equals("-1")) {
			editor.setVisibility(View.GONE);
		} else {
			editor.setVisibility(View.VISIBLE);
		}
		name.setText(player.getName());
		editor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PlayerEditorActivity.class);
				intent.putExtra("player", player);
				// The activity is told which player is being edited before the editor starts. The
				// result comes back under request code PLAYER.
				mContext.setEditorPlayer(player);
				mContext.startActivityForResult(intent, TeeTimePlayerActivity.PLAYER);
			}
		});

		selector.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The view's selected state decides the branch. It is kept in step with the map,
				// which is what later binds read.
				if (selector.isSelected()) {
                    selector.setSelected(false);
                    if (selectPlayers.containsKey(player.getId())) {
                    	selectPlayers.remove(player.getId());
                    }
				} else {
                    selector.setSelected(true);
                    selectPlayers.put(player.getId(), player);
				}
			}
		});
		return convertView;
	}
}
