/*
 * Shows a web page under a title bar. onCreate reads the "url" and "name" extras, and initViews
 * sets the title, makes the back button close the screen and loads the page in the WebView. Both
 * fields stay null when the intent has no extras, and then no page is loaded.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;

/**
 * 广告网页: "url" is an address without scheme, "name" the title.
 */
public class AdvActivity extends BaseActivity {

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.top_left_btn)
    ImageView mBack;

    @InjectView(R.id.web_view)
    WebView webView;

    private String url;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv);
        ButterKnife.inject(this);
        addActivity(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            url = b.getString("url");
            name = b.getString("name");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText(name);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = webView.getSettings();
        // Script is turned on, and the wide viewport and overview mode let pages follow their
        // viewport tag and open zoomed out to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        if (url != null) {
            webView.loadUrl("http://" + url);
        }
    }
}
