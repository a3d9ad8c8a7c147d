/*
 * Binds Merchant practice-range entries to rows showing name, price, address, first picture and
 * star rating. It follows the same row pattern as the course list, but without distance or hole
 * data. Every view is set on each bind, so recycled rows are overwritten.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/***
 * 练习场adapter
 */
public class DiscoveryAdapter extends BaseAdapter {
	private ArrayList<Merchant> mList = new ArrayList<Merchant>();

	private Context mContext;

	public DiscoveryAdapter(Context context, ArrayList<Merchant> courses) {
		mContext = context;
		mList = courses;
	}

	/**
	 * Replaces the list reference; the rows update after notifyDataSetChanged.
	 */
	public void setData(ArrayList<Merchant> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_drivingrange_home, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.picture_view);
		TextView name = ViewHolder.get(convertView, R.id.course_name);
		TextView adress = ViewHolder.get(convertView, R.id.course_adress);
		TextView price = ViewHolder.get(convertView, R.id.price);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingbar);
		Merchant merchant = mList.get(position);
		name.setText(merchant.getName());
		// The price always gets the currency sign, with no empty or zero branch, unlike the course
		// list.
		price.setText("￥" + merchant.getPrice());
		adress.setText(TextUtils.isEmpty(merchant.getAddress()) ? "" : merchant
				.getAddress());
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Only the first image is used; passing an empty URI in the else branch keeps a recycled
		// row from showing the previous merchant's picture.
		if (merchant.getImages() != null && merchant.getImages().size() > 0) {
			imageLoader.displayImage("http://app-server.example/static/"
					+ merchant.getImages().get(0).getFileName(), image,
					MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		} else {
			imageLoader.displayImage("", image, MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		}
		// An empty or null star gives a rating of 0; otherwise the text must parse as a float, so
		// "4.5" sets a rating of 4.5.
		ratingBar
				.setRating(TextUtils.isEmpty(merchant.getStar()) ? 0 : Float
						.valueOf(merchant.getStar()));
		return convertView;
	}
}
