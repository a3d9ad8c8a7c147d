/*
 * Binds TeeTime slots to ListView rows, showing each slot's time of day, course, price and
 * remaining places. Remaining places are max minus used. When that reaches zero, the row switches
 * to the sold-out text and grays its labels; otherwise it shows the count and colors the price
 * red. Colors are set on every bind because convertView rows are reused.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class TeeTimeAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<TeeTime> mList = new ArrayList<TeeTime>();

	public TeeTimeAdapter(Context context, ArrayList<TeeTime> courses) {
		this.mContext = context;
		this.mList = courses;
	}
	
	public void setData(ArrayList<TeeTime> list) {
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

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_tee, null);
		}
		TextView teeTime = ViewHolder.get(convertView, R.id.tee_time_item);
		TextView field = ViewHolder.get(convertView, R.id.field_type);
		TextView playNumber = ViewHolder.get(convertView, R.id.play_number);
		TextView price = ViewHolder.get(convertView, R.id.price);
		TextView startTitle = ViewHolder.get(convertView, R.id.price_start_title);
		TeeTime tee = mList.get(position);
		// This takes the second space-separated token of the date-time, which is the time in a
		// "date time" value. A value without a space throws ArrayIndexOutOfBoundsException.
		teeTime.setText(tee.getDateTime().split(" ")[1]);
		// The course name can arrive as the literal text null, which is treated the same as an
		// empty name.
		if (!TextUtils.isEmpty(tee.getCourseNAME()) && !tee.getCourseNAME().equals("null")) {
			field.setText(tee.getCourseNAME() + "场");
		} else {
			field.setText("");
		}

		price.setText("￥" + tee.getPrice());
		// Example: max 4 and used 4 give 0 and take the sold-out branch, while max 4 and used 1
		// show 3 in the else branch. Only exactly zero counts as sold out.
		if (Integer.valueOf(tee.getMaxNum()) - Integer.valueOf(tee.getUseNum()) == 0) {
			playNumber.setText("已售罄");
			playNumber.setTextColor(mContext.getResources().getColor(R.color.color_red));
			teeTime.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
			field.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
			price.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
			startTitle.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
		} else {
			playNumber.setText("剩余" + (Integer.valueOf(tee.getMaxNum()) - Integer.valueOf(tee.getUseNum())) + "人");
			playNumber.setTextColor(mContext.getResources().getColor(R.color.color_text_gray));
			teeTime.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
			price.setTextColor(mContext.getResources().getColor(R.color.color_red));
			startTitle.setTextColor(mContext.getResources().getColor(R.color.color_red));
		}
		return convertView;
	}
}
