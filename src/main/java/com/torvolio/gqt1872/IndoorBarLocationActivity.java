/*
 * Shows a map with one marker per IndoorBar, taken from the intent extra "COURSE", centers it on
 * those bars and zooms to level 13. A marker click redraws every marker and gives the clicked bar
 * the mMarkerCurrentBitmap icon. mMarkerMap links markers back to bars and is rebuilt on each
 * redraw. MapView lifecycle calls follow the activity's, and the top-left button goes back.
 */
package com.torvolio.gqt1872;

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
import com.torvolio.gqt1872.model.IndoorBar;

import java.util.ArrayList;
import java.util.HashMap;

public class IndoorBarLocationActivity extends BaseActivity implements
		View.OnClickListener,BaiduMap.OnMarkerClickListener{

	private BaiduMap mMap;
	@InjectView(R.id.mapview)
	MapView mMapView;
	private Marker mMarker;
	private BitmapDescriptor mMarkerBitmap;
	private BitmapDescriptor mMarkerCurrentBitmap;
	private View popupView;
	
	@InjectView(R.id.top_left_btn)
	ImageView mTopLeft;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	
	private ArrayList<IndoorBar> courses = new ArrayList<>();
	/**
	 * Cleared and refilled by every initOverlay call, so onMarkerClick only finds markers from the
	 * latest drawing.
	 */
	private HashMap<Marker, IndoorBar> mMarkerMap = new HashMap<>();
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
		// Without extras, courses keeps its empty initial list and no markers are added.
		Bundle b = getIntent().getExtras();
		if(b != null)
			courses = (ArrayList<IndoorBar>)b.getSerializable("COURSE");
		initMap();
	}
	
	@Override
	protected void initViews() {
		mTopTitle.setText("长沙");
		mTopLeft.setOnClickListener(this);
	}
	
	private void initMap(){
		mMarkerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_pop);
		mMarkerCurrentBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_pop);
		mMap = mMapView.getMap();
		mMapView.showZoomControls(true);
		((ZoomControls)(mMapView.getChildAt(2))).setPadding(0, 0, 0, 55);
		// Markers are drawn before the zoom is set, so the camera centers on the bars first and
		// then zooms to 13.
		initOverlay(courses,null);
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13.0f);
		mMap.setMapStatus(msu);
		mMap.setOnMarkerClickListener(this);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// A marker missing from mMarkerMap gives null here, and initOverlay then draws every bar
		// with the normal icon.
		IndoorBar currentCourse = mMarkerMap.get(marker);
		initOverlay(courses,currentCourse);
		return false;
	}
	
	public void initOverlay(ArrayList<IndoorBar> bars, IndoorBar current){
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		// Both are cleared first because each call redraws all markers from scratch.
		mMarkerMap.clear();
		mMap.clear();
		for(IndoorBar bar :courses){
			LayoutInflater.from(IndoorBarLocationActivity.this).inflate(R.layout.layout_popupview, null);
			LatLng ll = new LatLng(Float.valueOf(bar.getLat()),Float.valueOf(bar.getLng()));
			builder.include(ll);
			OverlayOptions options;
			// Bars match the selected one by server id, so every bar sharing that id gets the
			// current icon.
			if(current!=null && bar.getServerId().equals(current.getServerId())){
				options = new MarkerOptions().position(ll).icon(mMarkerCurrentBitmap);
			}else{
				options = new MarkerOptions().position(ll).icon(mMarkerBitmap);
			}
			mMarker = (Marker)mMap.addOverlay(options);
			// Title is the name, a space, the ￥ sign and the price, for example "Bar A ￥30".
			mMarker.setTitle(bar.getName()+" ￥"+bar.getPrice());
			mMarker.setPerspective(true);
			mMarkerMap.put(mMarker, bar);
		}
		// Moves the camera to the center of the box that spans every marker.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(builder.build().getCenter());
		mMap.setMapStatus(u);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Icons are recycled only when initMap has created them.
		mMapView.onDestroy();
		super.onDestroy();
		if(mMarkerBitmap != null)
			mMarkerBitmap.recycle();
		if(mMarkerCurrentBitmap != null)
			mMarkerCurrentBitmap.recycle();
	}
}
