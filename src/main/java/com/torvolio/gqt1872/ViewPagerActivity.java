/*
 * Shows the pictures of a DrivingRangeCourse passed in the intent extras under "COURSE", one
 * zoomable page per image. onCreate reads the course, sets the title to its name and attaches
 * PictureAdapter only when there is at least one image, so the adapter can read course.getImages()
 * without null checks. Each page loads its image by file name from a fixed base address and shows
 * its description and a page counter. One shared listener shows and hides the activity's single
 * loading spinner.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.model.DrivingRangeCourse;
import com.torvolio.gqt1872.widgets.HackyViewPager;
import com.torvolio.gqt1872.widgets.ViewHolder;

import uk.co.senab.photoview.PhotoView;

/**
 * 课程图片浏览
 */
public class ViewPagerActivity extends BaseActivity implements OnClickListener {

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.viewpager)
	HackyViewPager mViewPager;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	@InjectView(R.id.loading)
	ProgressBar mProgressBar;
	private PictureAdapter mAdapter;
	private DrivingRangeCourse course;
	/**
	 * Start page. It stays 0, so the pager always opens on the first picture.
	 */
	private int mPagerIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);
		ButterKnife.inject(this);
		addActivity(this);
		Bundle mBundle = this.getIntent().getExtras();
		if (mBundle != null) {
			course = (DrivingRangeCourse) mBundle.get("COURSE");
			if (course != null) mTopTitle.setText(course.getName());
			// With no extras, no course or an empty image list, no adapter is set and the pager
			// stays empty.
			if (course != null && course.getImages() != null
					&& course.getImages().size() > 0) {
				mAdapter = new PictureAdapter();
				mViewPager.setAdapter(mAdapter);
				mViewPager.setCurrentItem(mPagerIndex);
			}
		}

	}

	@Override
	protected void initViews() {
		super.initViews();
		mLeftBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			break;
		}
	}

	class PictureAdapter extends PagerAdapter {
		private ImageLoader imageLoader = ImageLoader.getInstance();

		public PictureAdapter() {

		}

		@Override
		public int getCount() {
			// Relies on onCreate having checked that course and its image list are non-null before
			// this adapter was created.
			return course.getImages().size();
		}

		@SuppressLint("InflateParams")
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			// Inflated without a parent; the full-size layout params are given when the page is
			// added to the container below.
			View view = getLayoutInflater().inflate(R.layout.view_pager_pictuer, null);
			PhotoView imageView = ViewHolder.get(view, R.id.photo_view);
			TextView content = ViewHolder.get(view, R.id.photo_view_content);
			TextView currentPage = ViewHolder.get(view, R.id.current_page);
			TextView totalPage = ViewHolder.get(view, R.id.total_page);
			imageLoader.displayImage(
					"http://images.example/static/"
							+ course.getImages().get(position).getFileName(),
					imageView, MyApplication.getOptions(),
					simpleImageLoadingListener);
			// The counter is one-based: with three images, position 2 shows 3 and /3.
			currentPage.setText(position + 1 + "");
			totalPage.setText("/" + course.getImages().size());
			container.addView(view, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// A missing description shows as empty text, and the scrolling movement method lets a
			// long description scroll inside the page.
			content.setText(course.getImages().get(position).getDesc()==null? "":course.getImages().get(position).getDesc());
			content.setMovementMethod(ScrollingMovementMethod.getInstance());
			return view;
		}

		/**
		 * One listener serves every page, so the spinner reflects whichever page's load event came
		 * last.
		 */
		public SimpleImageLoadingListener simpleImageLoadingListener = new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				mProgressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				mProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				mProgressBar.setVisibility(View.GONE);
				((PhotoView) view).setImageBitmap(loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				mProgressBar.setVisibility(View.GONE);
			}
		};

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so comparing by identity is
			// enough, and destroyItem removes that same object.
			return view == object;
		}
	}
}
