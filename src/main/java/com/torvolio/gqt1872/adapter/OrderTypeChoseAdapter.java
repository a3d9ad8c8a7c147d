/*
 * Shows plain text labels, one row per order type, with each row's id equal to its position.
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

import java.util.List;

/**
 * One text row per order type label.
 */
public class OrderTypeChoseAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mList;

	public OrderTypeChoseAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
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
			// Recycled rows are reused as they are; the inflated layout's root must be a TextView,
			// because the whole row is cast to one below.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_order_type_chose, null);
		}
		((TextView) convertView).setText(mList.get(position));
		return convertView;
	}
}
