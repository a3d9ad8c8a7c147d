// Stand-in for the Baidu location SDK's LocationClient: on start() it reports the position, city and province set
// in the system properties location.latitude, location.longitude, location.city and location.province
// (default 28.2282, 112.9388, 长沙市, 湖南省) to its listeners through the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    /**
     * The context is ignored.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Each call posts one fix read from system properties. The SDK locates by GPS, cell or Wi-Fi
     * and can repeat at its set interval.
     */
    public void start() {
        final BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("location.latitude", "28.2282")),
                Double.parseDouble(System.getProperty("location.longitude", "112.9388")),
                System.getProperty("location.city", "长沙市"),
                System.getProperty("location.province", "湖南省"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
