/*
 * Binds Course objects to list rows showing name, price, distance with address, a picture, a star
 * rating and holes with style. Every field is set on each bind, and each has an empty-value branch
 * that overwrites recycled content. Pictures are loaded asynchronously through the shared
 * ImageLoader, using the application's display options and a fade-in listener.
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
import com.torvolio.gqt1872.model.Course;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CourseHomeAdapter extends BaseAdapter {
	private ArrayList<Course> mList = new ArrayList<Course>();

	private Context mContext;

	public CourseHomeAdapter(Context context, ArrayList<Course> courses) {
		mContext = context;
		mList = courses;
	}

	/**
	 * Replaces the list without notifying; call notifyDataSetChanged to redraw.
	 */
	public void setData(ArrayList<Course> list) {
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
					R.layout.list_item_location_course, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.picture_view);
		TextView name = ViewHolder.get(convertView, R.id.course_name);
		TextView adress = ViewHolder.get(convertView, R.id.course_adress);
		TextView price = ViewHolder.get(convertView, R.id.price);
		TextView type = ViewHolder.get(convertView, R.id.hole_type);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingbar);
		TextView begin = ViewHolder.get(convertView, R.id.begin);
		Course course = mList.get(position);
		name.setText(course.getName());
		// An empty price or "0" hides the begin view and shows the no-quote label; any other price
		// is shown after a currency sign.
		if (TextUtils.isEmpty(course.getPrice())
				|| "0".equals(course.getPrice())) {
			begin.setVisibility(View.INVISIBLE);
			price.setText("暂无报价");
		} else {
			begin.setVisibility(View.VISIBLE);
			price.setText("￥" + course.getPrice());
		}
		if (!TextUtils.isEmpty(course.getDistance())) {
			// The distance must parse as a double. The "#.00" pattern keeps two decimals and drops
			// a zero integer part, so "3.456" shows "3.46km" and "0.5" shows ".50km".
			Double distance = Double.valueOf(course.getDistance());
			DecimalFormat df = new DecimalFormat("#.00");
			adress.setText(df.format(distance).toString()
					+ "km"
					+ "  "
					+ (TextUtils.isEmpty(course.getAddress()) ? "" : course
							.getAddress()));
		} else {
			// Cleared so that a recycled row does not keep another course's distance and address.
			adress.setText("");
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Only the first image is shown. An empty URI is still passed to the loader, so a recycled
		// row does not keep the previous course's picture.
		if (course.getImages() != null && course.getImages().size() > 0) {
			imageLoader.displayImage("http://app-server.example/static/"
					+ course.getImages().get(0).getFileName(), image,
					MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		} else {
			imageLoader.displayImage("", image, MyApplication.getOptions(),
					ImageTools.getAnimateFirstDisplayListener());
		}
		// A star value must parse as a float; without one the rating is 0.
		if (!TextUtils.isEmpty(course.getStar())) {
			ratingBar.setRating(Float.valueOf(course.getStar()));
		} else {
			ratingBar.setRating(0);
		}
		// With 18 holes, this shows the hole count, the holes character, a slash and the style
		// text.
		type.setText(course.getHole() + "洞/" + course.getStyle());
		return convertView;
	}
}
