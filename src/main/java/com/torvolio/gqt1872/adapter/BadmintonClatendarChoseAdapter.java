/*
 * Renders DateChose entries as day cells that show the weekday, the day and a label with the
 * remaining session count. The count is fixed at construction and is the same on every cell. An
 * entry marked as selected is highlighted, and its weekday text is replaced by the word for today.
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
 * 羽毛球 场馆详情日历选择
 */
public class BadmintonClatendarChoseAdapter extends BaseAdapter {

	private ArrayList<DateChose> mList = new ArrayList<DateChose>();
	private Context mContext;
	/**
	 * No setter changes this count, so a new count needs a new adapter.
	 */
	private int badmintonNum;

	public BadmintonClatendarChoseAdapter(Context context, ArrayList<DateChose> courses, int badmintonNum) {
		mContext = context;
		mList = courses;
		this.badmintonNum = badmintonNum;
	}

	/**
	 * Replaces the backing list without notifying; the grid redraws only after
	 * notifyDataSetChanged is called.
	 */
	public void setData(ArrayList<DateChose> list) {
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

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mydata_item, null);
		}
		TextView day = ViewHolder.get(convertView, R.id.tv_day);
		TextView btnWeekDay = ViewHolder.get(convertView, R.id.tv_weekday);
		TextView tv_badmiton_course_Num = ViewHolder.get(convertView, R.id.tv_badmiton_course_Num);
		DateChose dateChose = mList.get(position);
		btnWeekDay.setText(dateChose.getWeekDay());
		day.setText(dateChose.getDay());
		tv_badmiton_course_Num.setText("剩余"+badmintonNum+"场");
		// The selected state is set on both branches because a recycled cell would otherwise keep
		// the state of its previous position. The today label must come after the weekday text so
		// that it overwrites it.
		if (dateChose.getHasSelected()) {
			btnWeekDay.setSelected(true);
			btnWeekDay.setText("今天");
		} else {
			btnWeekDay.setSelected(false);
		}
		return convertView;
	}
}
