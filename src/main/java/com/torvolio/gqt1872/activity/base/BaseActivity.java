/*
 * Common base for the app's screens. It tracks screens in a MyActivityManager, reports resume and
 * pause to Umeng's MobclickAgent, and runs the initViews and initData hooks from onPostCreate.
 */
package com.torvolio.gqt1872.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.torvolio.gqt1872.app.MyActivityManager;
import com.torvolio.gqt1872.app.MyApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's screens. initViews() and then initData() run once, after the subclass's
 * onCreate (its setContentView and ButterKnife.inject) has returned.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Created with the activity on the thread that constructs it, and bound to that thread's
     * looper.
     */
    protected Handler mHandler = new Handler();
    private final MyActivityManager mActivityManager = new MyActivityManager(MyApplication.getInstance());

    /**
     * Subclasses must call this themselves, yet onDestroy pulls the activity whether or not it was
     * pushed.
     */
    protected void addActivity(Activity activity) {
        mActivityManager.push(activity);
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Views come before data, so initData can rely on what initViews has set up.
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        mActivityManager.pull(this);
        super.onDestroy();
    }
}
