package com.torvolio.gqt1872.activity.base;

import android.support.v4.app.FragmentActivity;

/** Base of the screens that host support fragments. */
public class BaseFragmentActivity extends FragmentActivity {
}
