/*
 * Retrofit interface for indoor bar merchants: listing, sorting and searching merchants,
 * current-city lookup, product loading, order creation with or without coupons and payment
 * confirmation. Each call is asynchronous, and its result goes to the callback passed last. It
 * shares the /merchant, /search_merchant, /cities and /merchant_product/{tid} paths with
 * DrivingRangeService, but it filters listings by city rather than province.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.CitiesCallBack;
import com.torvolio.gqt1872.callback.CityInfoCallBack;
import com.torvolio.gqt1872.callback.IndoorBarOrderCreateCallBack;
import com.torvolio.gqt1872.callback.IndoorBarProductsCallBack;
import com.torvolio.gqt1872.callback.IndoorBarsCallBack;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.CityInfoType;
import com.torvolio.gqt1872.modeltype.CityType;
import com.torvolio.gqt1872.modeltype.IndoorBarOrderType;
import com.torvolio.gqt1872.modeltype.IndoorBarProductType;
import com.torvolio.gqt1872.modeltype.IndoorBarsType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IndoorBarService {

	/**
	 * The same path as DrivingRangeService.DRIVINGRANGES; requests from this interface send city
	 * instead of province.
	 */
	public static final String INDOOR_BARS = "/merchant";
	public static final String SEARCH_MERCHANT = "/search_merchant";
	public static final String CITIES = "/cities";
	public static final String FIND_CITY = "/find_city";
	public static final String PRODUCTS = "/merchant_product/{tid}";
	public static final String ORDER_CREATE = "/create_order";
	/**
	 * ORDER_CONFIRM and ORDER_TN below are identical paths, so confirmOrder and createOrderTN post
	 * the same oid form body.
	 */
	public static final String ORDER_CONFIRM = "/golfbar_order_pay";
	//付款
	public static final String ORDER_TN = "/golfbar_order_pay";

	/**
	 * This method and loadIndoorBarsBySort share the path and the parameter order, so they send
	 * identical requests.
	 */
	@GET(INDOOR_BARS)
	public void loadIndoorBars(@Query("sort") String sort,
								@Query("lat") String lat,
								@Query("lng") String lng,
								@Query("city") String city,
	                              @Query("type_id") String type_id,
								IndoorBarsCallBack<IndoorBarsType> indoorBarsCallBack);
    @GET(INDOOR_BARS)
    public void loadIndoorBarsBySort(@Query("sort") String sort,
                                  @Query("lat") String lat,
                                  @Query("lng") String lng,
                                  @Query("city") String city,
                                  @Query("type_id") String type_id,
                                  IndoorBarsCallBack<IndoorBarsType> indoorBarsCallBack);
    /**
     * Sends only type_id and the search text as name, with no coordinates.
     */
    @GET(SEARCH_MERCHANT)
    public void searchMerchant(@Query("type_id") String type_id  ,
                               @Query("name") String search_course,
                               IndoorBarsCallBack<IndoorBarsType> indoorBarsCallBack);
	@GET(CITIES)
	public void loadCities(CitiesCallBack<CityType> citiesCallBack);
	
	/**
	 * Looks up the current city using the full listing parameter set, including sort and type_id,
	 * and parses the reply as CityInfoType.
	 */
	@GET(FIND_CITY)
	public void loadCurrentCityInfo(@Query("sort") String sort,
									@Query("lat") String lat,
									@Query("lng") String lng,
									@Query("city") String city,
	                              @Query("type_id") String type_id,
									CityInfoCallBack<CityInfoType> currentCityInfoCallBack);
	@GET(PRODUCTS)
	public void loadProducts(@Path("tid") String tid,
			IndoorBarProductsCallBack<IndoorBarProductType> productsCallBack);
	
	/**
	 * orderCreate and orderCreateWithCoupon post to the same /create_order path; the coupon
	 * variant adds only use_coupon and user_coupon_id.
	 */
	@FormUrlEncoded
	@POST(ORDER_CREATE)
	public void orderCreate(@Field("token") String token,
							@Field("merchant_id") String merchant_id,
							@Field("size") String size,
							@Field("total_price") String total_price,
							@Field("item_id") String item_id,
							@Field("item_price") String item_price,
						   @Field("item_name") String item_name,
			IndoorBarOrderCreateCallBack<IndoorBarOrderType> orderCallBack);

	@FormUrlEncoded
	@POST(ORDER_CREATE)
	public void orderCreateWithCoupon(@Field("token") String token,
							@Field("merchant_id") String merchant_id,
							@Field("size") String size,
							@Field("total_price") String total_price,
							@Field("item_id") String item_id,
							@Field("item_price") String item_price,
						   @Field("item_name") String item_name,
							@Field("use_coupon") String use_coupon,
							@Field("user_coupon_id") String user_coupon_id,
			IndoorBarOrderCreateCallBack<IndoorBarOrderType> orderCallBack);
	
	/**
	 * Sends the same request as createOrderTN, but the reply is parsed as BaseModelType rather
	 * than IndoorBarOrderType.
	 */
	@FormUrlEncoded
	@POST(ORDER_CONFIRM)
	public void confirmOrder(@Field("oid")String oid,
							IndoorBarOrderCreateCallBack<BaseModelType> orderCallBack);

	@FormUrlEncoded
	@POST(ORDER_TN)
	public void createOrderTN(@Field("oid")String oid,
		IndoorBarOrderCreateCallBack<IndoorBarOrderType> orderCallBack);


	
}
