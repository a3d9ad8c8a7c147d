/*
 * Shows a promotions page in a WebView and turns taps on item links into a native detail screen.
 * initViews sets the title and calls initWebView. That method enables JavaScript and single-column
 * layout, turns on WebView debugging in debuggable builds on KitKat or later, and loads a fixed
 * page. shouldOverrideUrlLoading catches URLs containing "item_id=", stores the id in itemID and
 * calls loadPromotionProductItemData. That call fetches the item with the app's stored latitude
 * and longitude and opens PromotionProductDetailActivity with the result. The back key walks the
 * WebView's history before leaving the activity.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.PromotionProductCallBack;
import com.torvolio.gqt1872.model.PromotionProductModel;
import com.torvolio.gqt1872.modeltype.PromotionProductModelType;
import com.torvolio.gqt1872.services.PromotionProductService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PromotionProductActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.wb_webView)
    WebView mWebView;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    /**
     * Written by the URL intercept and read by loadPromotionProductItemData; a later tap
     * overwrites it before the next request.
     */
    private String itemID;
    private MyApplication appContext;

    UserServiceImpl mUserServiceImpl = null;

    private PromotionProductService mPromotionProductService;
    private PromotionProductModel promotionProduct;

    /**
     * Holds this activity so it can be handed to the PromotionProductCallBack constructor.
     */
    private PromotionProductActivity sInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_court);
        ButterKnife.inject(this);
        addActivity(this);

        sInstance = this;

        mPromotionProductService = ApiServices.getsPromotionProductService();
        appContext = MyApplication.getInstance();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("特惠产品");

        initWebView();

        mLeftBtn.setOnClickListener(this);

    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        String url = "http://test.promo-server.example/api/get_promotion_h5";

        // The flags bitmask test is non-zero only for debuggable builds. The SDK check is needed
        // because setWebContentsDebuggingEnabled exists only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        // SINGLE_COLUMN lays the page's content out in a single column to fit the WebView's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tapped item opens its detail page instead of navigating inside the WebView. Other
                // links load in it.
                if (!url.contains("item_id=")) return false;
                // Everything after the last "item_id=" becomes the id. For example,
                // "...?cat=2&item_id=57" yields "57", but "...item_id=57&x=1" yields "57&x=1".
                itemID = getItemID(url);
                loadPromotionProductItemData();
                // Returning true stops the WebView from loading the item URL itself, so only the
                // native detail screen opens.
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back steps within it. Returning without calling super keeps
        // the activity open; only when there is no history does the default back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String getItemID(String url) {
        int start = url.lastIndexOf("item_id=");
        // The caller only passes URLs containing "item_id=", so start is never -1 here.
        return url.substring(start + "item_id=".length());
    }

    private void loadPromotionProductItemData() {
        DialogUtils.showProgressDialog(this, "数据加载中...");
        // Latitude and longitude are read from MyApplication at request time, so the detail fetch
        // uses the latest stored location.
        mPromotionProductService.getPromotionItemDetail(itemID, appContext.getLatitude(), appContext.getLongitude(), new PromotionProductCallBack<PromotionProductModelType>(sInstance) {
            @Override
            public void success(PromotionProductModelType data, Response response) {
                DialogUtils.hideProgressDialog();
                if (!data.isResult()) {
                    // Toasts in this callback use MainActivity.getInstance() as their context
                    // rather than this activity.
                    Toast.makeText(MainActivity.getInstance(), data.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Kept in a field as well as passed on, so the last fetched item stays
                    // available after the detail screen starts.
                    promotionProduct = data.getGetPromotionProductItem();
                    Intent intent = new Intent(PromotionProductActivity.this, PromotionProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail activity receives the model as a Serializable under the key
                    // "promotionProduct".
                    bundle.putSerializable("promotionProduct", promotionProduct);
                    intent.putExtras(bundle);
                    PromotionProductActivity.this.startActivity(intent);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The progress dialog is hidden before the error toast, matching the success path.
                DialogUtils.hideProgressDialog();
                String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(MainActivity.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_btn:
                onBackPressed();
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
