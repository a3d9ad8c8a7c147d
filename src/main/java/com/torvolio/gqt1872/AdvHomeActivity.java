/*
 * Shows an ad picture for three seconds, then opens MainActivity. onCreate binds the image view,
 * gets the picture service, starts the picture request and posts a 3000 ms task that starts
 * MainActivity and finishes this one. The request's callback loads the first returned cover into
 * the image or falls back to a bundled default. The timer does not wait for the request or the
 * image, so navigation happens on schedule whether or not the picture arrived.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.NetworkUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 广告页
 */
public class AdvHomeActivity extends BaseActivity {

    @InjectView(R.id.picture_view)
    ImageView imgAdv;

    private ViewPagerImgService viewPagerImgService;
    /**
     * Passed unchanged as the first argument of getPics.
     */
    private int type = 8;
    /**
     * Starts empty and is overwritten with the first picture's cover path; it is read only inside
     * the success callback.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_home);
        ButterKnife.inject(this);
        addActivity(this);
        viewPagerImgService = ApiServices.getsViewPagerImgService();
        initViewPager();
        // The Handler is created on the main thread here, so run executes on that thread after
        // 3000 ms.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                Intent mainIntent = new Intent(AdvHomeActivity.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        }, 3000);
    }

    private void initViewPager() {
        // When offline, only a toast is shown and no request is made, so the layout's own image
        // stays until the timer fires.
        if (!NetworkUtils.checkNetworkAvailable(this)) {
            Toast.makeText(this, "亲，您的网络不给力~", Toast.LENGTH_SHORT).show();
        } else {
            viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {

                @Override
                public void success(ViewPagerPicType data, Response response) {
                    if (!data.isResult()) {
                        Toast.makeText(MainActivity.getInstance(), data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        List<ViewPagerPic> viewPagerPics = data.getViewPagerPics();
                        // A null or empty list leaves the image unchanged.
                        if (viewPagerPics != null && viewPagerPics.size() > 0) {
                            // Only the first entry is used. For a cover of "a.jpg", the requested
                            // address is the fixed static prefix followed by "a.jpg".
                            url = viewPagerPics.get(0).getCover();
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            if (url != null) {
                                imageLoader.displayImage("http://images.example/static/" + url, imgAdv, MyApplication.getOptions(), new SimpleImageLoadingListener() {
                                    public void onLoadingStarted(String imageUri, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        // Any load failure replaces the picture with the bundled
                                        // default drawable.
                                        imgAdv.setImageDrawable(getResources().getDrawable(R.drawable.adv_home_defult));
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        // A completed load with no bitmap also falls back to the
                                        // default drawable.
                                        if (loadedImage != null) {
                                            imgAdv.setImageBitmap(loadedImage);
                                        } else {
                                            imgAdv.setImageDrawable(getResources().getDrawable(R.drawable.adv_home_defult));
                                        }
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {

                                    }
                                });
                            } else {
                                // A null cover skips the loader and shows the default drawable
                                // directly.
                                imgAdv.setImageDrawable(getResources().getDrawable(R.drawable.adv_home_defult));
                            }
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
    }
}
