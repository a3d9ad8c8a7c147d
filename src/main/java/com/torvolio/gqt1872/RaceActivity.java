/*
 * Shows the race page: it asks the picture service for pictures of type 12 and displays the image
 * URL of the first one in a WebView. initViews sets the title and back button and also starts the
 * request. initWebView runs only from the success callback, once a non-null URL is known. An empty
 * list shows a toast, a failed request shows the error message, and a reply whose result flag is
 * false shows nothing.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RaceActivity extends BaseActivity {

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.top_left_btn)
    ImageView mBack;

    @InjectView(R.id.web_view)
    WebView webView;

    private ViewPagerImgService mViewPagerImgService;
    private ViewPagerPic viewPagerPicModel;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv);
        ButterKnife.inject(this);
        addActivity(this);
        mViewPagerImgService = ApiServices.getsViewPagerImgService();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("赛事");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RaceActivity.this.onBackPressed();
                RaceActivity.this.finish();
            }
        });
        // 12: 赛事图片类型
        mViewPagerImgService.getPics(12, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
            @Override
            public void success(ViewPagerPicType data, Response response) {
                // Only the first picture in the list is used, and any further entries are ignored.
                if(data.isResult()){
                    if(data.getViewPagerPics() != null && data.getViewPagerPics().size() > 0) {
                        viewPagerPicModel = data.getViewPagerPics().get(0);
                        url = viewPagerPicModel.getImageurl();
                        // A null URL leaves the WebView empty without any message.
                        if(url != null) {
                            initWebView();
                        }
                    }else{
                        Toast.makeText(RaceActivity.this, "暂无赛事", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void initWebView(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Wide viewport together with overview mode start the page zoomed out to the screen width,
        // and the built-in zoom controls let the user enlarge the picture.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadsImagesAutomatically(true);
        //赛事页是图片，不需js
        webSettings.setJavaScriptEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadUrl("http://" + url);
    }
}
