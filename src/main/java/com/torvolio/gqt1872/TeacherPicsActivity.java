/*
 * Shows a swipeable, zoomable gallery of coach photos passed in under "PIC", with a title read
 * from "TITLE". onCreate reads the screen metrics and the extras. Only when the list is non-empty
 * does it attach a PictureAdapter, which builds one page per photo from the shared pics list. Each
 * page shows the loaded image, the photo's description and a position counter. The back button
 * leaves the screen.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.BaseImage;
import com.torvolio.gqt1872.widgets.HackyViewPager;
import com.torvolio.gqt1872.widgets.ViewHolder;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 教练生活照
 */
public class TeacherPicsActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.top_left_btn)
    ImageView imgTopLeft;
    @InjectView(R.id.view_page)
    HackyViewPager mViewPager;
    @InjectView(R.id.top_title_view)
    TextView tvTopTitle;

    /**
     * Shared with PictureAdapter, which reads it for the page count and for every page. It is set
     * only when the intent has extras.
     */
    private ArrayList<BaseImage> pics;
    private PictureAdapter mAdapter;
    /**
     * Starting page. The code never changes it, so the gallery always opens on the first photo.
     */
    private int mPagerIndex = 0;
    private int width;
    private int height;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photos);
        ButterKnife.inject(this);
        this.addActivity(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels; // 屏幕宽度（像素）
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            pics = (ArrayList<BaseImage>) mBundle.getSerializable("PIC");
            title = mBundle.getString("TITLE");
            // With no photos, no adapter is set. This leaves the pager empty and keeps getCount
            // from running on a null list.
            if (pics != null && pics.size() > 0) {
                mAdapter = new PictureAdapter(this);
                mViewPager.setAdapter(mAdapter);
                mViewPager.setCurrentItem(mPagerIndex);
            }
        }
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
    protected void initViews() {
        super.initViews();
        // title is null when the launcher sent no "TITLE" extra, which leaves the title text
        // empty.
        tvTopTitle.setText(title);
        imgTopLeft.setOnClickListener(this);
    }

    /**
     * 适配器
     */
    class PictureAdapter extends PagerAdapter {
        private ImageLoader imageLoader = ImageLoader.getInstance();
        private Context context;

        public PictureAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return pics.size();
        }

        @SuppressLint("InflateParams")
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh without a parent and then added to the container. The
            // returned view is the page key: isViewFromObject compares it by identity and
            // destroyItem removes it.
            View view = getLayoutInflater().inflate(R.layout.list_item_pic, null);
            PhotoView imageView = ViewHolder.get(view, R.id.personal_pic_item);
            TextView picDesc = ViewHolder.get(view, R.id.pic_desc);
            TextView listIndex = ViewHolder.get(view, R.id.pic_index);
            // The image URL is the host path plus the photo's file name. The adapter's listener
            // chooses the scale type once the bitmap arrives.
            imageLoader.displayImage("http://images.example/static/" + pics.get(position).getFileName(), imageView, MyApplication.getInstance().getOptions(), simpleImageLoadingListener);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A null description shows as empty text. The scrolling movement method lets long
            // descriptions scroll inside the text view.
            picDesc.setText((pics.get(position).getDesc() == null) ? "" : pics.get(position).getDesc());
            picDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The counter is 1-based, so the third of five photos reads 3/5.
            listIndex.setText((position + 1) + "/" + getCount());
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Passed to every displayImage call in this adapter. It casts the view it receives back to
         * PhotoView, which holds because only PhotoViews are loaded with it.
         */
        public SimpleImageLoadingListener simpleImageLoadingListener = new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    // Bitmaps wider than they are tall get FIT_CENTER, and portrait or square ones
                    // keep the view's existing scale type. For example, 1200 by 800 gets
                    // FIT_CENTER, while 800 by 1200 does not.
                    if (loadedImage.getWidth() > loadedImage.getHeight()) {
                        ((PhotoView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    ((PhotoView) view).setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
    }
}
