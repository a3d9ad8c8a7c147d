/*
 * Hosts a message screen with two tabs, personal and system, and swaps the matching fragment into
 * one container when a tab button is pressed, highlighting that button. It opens on the system tab
 * and reuses a fragment already registered under its tag instead of creating another. The live
 * activity is exposed through a static reference so other code can switch tabs via switchView.
 * Page resume and pause are reported to the analytics agent.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.fragment.PersonalMessageFragment;
import com.torvolio.gqt1872.fragment.SystemMessageFragment;
import com.umeng.analytics.MobclickAgent;

public class UserMessageActivity extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Set in onCreate before the tabs are restored, and cleared in onDestroy. It holds the live instance.
	 */
	private static UserMessageActivity sInstance;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;

	@InjectView(R.id.personal_message)
	Button btnPersonal;

	@InjectView(R.id.system_message)
	Button btnSystem;

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so that getInstance already returns this activity while
		// fragments restored during that call run.
		sInstance = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_message);
		ButterKnife.inject(this);
		initEvent();
		// Index 1 is the system tab, so the screen opens there.
		switchTab(1);
	}

	public static UserMessageActivity getInstance() {
		return sInstance;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			break;

		case R.id.personal_message:
			switchTab(0);
			break;

		case R.id.system_message:
			switchTab(1);
			break;

		}

	}

	private void initEvent() {
		mTopTitle.setText("我的消息");

		mLeftBtn.setOnClickListener(this);
		btnPersonal.setOnClickListener(this);
		btnSystem.setOnClickListener(this);

	}

	/**
	 * Maps index 0 to the personal tab and 1 to the system tab. Any other index finds no fragment
	 * and leaves both the container and the highlighting unchanged.
	 */
	@SuppressLint("NewApi")
	private void switchTab(int tabIndex) {
		Fragment tab = null;
		String tag = "";
		switch (tabIndex) {
		case 0:
			tab = getSupportFragmentManager().findFragmentByTag(
					PersonalMessageFragment.TAG);
			tab = tab == null ? PersonalMessageFragment.newInstance()
					: tab;
			// A tab that is already resumed is on screen, so clearing tab skips the replace while
			// the button highlight below still runs. For example, pressing system while it is
			// showing only re-selects btnSystem.
			if (tab.isResumed()) {
				tab = null;
			}
			tag = PersonalMessageFragment.TAG;
			topBtnSelected(btnPersonal);
			break;
		case 1:
			tab = getSupportFragmentManager().findFragmentByTag(
					SystemMessageFragment.TAG);
			tab = tab == null ? SystemMessageFragment.newInstance()
					: tab;
			if (tab.isResumed()) {
				tab = null;
			}
			tag = SystemMessageFragment.TAG;
			topBtnSelected(btnSystem);
			break;

		}
		if (tab != null) {
			addToContent(tab, tag);
		}

	}

	/**
	 * Replaces whatever sits in the container and registers the fragment under tag so switchTab
	 * can find it again.
	 */
	public void addToContent(Fragment fragment, String tag) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.sign_fragment_content, fragment, tag);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.commit();
	}

	public void switchView(int index) {
		switchTab(index);
	}

	// 高亮选中的标签按钮
	public void topBtnSelected(Button btn) {
		// A button that is neither of the two deselects both and paints both in the white text
		// color.
		btnPersonal.setSelected(btnPersonal == btn);
		btnPersonal.setTextColor(btnPersonal == btn ? getResources().getColor(
				R.color.color_green) : getResources()
				.getColor(R.color.white_text));
		btnSystem.setSelected(btnSystem == btn);
		btnSystem.setTextColor(btnSystem == btn ? getResources().getColor(
				R.color.color_green) : getResources()
				.getColor(R.color.white_text));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only clears the reference if it still points here, so a newer instance created before
		// this one is destroyed stays reachable.
		if (sInstance == this) sInstance = null;
	}

}
