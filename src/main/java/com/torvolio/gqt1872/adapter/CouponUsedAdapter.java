/*
 * Lists used or expired redemption tickets, with one label per row chosen by comparing the
 * ticket's status string.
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
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CouponUsedAdapter extends BaseAdapter {
	private List<Ticket> mList = new ArrayList<Ticket>();
	private Context mContext;

	public CouponUsedAdapter(Context context, List<Ticket> courses) {
		mContext = context;
		mList = courses;
	}

	/**
	 * Swaps the list reference only; rows refresh after notifyDataSetChanged.
	 */
	public void setData(List<Ticket> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Ticket getItem(int position) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_coupon_used, null);
		}
		TextView typeName = ViewHolder.get(convertView, R.id.order_type_name);
		// getItem is typed to return Ticket here, so no cast is needed.
		Ticket ticket = getItem(position);
		// The status must not be null, since equals is called on it. "1" marks the code as used,
		// and any value other than "1" or "0" marks it as expired.
		if (ticket.getStatus().equals("1")) {
			typeName.setText("兑换码" + ticket.getNumber() + "：已消费");
		} else if (ticket.getStatus().equals("0")) {

		} else {
			typeName.setText("兑换码" + ticket.getNumber() + "：已过期");
		}
		return convertView;
	}
}
