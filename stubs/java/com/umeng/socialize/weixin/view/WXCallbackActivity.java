// Stand-in for Umeng socialize's WXCallbackActivity: a plain Activity (no WeChat replies arrive here).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
