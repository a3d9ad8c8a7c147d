/*
 * Map screen that plots merchants, passed in the serializable extra "COURSE", as markers on a
 * Baidu map. onCreate inflates one marker layout whose text view is reused as every marker's
 * label. It reads the list, the title and a "from" code, then initMap sets up the zoom controls
 * and calls initOverlay to place the markers and centre the map. Each marker is stored in
 * mMarkerMap against its Merchant, so onMarkerClick can open the detail screen that "from"
 * selects. The MapView is passed the resume, pause and destroy lifecycle calls, and the marker
 * bitmaps are recycled on destroy.
 */
package com.torvolio.gqt1872;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.Merchant;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseLocationActivity extends BaseActivity implements View.OnClickListener,BaiduMap.OnMarkerClickListener{

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	
	@InjectView(R.id.top_left_btn)
	ImageView mTopLeft;
	
	@InjectView(R.id.mapview)
	MapView mMapView;
	private String title;
	private String from;
	private ArrayList<Merchant> courses = new ArrayList<Merchant>();
	
	private BaiduMap mMap;
	
	/**
	 * Maps each marker added by initOverlay to the merchant it shows, and is cleared together with
	 * the map on every rebuild.
	 */
	private HashMap<Marker, Merchant> mMarkerMap = new HashMap<Marker, Merchant>();
	
	private View popupView;
	/**
	 * A single inflated view; initOverlay rewrites its text and takes a bitmap snapshot of it for
	 * each marker.
	 */
	private View markView;
	
	private Marker mMarker;
	
	//标识点图标
	private BitmapDescriptor mMarkerBitmap;
	private TextView tvCourseName;
	
	//当前高亮的地图上图标
	private BitmapDescriptor mMarkerCurrentBitmap;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mapview);
		ButterKnife.inject(this);
		addActivity(this);
		// Inflated without a parent because it is never attached to the screen; it is only
		// rendered into marker bitmaps.
		markView = getLayoutInflater().inflate(R.layout.view_marker_item, null);
		tvCourseName = (TextView)markView.findViewById(R.id.course_name);
		Bundle b = getIntent().getExtras();
		if(b!=null){
			courses = (ArrayList<Merchant>)b.getSerializable("COURSE");
			title = b.getString("title");
			from = b.getString("from");
		}
		initMap();
	}
	@Override
	protected void initViews() {
		mTopTitle.setText(title);
		mTopLeft.setOnClickListener(this);
	}
	
	private void initMap(){
		// Both descriptors start as the same resource icon, and initOverlay replaces them with
		// view snapshots.
		mMarkerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_pop);
		mMarkerCurrentBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_pop);
		mMap = mMapView.getMap();
		mMapView.showZoomControls(true);
		// Relies on the zoom controls being the MapView's third child; the padding raises them 55
		// pixels from the bottom.
		ZoomControls zoom = (ZoomControls)mMapView.getChildAt(2);
		zoom.setPadding(0, 0, 0, 55);
		initOverlay(courses,null);
		// The zoom is applied after initOverlay has centred the map, so level 11 is taken around
		// the centre of the markers' bounds.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(11);
		mMap.setMapStatus(msu);
		//标识点点击事件回调
		mMap.setOnMarkerClickListener(this);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// From codes 1 and 5 both open DrivingRangeDetailActivity, 2 opens the indoor bar detail
		// and 4 opens the course detail; the merchant for the clicked marker travels as "COURSE".
		Merchant currentCourse = mMarkerMap.get(marker);
		Intent intent = null;
		if(from.equals("1")){
			intent = new Intent(CourseLocationActivity.this, DrivingRangeDetailActivity.class);
		}else if(from.equals("2")){
			intent = new Intent(CourseLocationActivity.this, IndoorBarDetailActivity.class);
		}else if(from.equals("4")){
			intent = new Intent(CourseLocationActivity.this, CourseDetailActivity.class);
		}else if(from.equals("5")){
			intent = new Intent(CourseLocationActivity.this, DrivingRangeDetailActivity.class);
		}
		intent.putExtra("COURSE", currentCourse);
		startActivity(intent);
		return false;
	}


	/**
	 * Rebuilds every marker. It clears the map and the lookup table first, so repeated calls leave
	 * no stale markers. The merchant whose id matches current gets the highlight descriptor and a
	 * title; when current is null, every marker gets the normal one. Afterwards the map is centred
	 * on the bounds of all the plotted points.
	 */
	public void initOverlay(ArrayList<Merchant> DrivingRangeCourse,Merchant current){
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		mMarkerMap.clear();
		mMap.clear();
		for (Merchant course : courses) {
			OverlayOptions options;
			LayoutInflater.from(this);
			// Float.valueOf throws NumberFormatException on a malformed coordinate, and parsing
			// through float keeps only about seven significant digits before the value is widened
			// to double.
			LatLng ll = new LatLng(Float.valueOf(course.getLat()), Float.valueOf(course.getLng()));
			builder.include(ll);
			// The text must be set before fromView, because the snapshot captures the label as it
			// stands at that moment.
			tvCourseName.setText(course.getShortName() + " ￥" + course.getPrice());
			if(current != null && course.getId().equals(current.getId())){
				// Each pass replaces the descriptor field, so after the loop the fields hold only
				// the last bitmaps created, and those are what onDestroy recycles.
				mMarkerCurrentBitmap = BitmapDescriptorFactory.fromView(markView);
				options = new MarkerOptions().position(ll).icon(mMarkerCurrentBitmap).title(course.getName() + " ￥" + course.getPrice());
			}else{
				mMarkerBitmap = BitmapDescriptorFactory.fromView(markView);
				options = new MarkerOptions().position(ll).icon(mMarkerBitmap);
			}
			mMarker = (Marker)mMap.addOverlay(options);
			mMarker.setPerspective(true);
			mMarkerMap.put(mMarker, course);
		}
		LatLngBounds bounds = builder.build();
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(bounds.getCenter());
		mMap.setMapStatus(u);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		// The map is paused before the superclass pause, mirroring onResume, where it resumes
		// after the superclass.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
		// 回收 bitmap 资源
		if(mMarkerBitmap != null){
			mMarkerBitmap.recycle();
		}
		if(mMarkerCurrentBitmap != null){
			mMarkerCurrentBitmap.recycle();
		}
	}
}
