// Stand-in for the Baidu map SDK's MapView: a plain view that draws the overlays of its BaiduMap on a flat
// projection, pans by dragging, and turns a tap into a marker or map click. Child 2 is the ZoomControls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private BaiduMap map;
    private ZoomControls zoomControls;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Surface surface = new Surface(context);
        map = new BaiduMap(surface);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("地图");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.zoom - 1));
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Empty in this stub, while the Baidu SDK's MapView resumes its map rendering here, as it
     * pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    private class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int slop;
        private float downX, downY, lastX, lastY;
        private boolean dragged;

        Surface(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private double scale() {
            return 256 * Math.pow(2, map.zoom) / 360;
        }

        private float x(LatLng p) {
            return (float) (getWidth() / 2 + (p.longitude - map.center.longitude) * scale());
        }

        private float y(LatLng p) {
            return (float) (getHeight() / 2 - (p.latitude - map.center.latitude) * scale());
        }

        private Bitmap icon(Marker m) {
            Bitmap b = m.icon == null ? null : m.icon.getBitmap(getContext());
            return b == null || b.isRecycled() ? null : b;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (map.pendingBounds != null && getWidth() > 0) {
                double span = Math.max(map.pendingBounds.northeast.latitude - map.pendingBounds.southwest.latitude,
                        map.pendingBounds.northeast.longitude - map.pendingBounds.southwest.longitude);
                double fit = Math.log(0.8 * Math.min(getWidth(), getHeight()) * 360 / 256 / Math.max(span, 1e-6)) / Math.log(2);
                map.zoom = (float) Math.max(3, Math.min(21, Math.floor(fit)));
                map.pendingBounds = null;
            }
            canvas.drawColor(Color.rgb(232, 238, 220));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
            paint.setColor(Color.rgb(40, 110, 230));
            for (Overlay o : map.overlays) {
                if (o instanceof Polyline) {
                    Polyline line = (Polyline) o;
                    for (int i = 1; i < line.points.size(); i++) {
                        LatLng a = line.points.get(i - 1), b = line.points.get(i);
                        canvas.drawLine(x(a), y(a), x(b), y(b), paint);
                    }
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(220, 50, 40));
            for (Overlay o : map.overlays) {
                if (o instanceof Marker) {
                    Marker m = (Marker) o;
                    Bitmap b = icon(m);
                    if (b != null) {
                        canvas.drawBitmap(b, x(m.position) - b.getWidth() / 2f, y(m.position) - b.getHeight(), null);
                    } else {
                        canvas.drawCircle(x(m.position), y(m.position) - 12, 12, paint);
                    }
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop;
                if (dragged) {
                    map.center = new LatLng(map.center.latitude + (e.getY() - lastY) / scale(),
                            map.center.longitude - (e.getX() - lastX) / scale());
                    lastX = e.getX();
                    lastY = e.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    tap(e.getX(), e.getY());
                }
            }
            return true;
        }

        private void tap(float tx, float ty) {
            for (int i = map.overlays.size() - 1; i >= 0; i--) {
                if (map.overlays.get(i) instanceof Marker) {
                    Marker m = (Marker) map.overlays.get(i);
                    Bitmap b = icon(m);
                    float w = b != null ? b.getWidth() : 24, h = b != null ? b.getHeight() : 24;
                    float mx = x(m.position), my = y(m.position);
                    if (tx >= mx - w / 2 && tx <= mx + w / 2 && ty >= my - h && ty <= my) {
                        map.dispatchMarkerClick(m);
                        return;
                    }
                }
            }
            if (map.mapClickListener != null) {
                map.mapClickListener.onMapClick(new LatLng(map.center.latitude - (ty - getHeight() / 2) / scale(),
                        map.center.longitude + (tx - getWidth() / 2) / scale()));
            }
        }
    }
}
