/*
 * Supplies one list row per Merchant, reusing the list_item_drivingrange_home layout for the name,
 * price, distance and address, first image and star rating. All methods read the single list
 * reference given to the constructor or to setData, and that reference must be non-null. Rows are
 * recycled, so getView overwrites every field it fills.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class IndoorBarHomeAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<Merchant> mList = new ArrayList<Merchant>();

	public IndoorBarHomeAdapter(Context context, ArrayList<Merchant> courses) {
		this.mContext = context;
		this.mList = courses;
	}

	/**
	 * Replaces the reference only; the owner must call notifyDataSetChanged for the new rows to
	 * appear.
	 */
	public void setData(ArrayList<Merchant> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_drivingrange_home, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.picture_view);
		TextView name = ViewHolder.get(convertView, R.id.course_name);
		TextView adress = ViewHolder.get(convertView, R.id.course_adress);
		TextView price = ViewHolder.get(convertView, R.id.price);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingbar);
		TextView begin = ViewHolder.get(convertView, R.id.begin);
		Merchant drivingRangeCourse = mList.get(position);
		name.setText(drivingRangeCourse.getName());
		// Null, empty or "0" prices show the fixed placeholder text, with begin hidden but still
		// taking its space; a price of "85" shows as "￥85" with begin visible.
		if (TextUtils.isEmpty(drivingRangeCourse.getPrice())||"0".equals(drivingRangeCourse.getPrice())) {
			begin.setVisibility(View.INVISIBLE);
			price.setText("暂无报价");
		} else {
			begin.setVisibility(View.VISIBLE);
			price.setText("￥" + drivingRangeCourse.getPrice());
		}
		if(!TextUtils.isEmpty(drivingRangeCourse.getDistance())){
			Double distance=Double.valueOf(drivingRangeCourse.getDistance()) ;
		    // The distance must parse as a double. The "#.00" pattern turns 12.3 into "12.30" and
		    // 0.25 into ".25", followed by "km", two spaces and the address, or nothing when the
		    // address is empty.
		    DecimalFormat df = new DecimalFormat("#.00"); 		    
			adress.setText(df.format(distance).toString()+"km"+"  "+(TextUtils.isEmpty(drivingRangeCourse.getAddress())?"":drivingRangeCourse.getAddress()));
		} else {
			adress.setText("");
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Only the first image is loaded from the fixed static-image base. Without images, an
		// empty URI makes the loader show the options' empty-URI image over any recycled picture.
		if (drivingRangeCourse.getImages() != null
				&& drivingRangeCourse.getImages().size() > 0) {
			imageLoader.displayImage("http://images.example/static/"+
					drivingRangeCourse.getImages().get(0).getFileName(), image,
					MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		} else {
			imageLoader.displayImage("", image, MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		}
		// An empty star string gives a rating of 0; "3" parses to 3.0 stars.
		ratingBar.setRating(TextUtils.isEmpty(drivingRangeCourse.getStar())?0:Float.valueOf(drivingRangeCourse.getStar()));
		return convertView;
	}
}
