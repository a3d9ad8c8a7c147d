/*
 * Adapter of day cells. Each position shows the day and weekday of its DateChose and carries its
 * selected flag as the view's activated state. The list is the caller's own, so changes to it show
 * after notifyDataSetChanged, and an empty list gives a count of 0.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.DateChose;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/**
 * Day cells of a day picker (course detail, badminton calendar); the selected day is highlighted.
 */
public class DayChoseAdapter extends BaseAdapter {
	private ArrayList<DateChose> mList;
	private Context mContext;

	public DayChoseAdapter(Context context, ArrayList<DateChose> dates) {
		mContext = context;
		mList = dates;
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
		// The position doubles as the item id.
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent on first use and reused through convertView afterwards.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_day_chose, null);
		}
		TextView day = ViewHolder.get(convertView, R.id.tv_day);
		TextView weekDay = ViewHolder.get(convertView, R.id.tv_weekday);
		DateChose dateChose = mList.get(position);
		day.setText(dateChose.getDay());
		weekDay.setText(dateChose.getWeekDay());
		// Set on every bind, so a recycled cell drops the highlight of the day it showed before.
		convertView.setActivated(dateChose.getHasSelected());
		return convertView;
	}
}
