/*
 * Binds evaluation entries to rows showing the comment text, the user name with its middle part
 * masked, the creation date and a star rating. All four views are set on each bind, so recycled
 * rows are fully overwritten.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.model.CommenEvalaution;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

/**
 * 练习场评论
 */
public class DrivingRangeEvaluationAdapter extends BaseAdapter {
	private ArrayList<CommenEvalaution> mList = new ArrayList<CommenEvalaution>();
	private Context mContext;

	public DrivingRangeEvaluationAdapter(Context context, ArrayList<CommenEvalaution> courses) {
		mContext = context;
		mList = courses;
	}

	/**
	 * Swaps the backing list; call notifyDataSetChanged to redraw.
	 */
	public void setData(ArrayList<CommenEvalaution> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_evaluation, null);
		}
		TextView content = ViewHolder.get(convertView, R.id.user_evaluate_content);
		TextView name = ViewHolder.get(convertView, R.id.user_name);
		TextView evaluateDate = ViewHolder.get(convertView, R.id.user_evaluate_date);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingbar);
		// Names of at least 7 characters keep indices 0 to 2 and 7 onward, e.g. "abcdefghijk"
		// becomes "abc****hijk"; shorter names are shown whole.
		CommenEvalaution evalaution = mList.get(position);
		content.setText(evalaution.getContent());
		// Masks the middle of the user name (e.g. a phone number)
		name.setText(evalaution.getName().length() < 7 ? evalaution.getName() : evalaution.getName().substring(0,3) + "****"
				+ evalaution.getName().substring(7, evalaution.getName().length()));
		
		// The creation date is shown exactly as received, with no formatting.
		evaluateDate.setText(evalaution.getCreated_at());
		// The level must be a non-null string that parses as a float; an empty value throws
		// NumberFormatException, because there is no empty check here.
		ratingBar.setRating(Float.valueOf(evalaution.getLeval()));
		return convertView;
	}
}
