/*
 * Shows a three-page welcome carousel with a dot indicator and leads into MainActivity from the
 * last page. onCreate inflates the layout and binds the indicator and pager. onStart then gives
 * the pager a fresh WelcomePageAdapter, styles the indicator and attaches it. Each page is a
 * full-size image whose bitmap is decoded once and reused through a weak reference while it stays
 * in memory. Tapping the last page starts MainActivity, stores the first-run flag as false and
 * finishes this screen.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseFragmentActivity;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;

public class PromptActivity extends BaseFragmentActivity {

    @InjectView(R.id.viewpager_indicator)
    CirclePageIndicator indicator;

    @InjectView(R.id.view_page)
    ViewPager mViewPager;

    private WelcomePageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prompt);
        // Fills indicator and mViewPager. onStart uses both, so this must come after
        // setContentView.
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter = new WelcomePageAdapter();
        mViewPager.setAdapter(adapter);
        // The radius below is given in dp: with a density of 2.0, 4 * 2.0 gives an 8-pixel dot.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        indicator.setRadius(4 * density);
        indicator.setPageColor(this.getResources().getColor(R.color.white));
        indicator.setFillColor(Color.GRAY);
        indicator.setStrokeColor(this.getResources().getColor(R.color.white));
        // The indicator takes its page count from the pager's adapter, so it is attached only
        // after setAdapter above.
        indicator.setViewPager(mViewPager);
    }


    public class WelcomePageAdapter extends PagerAdapter {
        /**
         * Keyed by page position. The weak values let the bitmaps be reclaimed under memory
         * pressure, after which instantiateItem decodes them again.
         */
        private SparseArray<WeakReference<Bitmap>> bitmapCache = new SparseArray<>(
                5);

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            ImageView image = new ImageView(container.getContext());
            // A just-created LinearLayout has no layout params yet, so the branch below supplies
            // MATCH_PARENT params, which the image then uses.
            ViewGroup.LayoutParams params = page.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            }
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            WeakReference<Bitmap> cachedRef = bitmapCache.get(position);
            if ((cachedRef != null && cachedRef.get() != null)) {
                image.setImageBitmap(cachedRef.get());
            } else {
                Bitmap bitmap = loadBitmap(position);
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                    bitmapCache.put(position, new WeakReference<Bitmap>(bitmap));
                }
            }
            page.addView(image);

            // With getCount() at 3, only position 2 gets the click handler that ends the carousel.
            if (position == this.getCount() - 1) {
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PromptActivity.this, MainActivity.class);
                        PromptActivity.this.startActivity(intent);
                        // The flag is written after MainActivity is started and before this
                        // activity finishes. commit blocks until the preference is saved.
                        setIsFirstRunning(false);
                        PromptActivity.this.finish();
                    }
                });
            }

            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return (view == (LinearLayout) object);
        }

        /**
         * Decodes one of three drawables for positions 0 to 2. Any other index returns null, which
         * leaves the page image empty.
         */
        private Bitmap loadBitmap(int index) {
            Bitmap bitmap = null;
            switch (index) {

                case 0:
                    bitmap = BitmapFactory.decodeResource(PromptActivity.this
                            .getResources(), R.drawable.new_welcome_1);
                    break;

                case 1:
                    bitmap = BitmapFactory.decodeResource(PromptActivity.this
                            .getResources(), R.drawable.new_welcome_2);
                    break;

                case 2:
                    bitmap = BitmapFactory.decodeResource(PromptActivity.this
                            .getResources(), R.drawable.new_welcome_3);
                    break;

                default:
                    break;
            }
            return bitmap;

        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view added by instantiateItem. Its bitmap stays in the weak
            // cache until it is reclaimed.
            container.removeView((View) object);
        }


    }

    /**
     * 记录是否首次运行
     *
     * @param isFirstRunning
     */
    public void setIsFirstRunning(boolean isFirstRunning) {

        // Stores the flag under the key "item" in the private preference file named
        // isFirstRunning.
        SharedPreferences mySharePreferences = this.getSharedPreferences(
                "isFirstRunning", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePreferences.edit();

        editor.putBoolean("item", isFirstRunning);
        editor.commit();
    }
}
