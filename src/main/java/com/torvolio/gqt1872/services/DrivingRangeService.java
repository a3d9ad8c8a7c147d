/*
 * Retrofit interface for driving-range merchants: listing and searching merchants, city and
 * province lookup, loading a merchant's products, creating an order with coupon fields and
 * confirming payment. Each call is asynchronous and hands its parsed result to the callback passed
 * last. FIND_PROVINCE and the /train_order_pay path are the same strings that CourseService uses.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.CitiesCallBack;
import com.torvolio.gqt1872.callback.DrivingRangeOrderCreateCallBack;
import com.torvolio.gqt1872.callback.DrivingRangeProductsCallBack;
import com.torvolio.gqt1872.callback.DrivingRangesCallBack;
import com.torvolio.gqt1872.callback.ProvinceInfoCallBack;
import com.torvolio.gqt1872.modeltype.CityType;
import com.torvolio.gqt1872.modeltype.DrivingRangeOrderType;
import com.torvolio.gqt1872.modeltype.DrivingRangeProductType;
import com.torvolio.gqt1872.modeltype.DrivingRangesType;
import com.torvolio.gqt1872.modeltype.ProvinceInfoType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * ORDER_CONFIRM and ORDER_TN are the same path, so confirmOrder and createOrderTN send identical
 * oid requests.
 */
public interface DrivingRangeService {

	//训练场列表
	public static final String DRIVINGRANGES = "/merchant";
	//搜索商户
	public static final String SEARCH_MERCHANT = "/search_merchant";
	//获取城市数据
	public static final String	CITIES = "/cities";
	//获取当前居住地省级数据
	public static final String FIND_PROVINCE = "/find_province";
	//订单生成
	public static final String ORDER_CREATE_WITH_COUPON_NEW = "/create_sports_order";
	//订单确认
	public static final String ORDER_CONFIRM = "/train_order_pay";
	//上传TN码
	public static final String ORDER_TN = "/train_order_pay";
	//商户商品
	public static final String PRODUCTS = "/merchant_product/{tid}";


	/**
	 * This method and loadDrivingRangesBySort share the path and the parameter order, so they send
	 * identical requests. The type_id value is passed as a query filter on /merchant, which
	 * IndoorBarService also queries.
	 */
	@GET(DRIVINGRANGES)
	public void loadDrivingRanges(@Query("sort") String sort,
	                              @Query("lat") String lat,
	                              @Query("lng") String lng,
	                              @Query("province") String province,
	                              @Query("type_id") String type_id,
								DrivingRangesCallBack<DrivingRangesType> drivingRangesCallBack);

	@GET(DRIVINGRANGES)
	public void loadDrivingRangesBySort(@Query("sort") String sort,
	                              @Query("lat") String lat,
	                              @Query("lng") String lng,
	                              @Query("province") String province,
	                              @Query("type_id") String type_id,
	                              DrivingRangesCallBack<DrivingRangesType> drivingRangesCallBack);

  /**
   * Unlike IndoorBarService.searchMerchant, this also sends lat and lng; the search text goes out
   * as name.
   */
  @GET(SEARCH_MERCHANT)
  public void searchMerchant(@Query("type_id") String type_id  ,
                             @Query("name") String search_course,
                             @Query("lat") String lat,
                             @Query("lng") String lng,
                             DrivingRangesCallBack<DrivingRangesType> sCallBack);
	@GET(CITIES)
	public void loadCities(CitiesCallBack<CityType> citiesCallBack);
	
	@GET(FIND_PROVINCE)
	public void loadCurrentProvinceInfo(@Query("lat")String lat, @Query("lng")String lng,
										ProvinceInfoCallBack<ProvinceInfoType> provinceCallBack);
	@FormUrlEncoded
	@POST(ORDER_CONFIRM)
	public void confirmOrder(@Field("oid")String oid,
							DrivingRangeOrderCreateCallBack<DrivingRangeOrderType> orderCallBack);

	@FormUrlEncoded
	@POST(ORDER_TN)
	public void createOrderTN(@Field("oid")String oid,
		DrivingRangeOrderCreateCallBack<DrivingRangeOrderType> orderCallBack);

	/**
	 * Posts nine form fields to /create_sports_order, and use_coupon and user_coupon_id travel in
	 * the same form body as the item fields.
	 */
	@FormUrlEncoded
	@POST(ORDER_CREATE_WITH_COUPON_NEW)
	public void orderCreateWithCouponNew(@Field("token") String token,
                               @Field("merchant_id") String merchant_id,
                               @Field("size") String size,
                               @Field("total_price") String total_price,
                               @Field("item_id") String item_id,
                               @Field("item_price") String item_price,
                               @Field("item_name") String item_name,
                               @Field("use_coupon") String use_coupon,
                               @Field("user_coupon_id") String user_coupon_id,
																			 DrivingRangeOrderCreateCallBack<DrivingRangeOrderType> orderCallBack);
	/**
	 * The same merchant_product path as IndoorBarService, with {tid} filled from the tid argument.
	 */
	@GET(PRODUCTS)
	public void loadProducts(@Path("tid") String tid,
	                         DrivingRangeProductsCallBack<DrivingRangeProductType> productCallBack);
}
