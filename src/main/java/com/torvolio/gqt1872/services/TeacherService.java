/*
 * Declares the Retrofit endpoints for coaches and their classes: locating the current city,
 * listing cities, listing, sorting and searching classes, loading a coach or class, creating a
 * class order with or without a coupon, and posting an oid for payment. Each void method is
 * asynchronous and reports through its last-argument callback. Class lists, searches and single
 * class lookups all parse into TeacherClassType.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.CitiesCallBack;
import com.torvolio.gqt1872.callback.CityInfoCallBack;
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.modeltype.CityInfoType;
import com.torvolio.gqt1872.modeltype.CityType;
import com.torvolio.gqt1872.modeltype.ClassOrderType;
import com.torvolio.gqt1872.modeltype.TeacherClassType;
import com.torvolio.gqt1872.modeltype.TeacherType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TeacherService {
    String CITIES = "/cities";
    /**
     * getClassInfo fills {id} and reads a single class into TeacherClassType, the same type the
     * list calls use.
     */
    String CLASS_INFO = "/coache_item/{id}";
    /**
     * getTeacherClasses sends its tid argument as cid together with the ing parameter.
     */
    String COACHE_ITEMS_WITH_CID = "/coache_items_with_cid";
    String FIND_CITY = "/find_city";
    /**
     * orderCreate and orderCreateWithCoupon both post here; the coupon variant only adds
     * use_coupon and user_coupon_id, and both parse into ClassOrderType.
     */
    String ORDER_CREATE = "/create_order";
    /**
     * createOrderTN posts oid here and, unlike the indoor bar version, parses the reply as
     * ClassOrderType.
     */
    String ORDER_TN = "/golfbar_order_pay";
    String PRODUCTS = "/golfbar_product/{tid}";
    /**
     * searchCoache sends name with lat and lng and returns classes as TeacherClassType, not coach
     * records.
     */
    String SEARCH_COACHE = "/search_coache";
    /**
     * TEACHER_SORT holds the same path, so loadTeachers and loadClassBySort send the same four
     * query names, sort, lat, lng and city, and differ only in argument order.
     */
    String TEACHER = "/coache_sale_items";
    /**
     * getTeacherInfo sends its store_id argument under the query name mid and reads TeacherType.
     */
    String TEACHER_INFO = "/coache_info";
    String TEACHER_SORT = "/coache_sale_items";

    // 获取当前城市信息
    @GET(FIND_CITY)
    void loadCurrentCityInfo(@Query("lat") String latitude,
                             @Query("lng") String longtitue,
                             CityInfoCallBack<CityInfoType> callback);

    //获取教练信息
    @GET(TEACHER_INFO)
    void getTeacherInfo(@Query("mid") String store_id,
                        TeacherCallBack<TeacherType> callback);

    //获取所有城市
    @GET(CITIES)
    void loadCities(CitiesCallBack<CityType> callback);

    //获取教练课程
    @GET(TEACHER)
    void loadTeachers(@Query("lat") String latitude,
                        @Query("lng") String longtitue,
                        @Query("city") String city,
                        @Query("sort") String sort,
                        TeacherCallBack<TeacherClassType> callback);
    //获取教练课程
    @GET(TEACHER_SORT)
    void loadClassBySort(@Query("sort") String sort,
                            @Query("lat") String latitude,
                            @Query("lng") String longtitue,
                            @Query("city") String city,
                            TeacherCallBack<TeacherClassType> callback);

    //根据老师id获取课程列表
    @GET(COACHE_ITEMS_WITH_CID)
    void getTeacherClasses(@Query("cid") String tid,
                        @Query("ing") String ing,
                          TeacherCallBack<TeacherClassType> callback);
    //创建订单
    @FormUrlEncoded
    @POST(ORDER_CREATE)
    void orderCreate(@Field("token") String token,
                     @Field("merchant_id") String store_id,
                     @Field("size") String size,
                     @Field("total_price") String total_price,
                     @Field("item_id") String item_id,
                     @Field("item_name") String item_name,
                     @Field("item_price") String item_price,
                     TeacherCallBack<ClassOrderType> callback);

    //创建订单
    @FormUrlEncoded
    @POST(ORDER_CREATE)
    void orderCreateWithCoupon(@Field("token") String token,
                     @Field("merchant_id") String store_id,
                     @Field("size") String size,
                     @Field("total_price") String total_price,
                     @Field("item_id") String item_id,
                     @Field("item_name") String item_name,
                     @Field("item_price") String item_price,
                                @Field("use_coupon") String use_coupon,
                                @Field("user_coupon_id") String user_coupon_id,
                     TeacherCallBack<ClassOrderType> callback);

    //订单支付
    @FormUrlEncoded
    @POST(ORDER_TN)
    void createOrderTN(@Field("oid") String oid,
                       TeacherCallBack<ClassOrderType> callback);
    //搜索教练
    @GET(SEARCH_COACHE)
    void searchCoache(@Query("name") String name,
                        @Query("lat") String latitude,
                        @Query("lng") String longtitue,
                        TeacherCallBack<TeacherClassType> callback);

    //获取课程详情
    @GET(CLASS_INFO)
    void getClassInfo(@Path("id") String id,
                        TeacherCallBack<TeacherClassType> callback);
}
