/*
 * Loads an HTML page from the app assets into a WebView with zoom and JavaScript on, under a fixed
 * header title. onCreate binds the views, wires the back button and then configures the WebView.
 * Links load in the same WebView, and the Back key steps through its history before leaving the
 * screen.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * Shows the bundled terms page in a WebView. The top-left button closes this screen.
 */
public class ProtocolActivity extends Activity implements View.OnClickListener {

    @InjectView(R.id.top_left_btn)
    ImageView iv_top_back;

    @InjectView(R.id.top_title_view)
    TextView tv_top_title;

    @InjectView(R.id.web_view)
    WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.inject(this);
        tv_top_title.setText("\u4f7f\u7528\u6761\u6b3e\u548c\u9690\u79d8\u653f\u7b56");
        iv_top_back.setOnClickListener(this);
        initWebview();
    }

    private void initWebview() {
        String url = "file:///android_asset/ruleyonghu.html";
        WebSettings websetting = mWebView.getSettings();
        websetting.setSupportZoom(true);//可以缩放
        websetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);//缩放大小
        websetting.setBuiltInZoomControls(true);//支持缩放
        websetting.setJavaScriptEnabled(true);//支持Js操作

        // 加载需要显示的网页
        mWebView.loadUrl(url);
        // 设置Web视图客户端，链接在当前WebView中打开
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                mWebView.loadUrl(url);
                return true;
            }

        });

    }

    /**
     * 返回键优先在WebView中后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // When the WebView has no earlier page, Back falls through to Activity's default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                // Reports RESULT_CANCELED to any caller that started this screen for a result,
                // before closing.
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
                finish();
            default:
                break;
        }

    }
}
