// Stand-in for the Baidu map SDK's overlayutil.DrivingRouteOverlay: draws a driving route line with a start and a
// terminal marker (a null icon gives the map's default marker).
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Returns null, and getOverlayOptions passes that null straight to the start marker, whereas
     * Baidu's overlayutil swaps in its own start icon when this gives null.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<LatLng> points = routeLine.getPoints();
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        options.add(new PolylineOptions().points(points));
        options.add(new MarkerOptions().position(points.get(0)).icon(getStartMarker()));
        options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker()));
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
