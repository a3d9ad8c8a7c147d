/*
 * Lists unused redemption tickets. Each row shows the ticket's code bitmap and two labels built
 * from its number: one marks it as not yet used, and the other gives its code string.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class CouponUnusedAdapter extends BaseAdapter {
	private ArrayList<Ticket> mList = new ArrayList<Ticket>();
	private Context mContext;

	public CouponUnusedAdapter(Context context, ArrayList<Ticket> courses) {
		mContext = context;
		mList = courses;
	}

	/**
	 * Swaps the backing list only; rows refresh after notifyDataSetChanged.
	 */
	public void setData(ArrayList<Ticket> list) {
		mList = list;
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_coupon_detail, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.coupon_number_code);
		TextView title = ViewHolder.get(convertView, R.id.coupon_title);
		TextView number = ViewHolder.get(convertView, R.id.coupon_number);
		Ticket coupon = mList.get(position);
		// A null code bitmap clears the image view.
		if (coupon.getCodeBitmap() != null) {
			image.setImageBitmap(coupon.getCodeBitmap());
		} else {
			// Without this, a recycled row would still show the previous ticket's code image.
			image.setImageDrawable(null);
		}
		// With number 2, the labels read as redemption code 2 unused and redemption code 2
		// followed by the ticket's code string.
		title.setText("兑换码" + coupon.getNumber() + "：未消费");
		number.setText("兑换码" + coupon.getNumber() + "：" + coupon.getNo());
		return convertView;
	}
}
