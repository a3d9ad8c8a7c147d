/*
 * Starts the app-wide services once per process. onCreate stores the singleton, sets up the REST
 * services and the image loader, and starts the location client. The client's listener overwrites
 * the last position, city and province on each report. Other code reads these through getInstance
 * and the getters. Until the first report, latitude and longitude hold the default city's values,
 * and city and province are null. The display options are built on first use and shared by the
 * loader and by screens that pass them explicitly.
 */
package com.torvolio.gqt1872.app;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.api.Configs;
import com.torvolio.gqt1872.services.CityServiceImpl;

import java.io.IOException;
import java.io.InputStream;

/**
 * The application: sets up the REST services and the image loader, and keeps the last position
 * that the location client reported.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;
    private static DisplayImageOptions sOptions;
    private static String sCity;
    private static String sProvince;

    private LocationClient mLocationClient;
    // Before the first fix: the default city's position, as in CityServiceImpl.
    private String latitude = String.valueOf(CityServiceImpl.DEFAULT_LAT);
    private String longitude = String.valueOf(CityServiceImpl.DEFAULT_LNG);

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set first so code run later in onCreate can already reach getInstance.
        sInstance = this;
        super.onCreate();
        ApiServices.init();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(getOptions()).imageDownloader(new BaseImageDownloader(this) {
                    // The image hosts that the screens name are served, on this machine, by the REST endpoint.
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        for (String host : Configs.getString("APIService.imageHosts").split(",")) {
                            if (imageUri.startsWith("http://" + host + "/")) {
                                imageUri = ApiServices.getBaseUrl() + imageUri.substring(host.length() + 7);
                            }
                        }
                        return super.getStreamFromNetwork(imageUri, extra);
                    }
                }).build());
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    // A null report is ignored, keeping the previous position, city and province.
                    return;
                }
                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                sCity = location.getCity();
                sProvince = location.getProvince();
            }
        });
        mLocationClient.start();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The same drawable
     * stands in while loading, for an empty URI and on failure, and images are cached in memory
     * and on disk.
     */
    public static synchronized DisplayImageOptions getOptions() {
        if (sOptions == null) {
            sOptions = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.default_01)
                    .showImageForEmptyUri(R.drawable.default_01)
                    .showImageOnFail(R.drawable.default_01)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();
        }
        return sOptions;
    }

    /**
     * Null until the first location report arrives, since only the listener writes it.
     */
    public static String getsCity() {
        return sCity;
    }

    public static String getsProvince() {
        return sProvince;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
