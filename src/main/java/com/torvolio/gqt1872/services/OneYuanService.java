/*
 * Declares the Retrofit endpoints behind the promotion screens: listing promoted items by province
 * or coordinates, searching them by name, loading one item's details, checking whether a promotion
 * can be used, creating an order with an optional coupon, and paying for or confirming golf bar
 * orders by oid. Each method returns void and takes its callback last, so Retrofit runs the
 * request asynchronously and hands the parsed body, or the failure, to that callback. POST methods
 * are form-encoded, so each @Field becomes a name=value pair in the body, while @Query arguments
 * become URL parameters.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.CitiesCallBack;
import com.torvolio.gqt1872.callback.IndoorBarOrderCreateCallBack;
import com.torvolio.gqt1872.callback.IndoorBarProductsCallBack;
import com.torvolio.gqt1872.callback.OneYuanCallBack;
import com.torvolio.gqt1872.callback.ProvinceInfoCallBack;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.CityType;
import com.torvolio.gqt1872.modeltype.IndoorBarOrderType;
import com.torvolio.gqt1872.modeltype.IndoorBarProductType;
import com.torvolio.gqt1872.modeltype.OneYuanOrderType;
import com.torvolio.gqt1872.modeltype.OneYuanProductDetailType;
import com.torvolio.gqt1872.modeltype.OneYuanProductType;
import com.torvolio.gqt1872.modeltype.ProvinceInfoType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * 一元活动接口
 */
public interface OneYuanService {
    /**
     * Interface fields are implicitly static final compile-time constants, which is what allows
     * them inside the annotations below; each path is resolved against the endpoint Retrofit was
     * set up with.
     */
    String CITIES = "/cities";
    String DRIVINGRANGES_SORT = "/{sort_way}";
    String FIND_PROVINCE = "/find_province";
    String ONEYUAN_ITEM = "/promotion_sports_items";
    /**
     * Same value as ORDER_TN, so confirmOrder and createOrderTN post the same oid field to one URL
     * and differ only in the callback type the response is parsed into.
     */
    String ORDER_CONFIRM = "/golfbar_order_pay";
    /**
     * orderCreateWithCoupon posts here; use_coupon and user_coupon_id ride along with the order
     * fields, and all nine values, prices included, are sent as strings.
     */
    String ORDER_CREATE_New = "/create_sports_order";
    String ORDER_TN = "/golfbar_order_pay";
    /**
     * loadProducts puts its itemType argument in place of {tid}.
     */
    String PRODUCTS = "/golfbar_product/{tid}";
    /**
     * getProductInfo fills {id}, and OrderService declares the same path.
     */
    String PRODUCT_INOF = "/get_item/{id}";
    /**
     * getHomePromotionProducItem sends only lat and lng, whereas SEARCH_PROMOTION_SPORTS_ITEMS
     * adds a name filter and ONEYUAN_ITEM adds a province; all three parse into
     * OneYuanProductType.
     */
    String PROMOTION_HOME_ITEMS = "/promotion_home_items";
    String SEARCH_PROMOTION_SPORTS_ITEMS = "/search_promotion_sports_items";
    /**
     * verifyPromotion sends token and item_id and reads the answer back as a BaseModelType.
     */
    String VERIFY_PROMOTION = "/verify_promotion";

    //订单创建
    @FormUrlEncoded
    @POST(ORDER_CREATE_New)
    void orderCreateWithCoupon(@Field("token") String token,
                               @Field("merchant_id") String store_id,
                               @Field("size") String size,
                               @Field("total_price") String total_price,
                               @Field("item_id") String item_id,
                               @Field("item_price") String item_price,
                               @Field("item_name") String item_name,
                               @Field("use_coupon") String use_coupon,
                               @Field("user_coupon_id") String user_coupon_id,
                               OneYuanCallBack<OneYuanOrderType> callback);

    //获取一元活动产品列表
    @GET(ONEYUAN_ITEM)
    void loadProductsOneyuan(@Query("province") String province,
                        @Query("lat") String lat,
                        @Query("lng") String lng,
                        OneYuanCallBack<OneYuanProductType> callback);

    //获取所有城市
    @GET(CITIES)
    void loadCities(CitiesCallBack<CityType> callback);

    //获取产品详细信息
    @GET(PRODUCT_INOF)
    void getProductInfo(@Path("id") String id,
                        OneYuanCallBack<OneYuanProductDetailType> callback);


    //获取首页推广产品
    @GET(PROMOTION_HOME_ITEMS)
    void getHomePromotionProducItem(@Query("lat") String latitude,
                                    @Query("lng") String longtitue,
                                    OneYuanCallBack<OneYuanProductType> callback);

    //根据经纬度获取当前省份信息
    @GET(FIND_PROVINCE)
    void loadCurrentProvinceInfo(@Query("lat") String latitude,
                                    @Query("lng") String longtitue,
                                    ProvinceInfoCallBack<ProvinceInfoType> callback);

    //根据名称搜索推广产品
    @GET(SEARCH_PROMOTION_SPORTS_ITEMS)
    void getSearchPromotionProducItem(@Query("name") String name,
                                    @Query("lat") String latitude,
                                    @Query("lng") String longtitue,
                                    OneYuanCallBack<OneYuanProductType> callback);
    //优惠是否可使用
    @GET(VERIFY_PROMOTION)
    void verifyPromotion(@Query("token") String token,
                              @Query("item_id") String item_id,
                              OneYuanCallBack<BaseModelType> callback);

    //获取室内高尔夫商品信息
    @GET(PRODUCTS)
    void loadProducts(@Path("tid") String itemType,
                      IndoorBarProductsCallBack<IndoorBarProductType> callback);
    //订单支付
    @FormUrlEncoded
    @POST(ORDER_TN)
    void createOrderTN(@Field("oid") String oid,
                       IndoorBarOrderCreateCallBack<IndoorBarOrderType> callback);

    //确认订单
    @FormUrlEncoded
    @POST(ORDER_CONFIRM)
    void confirmOrder(@Field("oid") String oid,
                      OneYuanCallBack<BaseModelType> callback);
}
