/*
 * Binds TeacherClass entries to ListView rows, inflating the item layout only when no recycled row
 * is passed in. getView writes each entry's name, price, places taken, start date and time,
 * distance and star rating into the row, and starts its image load. The buy button opens
 * TeachClassDetailActivity with the entry attached under the key product.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.TeachClassDetailActivity;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.utils.DateUtil;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TeacherLocationAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<TeacherClass> mList = new ArrayList<TeacherClass>();

	public TeacherLocationAdapter(Context context, ArrayList<TeacherClass> courses) {
		this.mContext = context;
		this.mList = courses;
	}
	
	public void setData(ArrayList<TeacherClass> list) {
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
	 * The row is inflated without a parent, so the item root's XML layout params are not applied.
	 * The annotation silences the lint warning about this.
	 */
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_near_teacher, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.teach_logo);
		TextView name = ViewHolder.get(convertView, R.id.teach_class_name);
		TextView price = ViewHolder.get(convertView, R.id.class_price);
		TextView saleNumber = ViewHolder.get(convertView, R.id.class_apply_info);
		TextView startTime = ViewHolder.get(convertView, R.id.class_start_time);
		Button buy = ViewHolder.get(convertView, R.id.btn_buy);
		TextView address = ViewHolder.get(convertView, R.id.class_address);
		RatingBar leavel = ViewHolder.get(convertView, R.id.teacher_level);
		final TeacherClass teacherClass = mList.get(position);
		name.setText("（" + teacherClass.getMerchantName() + "）" + teacherClass.getName());
		price.setText("￥" + teacherClass.getPrice() + "/人");
		// This shows the places taken. The int subtraction runs before the string concatenation,
		// so stock 20 and remain 5 show as 15/20. A non-numeric stock or remain throws
		// NumberFormatException.
		saleNumber.setText(Integer.valueOf(teacherClass.getStock()) 
				- Integer.valueOf(teacherClass.getRemain())  + "/" + teacherClass.getStock());
		// Only the part of the date after its first hyphen is kept, so a yyyy-MM-dd start date
		// shows as MM-dd. The weekday from DateUtil and the start time are appended after it.
		startTime.setText(teacherClass.getStartDate().substring(teacherClass.getStartDate().indexOf("-") + 1, teacherClass.getStartDate().length()) + " " + DateUtil.getWeek(teacherClass.getStartWeek())
				+ " " +  teacherClass.getStartTime());
		if (!TextUtils.isEmpty(teacherClass.getDistance())) {
			Double distance = Double.valueOf(teacherClass.getDistance());
			// The #.00 pattern always gives two decimals and omits a zero integer part: 3.456
			// shows as 3.46, and 0.5 shows as .50.
			DecimalFormat df = new DecimalFormat("#.00");
			address.setText(df.format(distance).toString() + "km" 
					+ "  " + (TextUtils.isEmpty(teacherClass.getSaleMerchantName()) ? "" : teacherClass.getSaleMerchantName()));
		} else {
			address.setText("");
		}

		ImageLoader imageLoader = ImageLoader.getInstance();
		// An empty image name still goes to the loader, with an empty URI. That way the recycled
		// ImageView is rebound to this row instead of keeping the previous row's picture.
		if (!TextUtils.isEmpty(mList.get(position).getImage())) {
			imageLoader.displayImage("http://images.example/static/" + mList.get(position).getImage(), 
					image, MyApplication.getOptions(), ImageTools.getAnimateFirstDisplayListener());
		} else {
			imageLoader.displayImage("", image, MyApplication.getOptions(), ImageTools.getAnimateFirstDisplayListener());
		}

		if (TextUtils.isEmpty(teacherClass.getStar())) {
			leavel.setRating(0.0f);
		} else {
			leavel.setRating(Float.valueOf(teacherClass.getStar()));
		}
		// The listener is replaced on every bind and captures this row's final teacherClass. A
		// recycled button therefore opens the class it now shows.
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TeachClassDetailActivity.class);
				intent.putExtra("product", teacherClass);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
