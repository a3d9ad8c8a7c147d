/*
 * Builds one Retrofit RestAdapter from a configured base URL and hands out the service proxies it
 * creates through static getters. init() reads the endpoint from Configs, wires a custom
 * connection client, a JacksonConverter, a request interceptor and an error handler, then creates
 * each service interface from that adapter. Every getter returns null until init() has run, so
 * init() must be called before any service is used; calling it again rebuilds all proxies.
 */
package com.torvolio.gqt1872.api;

import android.os.Build;
import android.util.Log;

import com.torvolio.gqt1872.BuildConfig;
import com.torvolio.gqt1872.api.interceptor.ApiAuthInterceptor;
import com.torvolio.gqt1872.api.interceptor.ApiErrorHandler;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.services.DrivingRangeService;
import com.torvolio.gqt1872.services.IndoorBarService;
import com.torvolio.gqt1872.services.NewDiscoveryService;
import com.torvolio.gqt1872.services.OneYuanService;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.services.PromotionProductService;
import com.torvolio.gqt1872.services.TeacherService;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.ViewPagerImgService;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit.RestAdapter;
import retrofit.client.Request;
import retrofit.client.UrlConnectionClient;

public class ApiServices {
    /**
     * Endpoint string read in init(); replacing it later through setsBaseUrl changes only what the
     * getters return, since the adapter already holds its own endpoint.
     */
    private static String sBaseUrl;
    private static UserService sUserService;
    private static ViewPagerImgService sViewPagerImgService;
    private static DrivingRangeService sDrivingRangeService;
    private static IndoorBarService sIndoorBarService;
    private static CourseService sCourseService;
    private static TeacherService sTeacherService;
    private static OneYuanService sOneYuanService;
    private static OrderService sOrderService;
    private static NewDiscoveryService sNewDiscoveryService;
    private static PromotionProductService sPromotionProductService;
    public static void init(){
        // A missing key yields the key wrapped in '!' (here "!APIService.restBaseUrl!"), and that
        // string would then become the endpoint.
        sBaseUrl = Configs.getString(Configs.BASE_URL);
        // The custom client applies the 30-second timeouts and connection header below to every
        // request made through any service created here.
        RestAdapter.Builder restAdapterBuilder = new RestAdapter.Builder().setClient(new MyUrlConnectionClient())
                .setEndpoint(sBaseUrl).setConverter(new JacksonConverter())
                .setRequestInterceptor(new ApiAuthInterceptor(MyApplication.getInstance()))
                .setErrorHandler(new ApiErrorHandler());
        // In a debug build FULL logs headers and bodies of every request and response to logcat
        // under tag "restfull"; a release build logs nothing.
        restAdapterBuilder.setLogLevel(BuildConfig.DEBUG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE).setLog(new RestAdapter.Log() {
            @Override
            public void log(String msg) {
                Log.i("restfull", msg);
            }
        });
        // Every service below comes from this one adapter, so they all share the same endpoint,
        // client, converter, interceptor and error handler.
        RestAdapter restAdapter = restAdapterBuilder.build();
        sUserService = restAdapter.create(UserService.class);
        sViewPagerImgService = restAdapter.create(ViewPagerImgService.class);
        sDrivingRangeService = restAdapter.create(DrivingRangeService.class);
        sIndoorBarService = restAdapter.create(IndoorBarService.class);
        sCourseService = restAdapter.create(CourseService.class);
        sTeacherService = restAdapter.create(TeacherService.class);
        sOneYuanService = restAdapter.create(OneYuanService.class);
        sOrderService = restAdapter.create(OrderService.class);
        sNewDiscoveryService = restAdapter.create(NewDiscoveryService.class);
        sPromotionProductService =restAdapter.create(PromotionProductService.class);
    }
    /**
     * Returns the same field as getsBaseUrl, so both give null before init() has run.
     */
    public static String getBaseUrl(){
        return sBaseUrl;
    }
    public static UserService getsUserService(){
        return sUserService;
    }
    public static ViewPagerImgService getsViewPagerImgService(){
        return sViewPagerImgService;
    }
	public static String getsBaseUrl() {
		return sBaseUrl;
	}
	public static void setsBaseUrl(String sBaseUrl) {
		ApiServices.sBaseUrl = sBaseUrl;
	}
	public static DrivingRangeService getsDrivingRangeService() {
		return sDrivingRangeService;
	}
	public static IndoorBarService getsIndoorBarService() {
		return sIndoorBarService;
	}
	public static CourseService getsCourseService() {
		return sCourseService;
	}
	public static TeacherService getsTeacherService() {
		return sTeacherService;
	}
	public static OneYuanService getsOneYuanService() {
		return sOneYuanService;
	}
	public static OrderService getsOrderService() {
		return sOrderService;
	}
	public static NewDiscoveryService getsNewDiscoveryService() {
		return sNewDiscoveryService;
	}
	public static PromotionProductService getsPromotionProductService() {
		return sPromotionProductService;
	}
    /**
     * Adjusts each connection the default client opens before returning it for use.
     */
    public static class MyUrlConnectionClient extends UrlConnectionClient {
        @Override
        protected HttpURLConnection openConnection(Request request) throws IOException {
            HttpURLConnection httpURLConnection = super.openConnection(request);
            // 30 * 1000 ms gives 30 seconds to establish the connection and 30 seconds for each
            // read; a timeout surfaces as an IOException.
            httpURLConnection.setConnectTimeout(30 * 1000);
            httpURLConnection.setReadTimeout(30 * 1000);
            // SDK_INT above 13 means API level 14 or later; there the request asks the server to
            // close the connection after the response instead of keeping it alive.
            if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
                httpURLConnection.setRequestProperty("Connection", "close");
            }
            return httpURLConnection;
        }
    }

}
