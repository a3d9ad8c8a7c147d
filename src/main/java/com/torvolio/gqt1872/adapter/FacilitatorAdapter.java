/*
 * Lists the Facilitator offers for a course, one list_item_facilitator row each, with the agent's
 * name and logo, price, services, remark and a buy button. The adapter is tied to
 * CourseFacilitatorActivity rather than a plain Context, because the button reads the tee time,
 * chosen date, course name and course id from that activity and starts the order screen for a
 * result on it. Login state is checked when the button is clicked, not when the row is drawn.
 */
package com.torvolio.gqt1872.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.CourseFacilitatorActivity;
import com.torvolio.gqt1872.CourseOrderCreateActivity;
import com.torvolio.gqt1872.LoginActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.Facilitator;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.ImageTools;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

public class FacilitatorAdapter extends BaseAdapter {

	private CourseFacilitatorActivity mContext;
	private ArrayList<Facilitator> mList = new ArrayList<Facilitator>();
	
	/**
	 * Obtained once from the activity in the constructor and queried on every buy click.
	 */
	private UserServiceImpl mUserServiceImpl;
	/**
	 * Reassigned by the click handler on each click; only its null check is used.
	 */
	private User user;
	public FacilitatorAdapter(CourseFacilitatorActivity context,
			ArrayList<Facilitator> courses) {
		this.mContext = context;
		this.mList = courses;
		this.mUserServiceImpl = UserServiceImpl.getInstance(mContext);
	}
	
	public void setData(ArrayList<Facilitator> list) {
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
					R.layout.list_item_facilitator, null);
		}
		ImageView image = ViewHolder.get(convertView, R.id.course_logo);
		TextView name = ViewHolder.get(convertView, R.id.course_name);
		TextView service = ViewHolder.get(convertView, R.id.course_content);
		TextView price = ViewHolder.get(convertView, R.id.price);
		TextView present = ViewHolder.get(convertView, R.id.course_present);

		Button buy = ViewHolder.get(convertView, R.id.btn_buy);

		final Facilitator facilitator = mList.get(position);
		// A null agent leaves the name empty, and below it the logo falls back to the empty-URI
		// image.
		name.setText(facilitator.getAgent() == null ? "" : facilitator.getAgent().getRealName());
		price.setText("￥" + facilitator.getPrice());
		// Commas in the service list become slashes, so "a,b,c" shows as "a/b/c"; getService must
		// not return null here.
		service.setText(facilitator.getService().replace(",", "/"));
		present.setText(facilitator.getRemark());
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (facilitator.getAgent()==null||TextUtils.isEmpty(facilitator.getAgent().getLogo())) {
			imageLoader.displayImage("", image, MyApplication.getOptions(), ImageTools.getAnimateFirstDisplayListener());
		} else {
			imageLoader.displayImage(facilitator.getAgent().getLogo(), image, MyApplication.getOptions(), ImageTools.getAnimateFirstDisplayListener());
		}
		// A new listener is attached on every getView call, so a recycled button buys the
		// facilitator of its current row, held by the final local.
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				user = mUserServiceImpl.getCurrentUser();
				if (user != null) {
					Intent intent = new Intent(mContext, CourseOrderCreateActivity.class);
					intent.putExtra("tee", mContext.getTeeTime());
					intent.putExtra("date", mContext.getDateChose());
					intent.putExtra("facilitator", facilitator);
					intent.putExtra("courseName", mContext.getCourseName());
					intent.putExtra("courseId", mContext.getCourseId());
					// The ORDER request code lets the activity recognize the result that comes
					// back from the order screen.
					mContext.startActivityForResult(intent, CourseFacilitatorActivity.ORDER);
				} else {  
					//肯定是未登录,跳转登录界面
					Intent goLogin = new Intent(mContext,LoginActivity.class);
					mContext.startActivity(goLogin);
				}
			}
		});
		return convertView;
	}

}
