/*
 * Lists driving ranges for one province under a picture banner that turns by itself, and lets the
 * user switch among three sort tabs, search by name, pick another province, and open a range's
 * details or a map. ButterKnife binds the views in onCreate. initViews wires the listeners, starts
 * the banner request and selects the location tab, whose changeStatus call starts the first list
 * load; initData builds the adapter over the shared courses list that every loader fills.
 * provinceId, sortway and mCurrentPage are shared state read by the refresh listener and the tab
 * handlers. Between onResume and onStop a handler task turns the banner every PLAY_INTERVAL
 * milliseconds.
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
import com.torvolio.gqt1872.callback.ProvinceInfoCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.Province;
import com.torvolio.gqt1872.model.ProvinceInfo;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.DrivingRangesType;
import com.torvolio.gqt1872.modeltype.ProvinceInfoType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.MyPreferenceManager;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One onItemClick opens details for list rows, and one onClick switch serves the tabs, search,
 * clear, back, map and province label.
 */
public class DrivingRangeLocationListActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener {
	@InjectView(R.id.view_evaluation)
	View viewEvaluation;
	@InjectView(R.id.view_price)
	View viewPrice;
	@InjectView(R.id.user_location)
	TextView tvUserLocation;
	@InjectView(R.id.text_price)
	TextView tvPrice;
	@InjectView(R.id.btn_search)
	ImageView btnSearch;
	@InjectView(R.id.course_nearest)
	ImageView imgCourseNearest;
	@InjectView(R.id.viewpager)
	ViewPager mViewPager;
	@InjectView(R.id.course_price)
	ImageView imgCoursePrice;
	@InjectView(R.id.listview)
	PullToRefreshListView mPullToRefreshListView;
	@InjectView(R.id.top_title_view)
    TextView mTopTitle;
	@InjectView(R.id.course_evaluation)
	ImageView imgEvaluation;
	@InjectView(R.id.text_evaluation)
	TextView tvEvaluation;
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.viewpager_indicator)
	CirclePageIndicator mPagerIndicator;
	@InjectView(R.id.text_nearest)
	TextView tvNearest;
	@InjectView(R.id.top_right_btn)
	ImageView mRightBtn;
	@InjectView(R.id.view_location)
	View viewLocation;
	@InjectView(R.id.search_name)
	EditText edtName;
	@InjectView(R.id.btn_clear)
	ImageView btnClear;
	
	/**
	 * The inner ListView of mPullToRefreshListView, taken in initViews; it carries the adapter and
	 * the row click listener.
	 */
	ListView listView;
	private MyPreferenceManager mPreferenceManager;
	/**
	 * Static handle set in onCreate. onDestroy clears it only while it still points at this
	 * instance, so the destroy of an older activity does not wipe a newer one.
	 */
	private static DrivingRangeLocationListActivity sInstance = null;
	/**
	 * The one list that the adapter shows, every loader fills, and the map intent sends whole; row
	 * clicks index into it.
	 */
	private ArrayList<Merchant> courses = new ArrayList<Merchant>();
	private DrivingRangeHomeAdapter adapter;
	/**
	 * Reset to 1 before loads, and lowered only while above 1 when a load fails or returns
	 * nothing. Every request sends the page as the literal "1", so this value only decides whether
	 * a successful load clears the list before adding to it.
	 */
	private int mCurrentPage = 1;
	private String provinceName = "";
	/**
	 * Stays null until the location lookup or the province picker supplies it. While empty,
	 * location loads go through getCityInfo and sorted loads only show a toast and end a pull.
	 */
	private String provinceId = null;
	/**
	 * "1" for the location tab, "2" for price and "3" for evaluation, as changeStatus sets it; it
	 * is sent to the service unchanged.
	 */
	private String sortway = "1";
	private MyApplication appContext;
	/**
	 * Created during construction on the main thread, so playTask runs on the UI thread and may
	 * touch the views.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Request code for the province picker; onActivityResult acts on it.
	 */
	public static final int PROVINCE = 10;
	/**
	 * Request code for the detail screen. onActivityResult has no case for it, so that result
	 * reaches only the default branch.
	 */
	private static final int ORDERPAY = 5;
	/**
	 * Delay in milliseconds between two banner turns.
	 */
	private static final int PLAY_INTERVAL = 3000;
	/**
	 * Sent to getPics when the banner pictures are requested.
	 */
	private int type = 2;
	// pager
	private List<ViewPagerPic> mPagerList = new ArrayList<ViewPagerPic>();
	private MyPagerAdapter mPagerAdater = null;
	private ViewPagerImgService viewPagerImgService;
	private DrivingRangeService mDrivingRangeService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.inject, because inject throws as soon as any
		// required view is missing.
		setContentView(R.layout.acitivity_course_list);
		ButterKnife.inject(this);
		addActivity(this);
		sInstance = this;
		mDrivingRangeService = ApiServices.getsDrivingRangeService();
		appContext = MyApplication.getInstance();
		viewPagerImgService = ApiServices.getsViewPagerImgService();
		mPreferenceManager = MyPreferenceManager.getInstance(this);
		MobclickAgent.onEvent(this,"train");
	}
	public static DrivingRangeLocationListActivity getInstance() {
		return sInstance;
	}
	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("高尔夫练习场");
		// Taken before initListView, which sets the row click listener on it.
		listView = mPullToRefreshListView.getRefreshableView();
		initListView();
		initViewPager();
		
		viewLocation.setOnClickListener(this);
		viewPrice.setOnClickListener(this);
		viewEvaluation.setOnClickListener(this);
		// Selecting the location tab starts the first load. provinceId is still null at this
		// point, so it goes through getCityInfo.
		changeStatus(R.id.view_location);
		mLeftBtn.setOnClickListener(this);
		tvUserLocation.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
		mRightBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_location));
		// 城市信息
		if (TextUtils.isEmpty(MyApplication.getsProvince())) {
			Toast.makeText(this, "城市定位中，请稍候", Toast.LENGTH_SHORT).show();
		} else {
			provinceName = TextUtils.isEmpty(MyApplication.getsProvince()) ? "" : MyApplication.getsProvince();
			if(provinceName.contains("省")){
				provinceName = provinceName.replace("省", "");
			}
			tvUserLocation.setText(provinceName);
			mPreferenceManager.writeString("provinceName", provinceName);
		}
		btnSearch.setOnClickListener(this);
		btnClear.setOnClickListener(this);
	}
	@Override
	protected void initData() {
		super.initData();
		adapter = new DrivingRangeHomeAdapter(this, courses);
		listView.setAdapter(adapter);
	}
	/**
	 * Asks the service for the province at the application's current latitude and longitude. A
	 * provinceId of "0" means no ranges there and only shows a toast. Any other id starts
	 * loadDrivingRangeCourses and is then kept with its name. A null info or null id changes
	 * nothing beyond ending the pull.
	 */
	private void getCityInfo(){
		mDrivingRangeService.loadCurrentProvinceInfo(appContext.getLatitude(), appContext.getLongitude(),new ProvinceInfoCallBack<ProvinceInfoType>(null) {

					@Override
					public void success(
							ProvinceInfoType data,
							Response response) {
						// Ends the pull indicator before any branch, so it stops even when nothing
						// else happens.
						mPullToRefreshListView.onRefreshComplete();
						if (!data.isResult()) {
							Toast.makeText(DrivingRangeLocationListActivity.this,
									data.getMessage(),
									Toast.LENGTH_SHORT).show();
						} else {
							ProvinceInfo info = data
									.getProvinceInfo();
							if (info != null
									&& info.getProvinceId() != null) {
								if (info.getProvinceId()
										.equals("0")) {
									Toast.makeText(DrivingRangeLocationListActivity.this,
											"当前城市无练习场！",
											Toast.LENGTH_SHORT)
											.show();
								} else {
									// The load gets the id as an argument, so storing provinceId
									// after the call does not change this request. Later refreshes
									// and tab switches then skip getCityInfo.
									loadDrivingRangeCourses(info.getProvinceId());
									provinceId = info.getProvinceId();
									provinceName = info.getProvince_name();
								}
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						mPullToRefreshListView.onRefreshComplete();
						String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(DrivingRangeLocationListActivity.this, errorMessage,
								Toast.LENGTH_SHORT).show();
					}
				});
	}
	/**
	 * 加载数据
	 */
	private void loadDrivingRangeCourses(String provinceId){
		// Shows a progress dialog that both callbacks hide. The request sends the current sortway,
		// the coordinates, the given province and page "1".
		DialogUtils.showProgressDialog(this, "数据加载中...");
		mDrivingRangeService.loadDrivingRanges(sortway, 
				appContext.getLatitude(),appContext.getLongitude(), provinceId,"1", new DrivingRangesCallBack<DrivingRangesType>(this)
						{
							@Override
							public void success(DrivingRangesType data,
									Response response) {
								mPullToRefreshListView.onRefreshComplete();
								DialogUtils.hideProgressDialog();
								if (!data
										.isResult()) {
									// Steps the page back after a failed result, so a later load
									// counts from the page that last succeeded.
									if(mCurrentPage > 1){
										mCurrentPage--;
									}
									Toast.makeText(DrivingRangeLocationListActivity.this, data.getMessage(),
											Toast.LENGTH_SHORT)
											.show();
								} else {
									if ((data
											.getDrivingRangeCourses() != null)
											&& (data
													.getDrivingRangeCourses()
													.size() > 0)) {
										// Page 1 replaces the list and later pages append to it.
										// For example, after a tab switch sets the page to 1, ten
										// returned ranges replace whatever rows were shown.
										if(mCurrentPage ==1){
											courses.clear();
										}
										
										courses.addAll(data
												.getDrivingRangeCourses());
									} else {
										// An empty result leaves the current rows in place and
										// only steps the page back.
										if(mCurrentPage > 1){
											mCurrentPage--;
										}
									}
									adapter.setData(courses);
									adapter.notifyDataSetChanged();
								}
								// Runs after both branches. A failed result on an empty list
								// therefore shows the server message and then this no-ranges
								// message.
								if(courses == null || courses.size() == 0){
									Toast.makeText(DrivingRangeLocationListActivity.this, 
											"很抱歉，该城市暂时没有可预订的练习场，我们会更加努力补充您的需求。", Toast.LENGTH_SHORT).show();
								}
							}

							@Override
							public void failure(
									RetrofitError error) {
								mPullToRefreshListView.onRefreshComplete();
								DialogUtils.hideProgressDialog();
								// The page is stepped back on network failure just as on a failed
								// result.
								if(mCurrentPage > 1){
									mCurrentPage--;
								}
								String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
								Toast.makeText(
										DrivingRangeLocationListActivity.this,
										errorMessage,
										Toast.LENGTH_SHORT).show();
							}
					
				});
	}
	private void initListView() {
		// Both pull directions reset the page to 1 and reload the active tab. The location tab
		// uses the province loader, or getCityInfo while no province is known; the other tabs use
		// loadDrivingRangeBySort with the current sortway.
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mCurrentPage = 1;
				if(imgCourseNearest.isSelected()){
					if (TextUtils.isEmpty(provinceId)) {
						getCityInfo();
					}else{
						loadDrivingRangeCourses(provinceId);
					}
				}else{
					loadDrivingRangeBySort(sortway);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mCurrentPage = 1;
				if(imgCourseNearest.isSelected()){
					if (TextUtils.isEmpty(provinceId)) {
						getCityInfo();
					}else{
						loadDrivingRangeCourses(provinceId);
					}
				}else{
					loadDrivingRangeBySort(sortway);
				}
			}

		});

		listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position counts one leading row before the first course, so position 1 maps to
		// courses.get(0).
		Intent goIntent = new Intent(this,DrivingRangeDetailActivity.class);
		goIntent.putExtra("COURSE", courses.get(position-1));
		startActivityForResult(goIntent, ORDERPAY);
	}
	@Override
	public void onClick(View v) {
		Intent goCity;
		switch (v.getId()) {
		case R.id.user_location:
			// The picker gets the current province name, and its result returns under PROVINCE.
			// The search text is cleared at the same time.
			goCity = new Intent(this,ProvinceActivity.class);
			goCity.putExtra("proName", provinceName);
			startActivityForResult(goCity,PROVINCE);
			edtName.setText("");
			break;
		case R.id.btn_search:
			// An empty search box only shows a toast; no request is sent.
			if (TextUtils.isEmpty(edtName.getText())) {
				Toast.makeText(this, "请输入练习场名称！", Toast.LENGTH_SHORT).show();
			} else {
				loadSearchResult();
			}
			break;
		case R.id.btn_clear://清除文本框中数据
			edtName.setText("");
			break;
		case R.id.top_left_btn:
			onBackPressed();
			finish();
			break;
		case R.id.top_right_btn:
			Intent goMap = new Intent(this,CourseLocationActivity.class);
			// The whole course list goes to the map screen, along with the label text as its title
			// and "from" set to "1".
			goMap.putExtra("COURSE", courses);
			goMap.putExtra("title", tvUserLocation.getText().toString());
			goMap.putExtra("from", "1");
			startActivity(goMap);
			break;
		case R.id.view_evaluation:
			// Each tab click resets the page and lets changeStatus reload the list for that tab.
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
		default:
			break;
		}
	}
	/**
	 * Marks the chosen tab's icon as selected with green text and the other two as gray. It
	 * disables the chosen tab's view, so tapping that tab again does not reach onClick, then sets
	 * sortway and loads. imgCourseNearest.isSelected() is what the refresh listener later checks
	 * to pick a loader.
	 */
	private void changeStatus(int id) {
		switch (id) {
		case R.id.view_evaluation:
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
			break;
		case R.id.view_price:
			imgCourseNearest.setSelected(false);
			tvNearest.setTextColor(getResources().getColor(
					R.color.color_text_gray));
			imgCoursePrice.setSelected(true);
			tvPrice.setTextColor(getResources()
					.getColor(R.color.color_green));
			imgEvaluation.setSelected(false);
			tvEvaluation.setTextColor(getResources().getColor(
					R.color.color_text_gray));
			viewLocation.setEnabled(true);
			viewPrice.setEnabled(false);
			viewEvaluation.setEnabled(true);
			sortway = "2";
			loadDrivingRangeBySort(sortway);
			break;
		case R.id.view_location:
			imgCourseNearest.setSelected(true);
			tvNearest.setTextColor(getResources()
					.getColor(R.color.color_green));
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
			// The location tab loads by province, and needs the location lookup first while
			// provinceId is empty.
			if (TextUtils.isEmpty(provinceId)) {
				getCityInfo();
			}else{
				loadDrivingRangeCourses(provinceId);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 按排序方式加载练习场数据
	 */
	private void loadDrivingRangeBySort(String sortWay){
		// No request is sent without a province; the toast and the end of a pull are the only effects.
		if(TextUtils.isEmpty(provinceId)){
			mPullToRefreshListView.onRefreshComplete();
			Toast.makeText(this, "当前城市无练习场！", Toast.LENGTH_SHORT).show();
		}else{
			// Sends the given sort, the coordinates, the province and page "1". Unlike
			// loadDrivingRangeCourses, it shows no progress dialog and no empty-list message.
			mDrivingRangeService.loadDrivingRangesBySort(sortWay, 
					appContext.getLatitude(),appContext.getLongitude(), provinceId,"1", new DrivingRangesCallBack<DrivingRangesType>(this)
					{
						@Override
						public void success(DrivingRangesType data,
								Response response) {
							mPullToRefreshListView.onRefreshComplete();
							if (!data
									.isResult()) {
								if(mCurrentPage > 1){
									mCurrentPage--;
								}
								Toast.makeText(DrivingRangeLocationListActivity.this, data.getMessage(),
										Toast.LENGTH_SHORT)
										.show();
							} else {
								if ((data
										.getDrivingRangeCourses() != null)
										&& (data
												.getDrivingRangeCourses()
												.size() > 0)) {
									// Page 1 replaces the list and later pages append. The adapter
									// is refreshed only when ranges came back.
									if(mCurrentPage ==1){
										courses.clear();
									}
									
									courses.addAll(data
											.getDrivingRangeCourses());
									adapter.setData(courses);
									adapter.notifyDataSetChanged();
								} else {
									// An empty result keeps the old rows, which may still come
									// from the previous tab.
									if(mCurrentPage > 1){
										mCurrentPage--;
									}
								}
								
							}
						}

						@Override
						public void failure(
								RetrofitError error) {
							mPullToRefreshListView.onRefreshComplete();
							if(mCurrentPage > 1){
								mCurrentPage--;
							}
							String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
							Toast.makeText(
									DrivingRangeLocationListActivity.this,
									errorMessage,
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}
	/**
	 * Searches by the typed name and the coordinates, with no province or sort. A non-empty result
	 * always replaces the list. An empty result keeps the list and shows a not-found message. It
	 * neither ends a pull nor changes the selected tab.
	 */
	private void loadSearchResult() {
		mCurrentPage = 1;
		mDrivingRangeService.searchMerchant("1", edtName
				.getText().toString(), MyApplication.getInstance().getLatitude(), MyApplication.getInstance().getLongitude(),new DrivingRangesCallBack<DrivingRangesType>(this)  {
					@Override
					public void success(
							DrivingRangesType data,
							Response response) {
						if (!data.isResult()) {
							Toast.makeText(DrivingRangeLocationListActivity.this,
									data.getMessage(),
									Toast.LENGTH_SHORT)
									.show();
						} else {
							if ((data
									.getDrivingRangeCourses() != null)
									&& (data
											.getDrivingRangeCourses()
											.size() > 0)) {
								
								courses.clear();
								
								courses.addAll(data
										.getDrivingRangeCourses());
								adapter.setData(courses);
								adapter.notifyDataSetChanged();
							}else{
								Toast.makeText(
										DrivingRangeLocationListActivity.this,
										"搜索无此练习场!",
										Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void failure(
							RetrofitError error) {
						String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
						Toast.makeText(DrivingRangeLocationListActivity.this, errorMessage,
								Toast.LENGTH_SHORT).show();
					}

				});
	}
	private void initViewPager() {
		// The banner request runs once from initViews. Every later banner change comes from
		// playTask.
		viewPagerImgService.getPics(type, new ViewPagerPicCallBack<ViewPagerPicType>(null) {
			@Override
			public void success(ViewPagerPicType data,
					Response response) {
				if (data.isResult()) {
					List<ViewPagerPic> viewPagerPics = data
							.getViewPagerPics();
					if (viewPagerPics != null
							&& viewPagerPics.size() > 0) {
						
						// Each success replaces the picture list and builds a new adapter, then
						// binds the indicator to the pager. With only one picture the indicator is
						// hidden but keeps its space.
						mPagerList.clear();
						mPagerList.addAll(viewPagerPics);
						mPagerAdater = new MyPagerAdapter(DrivingRangeLocationListActivity.this);
						mPagerAdater.setmPagerList(mPagerList);
						mViewPager.setAdapter(mPagerAdater);
						mPagerIndicator.setViewPager(mViewPager);
						if(mPagerList.size() <2) {
							mPagerIndicator.setVisibility(View.INVISIBLE);
						}
					}
				} else {
					Toast.makeText(MainActivity.getInstance(), data.getMessage(),
							Toast.LENGTH_SHORT).show();

				}
			}

			@Override
			public void failure(
					RetrofitError error) {
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(MainActivity.getInstance(),
						errorMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Removing first keeps repeated onResume calls from stacking two chains, which would turn
		// the banner twice per interval.
		mHandler.removeCallbacks(playTask);
		mHandler.postDelayed(playTask, PLAY_INTERVAL);
	}
	@Override
	public void onStop() {
		super.onStop();
		// Stops the chain; the next onResume starts it again.
		mHandler.removeCallbacks(playTask);
	}
	@Override
	protected void onDestroy() {
		if (sInstance == this) {
			sInstance = null;
		}
		super.onDestroy();
	}
	/**
	 * Moves to the next picture and wraps to the first after the last. With three pictures, index
	 * 2 goes to 0 and index 0 goes to 1. The move goes through the indicator, which was bound to
	 * mViewPager when the pictures arrived.
	 */
	private Runnable playTask = new Runnable() {
		@Override
		public void run() {
			if (mPagerList != null && mPagerList.size() > 0) {
				int nextIndex = mViewPager.getCurrentItem();
				if (nextIndex == mPagerList.size() - 1) {
					nextIndex = 0;
				} else {
					++nextIndex;
				}
				mPagerIndicator.setCurrentItem(nextIndex);
			}
			// It reschedules itself even before pictures exist, so pictures that arrive late
			// still play. onStop ends the chain until the next onResume.
			mHandler.postDelayed(playTask, PLAY_INTERVAL);
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker changes nothing.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case PROVINCE:
			// Acts only when the picker returns a Province under "province". The old rows are
			// cleared and redrawn before the load, so the previous province's ranges do not show
			// while it runs. The load uses the current sortway whichever tab is selected.
			if (data.getExtras()!= null && data.getExtras().containsKey("province")) {
				Province province = (Province) data.getExtras().get("province");
				provinceId = province.getPro_id();
				provinceName = province.getName();
				tvUserLocation.setText(provinceName);
				courses.clear();
				adapter.notifyDataSetChanged();
				loadDrivingRangeCourses(provinceId);
			}
			break;
		
		default:
			break;
		}
	}

}
