/*
 * Lists the players on an order, each with a toggle button, for CourseOrderCancelActivity. The
 * activity reads the choices back through getPlayersSelect. playersSelect is a second list that
 * holds the same Player objects as mList, because addAll copies references, so a flag set through
 * either list changes the same player. setData replaces both lists together so they stay in step.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.torvolio.gqt1872.CourseOrderCancelActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class OrderPlayerAdapter extends BaseAdapter {
	private CourseOrderCancelActivity mContext;
    private ArrayList<Player> mList = new ArrayList<Player>();
    private ArrayList<Player> playersSelect = new ArrayList<Player>();

    public OrderPlayerAdapter(CourseOrderCancelActivity context, ArrayList<Player> players) {
        this.mContext = context;
        mList = players;
        // Copies references only, so playersSelect and mList share elements at the same indexes.
        playersSelect.addAll(players);
    }
    
    public void setData(ArrayList<Player> list) {
        mList = list;
        playersSelect.clear();
        playersSelect.addAll(list);
    }
    
    /**
     * Returns the live list rather than a copy, so the caller sees flags changed by later taps.
     */
    public ArrayList<Player> getPlayersSelect(){
    	return playersSelect;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_course_order_player, null);
        }
        // The position is copied into a final local so the click listener can index playersSelect
        // with it.
        final int location= position;
        final TextView tvPlayerName = ViewHolder.get(convertView, R.id.player_name);
        final Button btnPlayerCancel = ViewHolder.get(convertView, R.id.btn_cancel);
        
        final Player player = mList.get(position);
        tvPlayerName.setText(player.getName());
        // The selected state is cleared on every bind; only the text colour reflects the player's
        // flag.
        btnPlayerCancel.setSelected(false);        
        // The text colour follows the player's select flag, as a tap sets it below.
        btnPlayerCancel.setTextColor(mContext.getResources().getColor(player.getSelect() ? R.color.white_text : R.color.color_text_gray));
        // A new listener is set on every bind, so a recycled button acts only on the player at its
        // current position.
        btnPlayerCancel.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The tap flips the flag and the colour together. It reads playersSelect at the
				// same index as player, which is the same object while the two lists are in step.
				if(!playersSelect.get(location).getSelect()){
					player.setSelect(true);
					btnPlayerCancel.setTextColor(mContext.getResources().getColor(R.color.white_text));
					playersSelect.get(location).setSelect(true);
				}else{
					btnPlayerCancel.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
					player.setSelect(false);
					playersSelect.get(location).setSelect(false);
				}
			}
		});

        return convertView;
    }
}
