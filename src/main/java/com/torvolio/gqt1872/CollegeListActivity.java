/*
 * Shows a pull-to-refresh list of merchants, kept in courses, for a chosen city below an
 * auto-scrolling picture pager. The screen also has three sort tabs, a name search, and buttons
 * that open a city picker, a map screen and a detail screen. The tab views drive changeStatus,
 * which marks one tab selected, sets sortway and reloads; the selected state of imgCourseNearest
 * later tells the pull listener which loader to call. The city and sort loaders need cityId, which
 * is only set from the city picker's result, while the name search does not. All loaders write
 * into the one courses list the adapter shows, and playTask steps the pager on mHandler between
 * onResume and onStop.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.DrivingRangeHomeAdapter;
import com.torvolio.gqt1872.adapter.MyPagerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.DrivingRangesCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.City;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.DrivingRangesType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click and item-click listener, so onClick dispatches on the clicked view's id.
 */
public class CollegeListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private MyApplication appContext;
	@InjectView(R.id.course_price)
	ImageView imgCoursePrice;
	@InjectView(R.id.text_nearest)
	TextView tvNearest;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.btn_clear)
	ImageView btnClear;
	@InjectView(R.id.search_name)
	EditText edtName;
	@InjectView(R.id.top_right_btn)
	ImageView mRightBtn;
	@InjectView(R.id.course_evaluation)
	ImageView imgEvaluation;
	@InjectView(R.id.view_location)
	View viewLocation;
	@InjectView(R.id.text_evaluation)
	TextView tvEvaluation;
	@InjectView(R.id.text_price)
	TextView tvPrice;
	@InjectView(R.id.view_price)
	View viewPrice;
	@InjectView(R.id.view_evaluation)
	View viewEvaluation;
	@InjectView(R.id.user_location)
	TextView tvUserLocation;
	@InjectView(R.id.listview)
	PullToRefreshListView mPullToRefreshListView;
	@InjectView(R.id.btn_search)
	ImageView btnSearch;
	@InjectView(R.id.viewpager_indicator)
	CirclePageIndicator mPagerIndicator;
	@InjectView(R.id.viewpager)
	ViewPager mViewPager;
	@InjectView(R.id.course_nearest)
	ImageView imgCourseNearest;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	/**
	 * Inner ListView of mPullToRefreshListView, set in initViews. initData uses it, so initViews
	 * must have run before initData.
	 */
	ListView listView;
	private DrivingRangeHomeAdapter adapter;
	/**
	 * Single backing list shared with the adapter and sent to the map screen. Loaders clear it or
	 * append to it in place.
	 */
	private ArrayList<Merchant> courses = new ArrayList<Merchant>();
	/**
	 * Page number the loaders read. At 1 a successful non-empty result replaces the list, and
	 * above 1 it is appended. Failures and empty results step it back by one but never below 1.
	 * Only the value 1 is ever assigned here.
	 */
	private int mCurrentPage = 1;
	private String cityName = "";
	/**
	 * Stays null until a city is picked in CityActivity. While it is empty, the location tab loads
	 * nothing and the sort tabs only show a toast.
	 */
	private String cityId = null;

	/**
	 * Request code for the detail screen. onActivityResult does not handle it.
	 */
	private static final int ORDERPAY = 5;
	public static final int CITY = 10;

	/**
	 * Set by changeStatus to 1, 2 or 3 for the location, price and evaluation tab, and sent with
	 * every city and sort request.
	 */
	private String sortway = "1";

	/**
	 * Delay in milliseconds between automatic pager steps.
	 */
	private static final int PLAY_INTERVAL = 3000;
	private Handler mHandler = new Handler();
	private int type = 2;
	// 从网络请求回来的图片实体集合
	private List<ViewPagerPic> mPagerList = new ArrayList<ViewPagerPic>();
	private MyPagerAdapter mPagerAdater = null;
	/**
	 * Most recently created instance, returned by getInstance and handed to MyPagerAdapter. It is
	 * never reset to null here.
	 */
	private static CollegeListActivity sInstance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_course_list);
		// Must follow setContentView, because inject searches the layout just set and throws if
		// any annotated view is missing.
		ButterKnife.inject(this);
		addActivity(this);
		sInstance = this;
		mDrivingRangeService = ApiServices.getsDrivingRangeService();
		appContext = MyApplication.getInstance();
		viewPagerImgService = ApiServices.getsViewPagerImgService();
		MobclickAgent.onEvent(this, "train");
	}

	public static CollegeListActivity getInstance() {
		return sInstance;
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText(getResources().getString(R.string.college_list));
		// listView must be set before initListView, which attaches the item listener to it.
		listView = mPullToRefreshListView.getRefreshableView();
		initListView();
		initViewPager();
		viewLocation.setOnClickListener(this);
		viewPrice.setOnClickListener(this);
		viewEvaluation.setOnClickListener(this);

		// Selects the location tab at start. With no city picked yet, this only styles the tabs
		// and sends no request.
		changeStatus(R.id.view_location);

		mLeftBtn.setOnClickListener(this);
		tvUserLocation.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
		mRightBtn.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_location));
		// Only fills the location label. The name from MyApplication does not set cityId, so no
		// list request follows from it.
		if (TextUtils.isEmpty(MyApplication.getsCity())) {
			Toast.makeText(this, "城市定位中，请稍候", Toast.LENGTH_SHORT).show();
		} else {
			cityName = TextUtils.isEmpty(MyApplication.getsCity()) ? ""
					: MyApplication.getsCity();
			// Drops every occurrence of that character from the shown name. The name is only
			// displayed and is never sent with requests.
			if (cityName.contains("市")) {
				cityName = cityName.replace("市", "");
			}
			tvUserLocation.setText(cityName);
		}

		btnSearch.setOnClickListener(this);
		btnClear.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// The adapter gets the same courses list the loaders change, so notifyDataSetChanged after
		// a change is enough to redraw it.
		adapter = new DrivingRangeHomeAdapter(this, courses);
		listView.setAdapter(adapter);

	}

	private DrivingRangeService mDrivingRangeService;

	/**
	 * Loads merchants for the location tab or after a city change, behind a progress dialog that
	 * both callbacks hide. On success, an error result only shows its message, while a non-empty
	 * list replaces courses (page 1) or extends it, and then the adapter is refreshed. Whatever
	 * the branch, an empty courses list afterwards also shows the no-colleges toast, so an error
	 * result on an empty list shows two toasts.
	 */
	private void loadDrivingRangeCourses(String cityId) {
		DialogUtils.showProgressDialog(this, "数据加载中...");
		mDrivingRangeService.loadDrivingRanges(sortway, appContext.getLatitude(), appContext.getLongitude(), cityId, "5", new DrivingRangesCallBack<DrivingRangesType>(this) {
			@Override
			public void success(DrivingRangesType drivingRangesType, Response response) {
				mPullToRefreshListView.onRefreshComplete();
				DialogUtils.hideProgressDialog();
				if (!drivingRangesType.isResult()) {
					if (mCurrentPage > 1) {
						mCurrentPage--;
					}
					Toast.makeText(CollegeListActivity.this, drivingRangesType.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					if (drivingRangesType.getDrivingRangeCourses() != null&& drivingRangesType.getDrivingRangeCourses().size() > 0) {
						if (mCurrentPage == 1) {
							courses.clear();
						}
						courses.addAll(drivingRangesType.getDrivingRangeCourses());
					} else {
						if (mCurrentPage > 1) {
							mCurrentPage--;
						}
					}
					adapter.setData(courses);
					adapter.notifyDataSetChanged();
				}
				if (courses == null || courses.size() == 0) {
					Toast.makeText(CollegeListActivity.this,
							"很抱歉，该城市暂时没有可预订的学院，我们会更加努力补充您的需求。",
							Toast.LENGTH_SHORT)
							.show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				mPullToRefreshListView.onRefreshComplete();
				DialogUtils.hideProgressDialog();
				if (mCurrentPage > 1) {
					mCurrentPage--;
				}
				String errorMsg = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(CollegeListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();


			}
		});



	}

	private void initListView() {
		// OnRefreshListener2 gives separate pull-down and pull-up calls. Both reset to page 1 and
		// reload, so pulling up repeats the first page rather than fetching another.
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				mCurrentPage = 1;
				// The location tab's selected state picks the loader. Location needs cityId and
				// otherwise just ends the pull, while the other tabs reload with the current
				// sortway.
				if (imgCourseNearest.isSelected()) {
					if (!TextUtils.isEmpty(cityId)) {
						loadDrivingRangeCourses(cityId);
					} else {
						mPullToRefreshListView.onRefreshComplete();
					}
				} else {
					loadDrivingRangeBySort(sortway);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mCurrentPage = 1;
				if (imgCourseNearest.isSelected()) {
					if (!TextUtils.isEmpty(cityId)) {
						loadDrivingRangeCourses(cityId);
					} else {
						mPullToRefreshListView.onRefreshComplete();
					}
				} else {
					loadDrivingRangeBySort(sortway);
				}

			}
		});

		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		Intent goIntent = new Intent(this, DrivingRangeDetailActivity.class);
		// Position 0 is taken by a header row ahead of the data, so `position - 1` is the index
		// into `courses`.
		goIntent.putExtra("COURSE", courses.get(position - 1));

		startActivityForResult(goIntent, ORDERPAY);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_location:
			Intent go = new Intent(this, CityActivity.class);

			startActivityForResult(go, CITY);

			break;
		case R.id.btn_search:
			if (TextUtils.isEmpty(edtName.getText())) {
				Toast.makeText(this, "请输入学院名称！", Toast.LENGTH_SHORT).show();
			} else {
				loadSearchResult();
			}

			break;
		case R.id.btn_clear:
			edtName.setText("");
			break;
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.top_right_btn:
			Intent goMap = new Intent(this, CourseLocationActivity.class);
			// Sends the whole current list and the shown city name to the map screen. With nothing
			// loaded, the list is empty.
			goMap.putExtra("COURSE", courses);
			goMap.putExtra("title", tvUserLocation.getText().toString());
			goMap.putExtra("from", "5");
			startActivity(goMap);

			break;
		case R.id.view_evaluation:
			// Resets the page before changeStatus so the reload replaces the list instead of
			// appending to it.
			mCurrentPage = 1;
			changeStatus(R.id.view_evaluation);
			break;
		case R.id.view_price:
			mCurrentPage = 1;
			changeStatus(R.id.view_price);
			break;
		case R.id.view_location:
			mCurrentPage = 1;
			changeStatus(R.id.view_location);
			break;
		}

	}

	/**
	 * Makes the given tab current: only its icon is selected and only its label turns green. Its
	 * view is disabled so tapping it again does nothing, and the other two are re-enabled. Price
	 * and evaluation reload by sort at once, while location reloads only when a city is set. An id
	 * other than these three is ignored.
	 */
	private void changeStatus(int id) {
		switch (id) {
		case R.id.view_evaluation: {
			imgCourseNearest.setSelected(false);
			tvNearest.setTextColor(getResources().getColor(
					R.color.color_text_gray));
			imgCoursePrice.setSelected(false);
			tvPrice.setTextColor(getResources().getColor(
					R.color.color_text_gray));

			imgEvaluation.setSelected(true);
			tvEvaluation.setTextColor(getResources().getColor(
					R.color.color_green));

			viewLocation.setEnabled(true);
			viewPrice.setEnabled(true);
			viewEvaluation.setEnabled(false);

			sortway = "3";
			loadDrivingRangeBySort(sortway);
		}
			break;
		case R.id.view_price: {
			imgCourseNearest.setSelected(false);
			tvNearest.setTextColor(getResources().getColor(
					R.color.color_text_gray));

			imgCoursePrice.setSelected(true);
			tvPrice.setTextColor(getResources().getColor(R.color.color_green));

			imgEvaluation.setSelected(false);
			tvEvaluation.setTextColor(getResources().getColor(
					R.color.color_text_gray));

			viewLocation.setEnabled(true);
			viewPrice.setEnabled(false);
			viewEvaluation.setEnabled(true);

			sortway = "2";
			loadDrivingRangeBySort(sortway);
		}
			break;
		case R.id.view_location: {
			imgCourseNearest.setSelected(true);
			tvNearest.setTextColor(getResources().getColor(R.color.color_green));
			imgCoursePrice.setSelected(false);
			tvPrice.setTextColor(getResources().getColor(
					R.color.color_text_gray));

			imgEvaluation.setSelected(false);
			tvEvaluation.setTextColor(getResources().getColor(
					R.color.color_text_gray));

			viewLocation.setEnabled(false);
			viewPrice.setEnabled(true);
			viewEvaluation.setEnabled(true);
			sortway = "1";
			if (!TextUtils.isEmpty(cityId)) {
				loadDrivingRangeCourses(cityId);
			}
		}
			break;
		}

	}

	// 按按钮排序时排序
	private void loadDrivingRangeBySort(String sortWay) {
		// Without a city no request is sent; only the toast is shown and a pull is ended.
		if (TextUtils.isEmpty(cityId)) {
			mPullToRefreshListView.onRefreshComplete();
			Toast.makeText(CollegeListActivity.this, "当前城市无学院！",
					Toast.LENGTH_SHORT).show();
		} else {

			// Unlike loadDrivingRangeCourses, this shows no progress dialog and no empty-list
			// toast. The adapter is only notified when rows arrive, so an empty result leaves the
			// previous rows on screen.
			mDrivingRangeService.loadDrivingRangesBySort(sortWay, appContext.getLatitude(), appContext.getLongitude(), cityId, "5", new DrivingRangesCallBack<DrivingRangesType>(this) {

				@Override
				public void success(DrivingRangesType drivingRangesType, Response response) {
					mPullToRefreshListView.onRefreshComplete();
					if (!drivingRangesType.isResult()) {
						if (mCurrentPage > 1) {
							mCurrentPage--;
						}
						Toast.makeText(CollegeListActivity.this, drivingRangesType.getMessage(), Toast.LENGTH_SHORT).show();
					} else {
						if (drivingRangesType.getDrivingRangeCourses() != null && drivingRangesType.getDrivingRangeCourses().size() > 0) {
							if (mCurrentPage == 1) {
								courses.clear();
							}
							courses.addAll(drivingRangesType.getDrivingRangeCourses());
							adapter.setData(courses);
							adapter.notifyDataSetChanged();
						} else {
							if (mCurrentPage > 1) {
								mCurrentPage--;
							}
						}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					mPullToRefreshListView.onRefreshComplete();
					if (mCurrentPage > 1) {
						mCurrentPage--;
					}
					String errorMsg = RetrofitErrorHelp.getRetrofitErrorMessage(error);
					Toast.makeText(CollegeListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	// 关键字查询
	private void loadSearchResult() {
		mCurrentPage = 1;
		// Sends the typed name with the device position, but not cityId or sortway. A hit replaces
		// courses wholesale, while an empty or failed search keeps the old rows and only shows a
		// toast. No dialog is shown and the pull state is not touched.
		mDrivingRangeService.searchMerchant("5", edtName.getText().toString(), MyApplication.getInstance().getLatitude(), MyApplication.getInstance().getLongitude(), new DrivingRangesCallBack<DrivingRangesType>(this) {
			@Override
			public void success(DrivingRangesType drivingRangesType, Response response) {
				if (!drivingRangesType.isResult()) {
					Toast.makeText(CollegeListActivity.this, drivingRangesType.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					if (drivingRangesType.getDrivingRangeCourses() != null && drivingRangesType.getDrivingRangeCourses().size() > 0) {
						courses.clear();
						courses.addAll(drivingRangesType.getDrivingRangeCourses());
						adapter.setData(courses);
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(CollegeListActivity.this, "搜索无此学院!", Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				String errorMsg = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(CollegeListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// ViewPager开始

	private ViewPagerImgService viewPagerImgService;

	private void initViewPager() {
		// success builds the pager only from a non-empty result. A failure or an empty reply
		// leaves the pager without an adapter and playTask without pictures.
		viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
			@Override
			public void success(ViewPagerPicType viewPagerPicType, Response response) {
				if (!viewPagerPicType.isResult()) {
					Toast.makeText(MainActivity.getInstance(), viewPagerPicType.getMessage(), Toast.LENGTH_SHORT).show();
				} else {
					List<ViewPagerPic> viewPagerPics = viewPagerPicType.getViewPagerPics();
					if (viewPagerPics != null && viewPagerPics.size() > 0) {
						mPagerList.clear();
						mPagerList.addAll(viewPagerPics);

						mPagerAdater = new MyPagerAdapter(sInstance);
						mPagerAdater.setmPagerList(mPagerList);

						mViewPager.setAdapter(mPagerAdater);
						mPagerIndicator.setViewPager(mViewPager);
						// With a single picture the dots are hidden. INVISIBLE keeps their space
						// in the layout.
						if (mPagerList.size() < 2) {
							mPagerIndicator.setVisibility(View.INVISIBLE);
						}
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				String errorMsg = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(MainActivity.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Advances the pager by one and wraps after the last picture, so with 3 pictures the current
	 * item goes 0 to 1 to 2 to 0. It reposts itself only while pictures exist. If it fires before
	 * getPics returns, the cycle stops until the next onResume.
	 */
	private Runnable playTask = new Runnable() {

		@Override
		public void run() {
			if (mPagerList != null && mPagerList.size() > 0) {
				int nextIndex = mViewPager.getCurrentItem();
				if (nextIndex != mPagerList.size() - 1) {
					nextIndex++;
				} else {
					nextIndex = 0;
				}
				// Moves the pager through the indicator, which initViewPager bound to mViewPager.
				mPagerIndicator.setCurrentItem(nextIndex);
				mHandler.postDelayed(playTask, PLAY_INTERVAL);
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Removing first keeps a single chain of posts running when onResume repeats without an
		// onStop in between.
		mHandler.removeCallbacks(playTask);
		mHandler.postDelayed(playTask, PLAY_INTERVAL);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the cycle while the screen is hidden; onResume starts it again.
		mHandler.removeCallbacks(playTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick changes nothing. Only the `CITY` request is handled here.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case CITY:
				// The extras must hold a City under "city". Its server id becomes cityId, which
				// unlocks every city-bound load from here on.
				if (data.getExtras() != null
						&& data.getExtras().containsKey("city")) {
					City city = (City) data.getExtras().get("city");

					cityId = city.getServerId();

					cityName = city.getName();
					tvUserLocation.setText(cityName);
					// The old city's rows are cleared and drawn empty before the new request, so
					// they never show under the new city's name. The reload always uses the
					// location loader with the current sortway, whichever tab is selected.
					courses.clear();
					adapter.notifyDataSetChanged();
					loadDrivingRangeCourses(cityId);
				}
				break;

			}
		}

	}

}
