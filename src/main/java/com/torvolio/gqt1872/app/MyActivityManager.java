/*
 * Keeps a static list, shared by all instances, of activities to finish together. push appends
 * even duplicates; pull removes one match. exitApp finishes all but the entrance, moves its task
 * back and keeps the list; exitApplication finishes all and clears it.
 */
package com.torvolio.gqt1872.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MyActivityManager {
	private static List<Activity> mActivityList = new ArrayList<Activity>();
	private MyApplication mApp;
	public MyActivityManager(MyApplication app) {
		this.mApp = app;
	}
	public void pull(Activity activity) {
		if (mActivityList.contains(activity)) {
			mActivityList.remove(activity);
		}
	}
	public void push(Activity activity) {
		mActivityList.add(activity);
	}
	public void exitApp(Activity activityEntrance){
		for (Activity activity : mActivityList) {
			if (activity != activityEntrance) {
				activity.finish();
			}
		}
		activityEntrance.moveTaskToBack(true);
	}
	public void exitApplication() {
		for (Activity activity : mActivityList) {
			if (activity != null) {
				activity.finish();
			}
		}
		mActivityList.clear();
	}
}
