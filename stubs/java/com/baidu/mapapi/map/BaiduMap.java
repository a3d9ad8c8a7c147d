// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, the centre and zoom, and hands taps to the listeners.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final View surface;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12;
    LatLngBounds pendingBounds;
    private OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;

    BaiduMap(View surface) {
        this.surface = surface;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        surface.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        surface.invalidate();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        surface.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.center != null) {
            center = update.center;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(3, Math.min(21, update.zoom));
        }
        if (update.bounds != null && update.bounds.northeast != null) {
            center = update.bounds.getCenter();
            pendingBounds = update.bounds;
        }
        surface.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * Does nothing here. The SDK's hideInfoWindow removes the info window shown on the map.
     */
    public void hideInfoWindow() {
    }

    /**
     * Not part of the SDK's public API: taps never reach the listener here unless a caller passes
     * the marker to this method. Gives false when no listener is set.
     */
    public boolean dispatchMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
