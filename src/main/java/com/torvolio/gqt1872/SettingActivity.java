/*
 * Settings screen with a back button, an about entry and a feedback entry, all handled by one
 * click listener. Views come from Butter Knife injection once the layout is set. The current user
 * is fetched from the user service on create and again when feedback is tapped. Feedback opens
 * only for a logged-in user; otherwise the login screen opens.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.services.UserServiceImpl;

public class SettingActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.top_left_btn)
	ImageView imgTopLeft;
	@InjectView(R.id.view_about_us)
	View viewAboutUs;
	@InjectView(R.id.top_title_view)
	TextView tvTopTitle;
	@InjectView(R.id.view_feedback)
	View viewFeedback;

	private User user;
	private UserServiceImpl mUserServiceImpl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Injection needs the layout set on the line above, since the views are looked up in it.
		ButterKnife.inject(this);
		addActivity(this);
		
		mUserServiceImpl = UserServiceImpl.getInstance(this);
		user = mUserServiceImpl.getCurrentUser();
	}

	@Override
	protected void initViews() {
		super.initViews();
		imgTopLeft.setOnClickListener(this);
		tvTopTitle.setText("系统设置");
		viewAboutUs.setOnClickListener(this);
		viewFeedback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.view_feedback:
			// Re-read at tap time, so a login made after this screen opened is seen.
			user = mUserServiceImpl.getCurrentUser();
			if (user==null) {
				Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
				startActivity(intent);
			} else {
				Intent goFeedBack = new Intent(this, AboutFeedback.class);
				startActivity(goFeedBack);
			}
			break;
		case R.id.view_about_us:
			Intent goAbout = new Intent(this, AboutUseActivity.class);
			startActivity(goAbout);
			break;
		default:
			break;
		}
	}

}
