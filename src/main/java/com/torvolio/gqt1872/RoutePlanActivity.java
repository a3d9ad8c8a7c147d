/*
 * Shows a driving route on a map from the position held by the application object to a destination
 * passed as "lat" and "lng" string extras. onCreate sets up the map view and the route search,
 * then starts the search at once. Results arrive in onGetDrivingRouteResult, which draws the first
 * route line through MyDrivingRouteOverlay and keeps that overlay in routeOverlay. changeRouteIcon
 * flips useDefaultIcon and redraws that overlay, whose marker getters read the flag each time it
 * is added. The map view and the search object follow the activity lifecycle and are released in
 * onDestroy.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.app.MyApplication;

public class RoutePlanActivity extends BaseActivity implements
		BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

	RouteLine route = null;
	/**
	 * Null until a route is drawn; changeRouteIcon does nothing while it is null.
	 */
	OverlayManager routeOverlay = null;
	/**
	 * When true, the overlay uses the icon_st and icon_en drawables for the two ends; when false,
	 * both marker getters return null.
	 */
	boolean useDefaultIcon = false;
	private TextView popupText = null;

	MapView mMapView = null;
	BaiduMap mBaidumap = null;
	MyApplication app;

	// 搜索相关
	RoutePlanSearch mSearch = null;

	private ImageView mTopLeftBtn;
	private TextView mTopTitleView;

	private String lat;
	private String lng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_plan);
		app = MyApplication.getInstance();

		// 初始化地图
		SDKInitializer.initialize(getApplicationContext());

		mMapView = (MapView) findViewById(R.id.mapview);
		mBaidumap = mMapView.getMap();

		// 初始化搜索模块，注册事件监听
		mBaidumap.setOnMapClickListener(this);
		// The search object and its listener must exist before SearchButtonProcess runs below,
		// because the results come back through this activity.
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);

		addActivity(this);

		// Intent
		Bundle bundle = this.getIntent().getExtras();
		if (null != bundle) {
			lat = bundle.getString("lat");
			lng = bundle.getString("lng");
		}

		// 查找结点的路线
		SearchButtonProcess();

		mTopLeftBtn = (ImageView) findViewById(R.id.top_left_btn);
		mTopTitleView = (TextView) findViewById(R.id.top_title_view);

		mTopLeftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RoutePlanActivity.this.onBackPressed();
				finish();
			}
		});
		mTopTitleView.setText("导航");
	}

	/**
	 * 发起路线规划搜索示例
	 */
	public void SearchButtonProcess() {
		// 重置浏览节点的路线数据
		route = null;
		// The start is the application's stored latitude and longitude, and the end is the pair
		// from the intent. The extras must be decimal text such as "31.2", since Double.valueOf
		// throws on null or unparseable input.
		LatLng startLL = new LatLng(
				Double.valueOf(app.getLatitude()),
				Double.valueOf(app.getLongitude()));
		LatLng endLL = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
		PlanNode stNode = PlanNode.withLocation(startLL);
		PlanNode enNode = PlanNode.withLocation(endLL);
		mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(
				enNode));
	}

	/**
	 * 切换路线图标，刷新地图使其生效
	 */
	public void changeRouteIcon(View v) {
		if (routeOverlay == null) {
			return;
		}
		if (useDefaultIcon) {
			((Button) v).setText("自定义起终点图标");
			Toast.makeText(this, "将使用系统起终点图标", Toast.LENGTH_SHORT).show();

		} else {
			((Button) v).setText("系统起终点图标");
			Toast.makeText(this, "将使用自定义起终点图标", Toast.LENGTH_SHORT).show();

		}
		// The button label and toast are chosen from the old value before the flag flips. Removing
		// and re-adding the overlay makes it query getStartMarker and getTerminalMarker again with
		// the new value.
		useDefaultIcon = !useDefaultIcon;
		routeOverlay.removeFromMap();
		routeOverlay.addToMap();
	}

	/**
	 * 定制RouteOverly
	 */
	private class MyDrivingRouteOverlay extends
			DrivingRouteOverlay {

		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_st);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory
						.fromResource(R.drawable.icon_en);
			}
			return null;
		}

	}

	@Override
	public void onMapClick(LatLng point) {
		// Any tap on the map hides an open info window.
		mBaidumap.hideInfoWindow();
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// The sorry toast shows for a null result and for every error code, including the
		// ambiguous-address case handled below.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
		if (result == null) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义，通过以下接口获取建议查询信息
			result.getSuggestAddrInfo();
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first returned route line is kept and drawn. The overlay also becomes the
			// map's marker click listener and zooms the view to fit the route.
			route = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
			routeOverlay = overlay;
			mBaidumap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the search object, then the map view, then lets the base class finish tearing
		// down.
		mSearch.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The map view is paused and resumed alongside the activity, so it stops and restarts
		// drawing with it.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}
}
