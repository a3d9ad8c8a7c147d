/*
 * Binds SystemMessage entries to message rows showing the date, title, content and an unread
 * marker. Each getView fills a recycled or newly inflated row from the entry at that position.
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
import com.torvolio.gqt1872.model.SystemMessage;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class UserMessageAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<SystemMessage> mList = new ArrayList<SystemMessage>();

	public UserMessageAdapter(Context context, ArrayList<SystemMessage> courses) {
		this.mContext = context;
		this.mList = courses;
	}
	
	/**
	 * Only the list reference is replaced; the attached list view is not notified here.
	 */
	public void setData(ArrayList<SystemMessage> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_message, null);
		}
		TextView date = ViewHolder.get(convertView, R.id.message_date);
		TextView content = ViewHolder.get(convertView, R.id.message_content);
		TextView msgTitle = ViewHolder.get(convertView, R.id.message_title);
		View status = ViewHolder.get(convertView, R.id.message_status);
		final SystemMessage message = mList.get(position);
		String messageDate = message.getCreatedAt();
		// The text up to and including the first hyphen is dropped, so a yyyy-MM-dd timestamp
		// loses its year. With no hyphen, indexOf gives -1 and the whole string stays.
		date.setText(messageDate.substring(messageDate.indexOf("-") + 1, messageDate.length()));
		content.setText(message.getContent());
		msgTitle.setText(message.getTitle());
		// A read flag of exactly 0 shows the marker. Using INVISIBLE rather than GONE keeps the
		// row's layout the same either way.
		if (message.getRead().equals("0")) {
			status.setVisibility(View.VISIBLE);
		} else {
			status.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
