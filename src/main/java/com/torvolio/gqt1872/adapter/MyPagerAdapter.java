/*
 * Supplies carousel pages built on demand. Each page is a new ImageView that shows one picture
 * through the shared image loader, and a tap on it starts AdvActivity with that picture's link and
 * name. The ImageView itself is returned as the page key, so isViewFromObject compares by identity
 * and destroyItem removes that same view from the container.
 */
package com.torvolio.gqt1872.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torvolio.gqt1872.AdvActivity;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.utils.ImageTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel pages: one picture each; a tap opens its web page in AdvActivity.
 */
public class MyPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ViewPagerPic> mPagerList = new ArrayList<ViewPagerPic>();

    public MyPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and does not notify the pager; notifyDataSetChanged
     * must follow for the page count to update.
     */
    public void setmPagerList(List<ViewPagerPic> pagerList) {
        mPagerList = pagerList;
    }

    @Override
    public int getCount() {
        return mPagerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ViewPagerPic pic = mPagerList.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is a path joined to a fixed image root; the shared display options show a
        // placeholder while loading, for an empty URI and on failure.
        ImageLoader.getInstance().displayImage("http://images.example/static/" + pic.getCover(), imageView,
                MyApplication.getOptions(), ImageTools.getAnimateFirstDisplayListener());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvActivity.class);
                intent.putExtra("url", pic.getImageurl());
                intent.putExtra("name", pic.getName());
                mContext.startActivity(intent);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
