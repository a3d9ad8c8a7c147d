/*
 * Fills a list of Customization rows, each showing one logo. The logo is picked only by the row's
 * position, not by the item's data, so the order of the list decides which logo each row gets.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.Customization;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/***
 * 定制界面的adapter
 */
public class CustomizationAdapter extends BaseAdapter {

	private ArrayList<Customization> mList = new ArrayList<Customization>();

	private Context mContext;

	public CustomizationAdapter(Context context, ArrayList<Customization> courses) {
		mContext = context;
		mList = courses;
	}

	/**
	 * Swaps the backing list; the view redraws after notifyDataSetChanged.
	 */
	public void setData(ArrayList<Customization> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_customization, null);
		}
		ImageView logo = ViewHolder.get(convertView, R.id.logo);
		Customization customization = mList.get(position);
		// Positions 0 to 5 map to logos 1 to 6. Position 6 or later falls to the default case and
		// sets no image, so such a row shows whatever the layout or a recycled row last held.
		switch (position) {
		case 0:
			logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_logo1));
			break;
		case 1:
			logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_logo2));
			break;
		case 2:
			logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_logo3));
			break;
		case 3:
			logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_logo4));
			break;
		case 4:
			logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_logo5));
			break;
		case 5:
			logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_logo6));
			break;
		default:
			break;
		}

		return convertView;
	}
}
