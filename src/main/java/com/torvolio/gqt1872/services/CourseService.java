/*
 * Retrofit interface for course features: listing, sorting and searching courses, province lookup,
 * tee-time queries, order creation, payment confirmation, cancellation and refund listing. Each
 * method is an asynchronous call, and its parsed response goes to the callback passed as the last
 * argument. The path constants are relative to the service's base URL. Several constants share one
 * path, so some methods send the same request under different names.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.CourseCitiesCallBack;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.callback.DrivingRangeProductsCallBack;
import com.torvolio.gqt1872.callback.ProvinceInfoCallBack;
import com.torvolio.gqt1872.modeltype.CourseOrderRefundType;
import com.torvolio.gqt1872.modeltype.CourseOrderType;
import com.torvolio.gqt1872.modeltype.CourseType;
import com.torvolio.gqt1872.modeltype.CoursesType;
import com.torvolio.gqt1872.modeltype.DrivingRangeProductType;
import com.torvolio.gqt1872.modeltype.FacilitatorsType;
import com.torvolio.gqt1872.modeltype.ProvinceInfoType;
import com.torvolio.gqt1872.modeltype.ProvinceType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * COURSES and DRIVINGRANGES_SORT are both /courses, and ORDER_CONFIRM and ORDER_TN are both
 * /train_order_pay. orderCreate and orderCreateWithCoupon both post to ORDER_CREATE, and the
 * coupon variant adds only use_coupon and user_coupon_id. orderCreateWithCouponNew sends that same
 * field set to ORDER_CREATE_NEW instead.
 */
public interface CourseService {

	//获取所有球场
	public static final String COURSES = "/courses";
	//模糊查询球场
	public static final String SEARCH_COURSE = "/search_course";
	//获取省级数据
	public static final String PROVINCES = "/provinces";
	//获取当前居住地的省级数据
	public static final String FIND_PROVINCE = "/find_province";
	//生成订单
	public static final String ORDER_CREATE = "/create_course_order";
	//增加使用优惠券
  public static final String ORDER_CREATE_NEW = "/create_sports_course_order";
	//订单确认
	public static final String ORDER_CONFIRM = "/train_order_pay";
	//上传TN码
	public static final String ORDER_TN = "/train_order_pay";
	//球场所有商品
	public static final String PRODUCTS = "/train_product/{tid}";
	//订单取消
	public static final String CANCLE_COURSE_ORDER = "/cancle_course_order";
	//订单退单状况
	public static final String ORDER_CANCLES = "/order_cancles";
	//排序
	public static final String DRIVINGRANGES_SORT = "/courses";
	
	//查看球场TEETIME
	public static final String TEE_FACILITATOR = "/teetime";
	
	//具体球场的开球时间查询
	public static final String TEE_TIME = "/course_teetime/{page}";


	/**
	 * Sends the same request as loadCourseBySort; only the order of the Java parameters differs.
	 */
	@GET(COURSES)
	public void loadCourses(@Query("lat") String lat,
			@Query("lng") String lng,
			@Query("province") String province,
			@Query("sort") String sort,
			CoursesCallBack<CoursesType> coursesCallBack);

	/**
	 * Takes no query parameters; the whole province list comes back parsed as ProvinceType.
	 */
	@GET(PROVINCES)
	public void loadProvince(CourseCitiesCallBack<ProvinceType> provinceCallBack);

	/**
	 * Resolves province info from a lat/lng pair sent as query strings.
	 */
	@GET(FIND_PROVINCE)
	public void loadCurrentProvinceInfo(@Query("lat")String lat,
										 @Query("lng")String lng,
										 ProvinceInfoCallBack<ProvinceInfoType> currentCityInfoCallBack);

	@GET(COURSES)
	public void loadCourseBySort(@Query("sort")String sort,
	                                 @Query("lat") String lat,
	                                 @Query("lng") String lng,
	                                 @Query("province") String province,
	                                 CoursesCallBack<CoursesType> coursesCallBack);
	
	/**
	 * mid, ttid, cid and date are passed unchanged as query parameters, and the reply is parsed as
	 * FacilitatorsType.
	 */
	@GET(TEE_FACILITATOR)
	public void loadTeeFacilitator(@Query("mid")String mid,
									@Query("ttid")String ttid,
									@Query("cid")String cid,
									@Query("date")String date,
									CoursesCallBack<FacilitatorsType> teeCallBack);
	/**
	 * The int index fills the {page} segment while mid and date go in the query string; for
	 * example, index 3 requests /course_teetime/3.
	 */
	@GET(TEE_TIME)
	public void loadTeeTime(	@Query("mid")String mid,
								@Query("date")String date,
								@Path("page")int index,
								CoursesCallBack<CourseType> teetimeCallBack);
	//支付提交
	@FormUrlEncoded
	@POST(ORDER_CREATE)
	public void orderCreate(@Field("token") String token,
							@Field("merchant_id") String merchant_id,
							@Field("teetime_id") String teetime_id,
							@Field("teetime") String teetime,
							@Field("size") String size,
							@Field("agent_id") String agent_id,
							@Field("course_id") String course_id,
							@Field("course_name") String course_name,
							@Field("item_price") String item_price,
							@Field("total_price") String total_price,
							@Field("price_id") String price_id,
							@Field("players") String players,
							@Field("contact") String contact,
							CoursesCallBack<CourseOrderType> orderCallBack);
	/**
	 * Because ORDER_CONFIRM and ORDER_TN are the same path, this and createOrderTN post an
	 * identical oid form body, and both parse the reply as CourseOrderType.
	 */
	@FormUrlEncoded
	@POST(ORDER_CONFIRM)
	public void confirmOrder(@Field("oid")String oid,
							CoursesCallBack<CourseOrderType> orderCallBack);

	@FormUrlEncoded
	@POST(ORDER_TN)
	public void createOrderTN(@Field("oid")String oid,
		CoursesCallBack<CourseOrderType> orderCallBack);

	//支付提交
	@FormUrlEncoded
	@POST(ORDER_CREATE)
	public void orderCreateWithCoupon(@Field("token") String token,
							@Field("merchant_id") String merchant_id,
							@Field("teetime_id") String teetime_id,
							@Field("teetime") String teetime,
							@Field("size") String size,
							@Field("agent_id") String agent_id,
							@Field("course_id") String course_id,
							@Field("course_name") String course_name,
							@Field("item_price") String item_price,
							@Field("total_price") String total_price,
							@Field("price_id") String price_id,
							@Field("players") String players,
							@Field("contact") String contact,
							@Field("use_coupon") String use_coupon,
				@Field("user_coupon_id") String user_coupon_id,
				CoursesCallBack<CourseOrderType> orderCallBack);
  //支付提交
  @FormUrlEncoded
  @POST(ORDER_CREATE_NEW)
  public void orderCreateWithCouponNew(@Field("token") String token,
                                    @Field("merchant_id") String merchant_id,
                                    @Field("teetime_id") String teetime_id,
                                    @Field("teetime") String teetime,
                                    @Field("size") String size,
                                    @Field("agent_id") String agent_id,
                                    @Field("course_id") String course_id,
                                    @Field("course_name") String course_name,
                                    @Field("item_price") String item_price,
                                    @Field("total_price") String total_price,
                                    @Field("price_id") String price_id,
                                    @Field("players") String players,
                                    @Field("contact") String contact,
                                    @Field("use_coupon") String use_coupon,
                                    @Field("user_coupon_id") String user_coupon_id,
                                    CoursesCallBack<CourseOrderType> orderCallBack);
	

	/**
	 * The tid argument fills the {tid} segment of /train_product/{tid}.
	 */
	@GET(PRODUCTS)
	public void loadProducts(@Path("tid") String tid,
	                         DrivingRangeProductsCallBack<DrivingRangeProductType> productCallBack);

	//订单取消
	@POST(CANCLE_COURSE_ORDER)
	@FormUrlEncoded
	public void cancleCourseOrder(@Field("token")String token,
								@Field("order_no")String order_no,
								@Field("players_id")String players_id,
								@Field("size")String size,
								@Field("total_price")String total_price,
								CoursesCallBack<CourseOrderType> cancleOrderCallBack);
	
	/**
	 * Refund status is requested with the token as a query parameter, not a form field, and the
	 * reply is parsed as CourseOrderRefundType.
	 */
	@GET(ORDER_CANCLES)
	public void loadOrderCancles(@Query("token")String token,
			CoursesCallBack<CourseOrderRefundType> cancleOrderCallBack);

	/**
	 * The search text is sent as name; unlike loadCourses, no province or sort parameter is sent.
	 */
	@GET(SEARCH_COURSE)
	public void searchCourse(@Query("name") String searchCourse,
	                         @Query("lat") String lat,
	                         @Query("lng") String lng,
	                         CoursesCallBack<CoursesType> coursesCallBack);
}
