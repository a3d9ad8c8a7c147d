/*
 * Declares the Retrofit endpoints for a user's orders: creating and cancelling them, listing them
 * and loading their details, fetching coupons and tickets, free and WeChat payment calls, and
 * posting or reading comments. Most calls carry the user's token, either as a form field or a
 * query parameter. Several methods share one path and differ only in the fields they send or in
 * the callback type, which fixes the class the response body is parsed into, so the caller picks
 * the method that matches the kind of order or comment at hand. Each void method runs
 * asynchronously and reports through its last-argument callback.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.CityInfoCallBack;
import com.torvolio.gqt1872.callback.CouponsCallBack;
import com.torvolio.gqt1872.callback.FreePayOrderCallBack;
import com.torvolio.gqt1872.callback.IndoorBarOrderCreateCallBack;
import com.torvolio.gqt1872.callback.IndoorBarProductsCallBack;
import com.torvolio.gqt1872.callback.OneYuanCallBack;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.CityInfoType;
import com.torvolio.gqt1872.modeltype.CommenEvalautionType;
import com.torvolio.gqt1872.modeltype.CommenEvalautionsType;
import com.torvolio.gqt1872.modeltype.CouponsType;
import com.torvolio.gqt1872.modeltype.CourseOrderDetailType;
import com.torvolio.gqt1872.modeltype.CourseOrderRefundDetailType;
import com.torvolio.gqt1872.modeltype.FreeOrderType;
import com.torvolio.gqt1872.modeltype.IndoorBarOrderType;
import com.torvolio.gqt1872.modeltype.IndoorBarProductType;
import com.torvolio.gqt1872.modeltype.MyOrderCouponsType;
import com.torvolio.gqt1872.modeltype.MyOrderType;
import com.torvolio.gqt1872.modeltype.OneYuanOrderType;
import com.torvolio.gqt1872.modeltype.OneYuanProductDetailType;
import com.torvolio.gqt1872.modeltype.OrderCouponType;
import com.torvolio.gqt1872.modeltype.OrderDrivingRangeDetailType;
import com.torvolio.gqt1872.modeltype.OrderIndoorBarDetailType;
import com.torvolio.gqt1872.modeltype.OrderTeacherClassDetailType;
import com.torvolio.gqt1872.modeltype.WXPayData;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * 我的订单相关 接口
 **/
public interface OrderService {
    /**
     * addComments posts a plain review here with token, order_id, star_level and content;
     * star_level is sent as a string.
     */
    String ADD_COMMENTS = "/add_comments";
    /**
     * Both addCourseCommentsGood and addCourseCommentsBad post here; the good variant adds
     * merchant_operator_id and an int field named up, the bad one sends an int field named down
     * and no operator id, so the two requests differ only in which of these fields appear.
     */
    String ADD_COURSE_ORDER_COMMENTS = "/add_course_order_comments";
    /**
     * getCoupons lists coupons for a token filtered by a status string; ORDER_COUPONS is the
     * per-order variant.
     */
    String COUPONS = "/coupons";
    String DRIVINGRANGES_SORT = "/{sort_way}";
    /**
     * loadCurrentCityInfo sends lat and lng here; TeacherService declares the same path and
     * method.
     */
    String FIND_CITY = "/find_city";
    String FREE_PAY_ORDER = "/free_pay_order";
    /**
     * orderCreateFreeNew posts token and order_no to this path rather than to FREE_PAY_ORDER, and
     * its result arrives as FreeOrderType.
     */
    String FREE_PAY_ORDER_NEW = "/sports_free_pay_order";
    String GET_ORDER_TICKET = "/get_order_ticket";
    /**
     * loadProductComments queries by item_id here, while queryComments at QUERY_COMMENTS queries
     * by merchant_id; both parse into CommenEvalautionsType.
     */
    String GET_PRODUCT_COMMENTS = "/query_comments_by_item";
    /**
     * loadOrders filters by status and type, both passed through as strings.
     */
    String MY_ORDERS = "/my_orders";
    /**
     * orderCancel posts here with order_no, players_id and total_price; its size field is an int,
     * unlike the string size sent when creating orders.
     */
    String ORDER_CANCEL = "/cancle_course_order";
    String ORDER_CONFIRM = "/golfbar_order_pay";
    /**
     * geOrdertCoupons sends merchant_id and price, both as strings, to list the coupons usable on
     * one order.
     */
    String ORDER_COUPONS = "/get_user_coupons";
    /**
     * orderCreate posts the seven order fields here without coupon fields; TeacherService uses the
     * same path for class orders, parsed into a different type.
     */
    String ORDER_CREATE = "/create_order";
    /**
     * Four detail methods share this GET with identical token and order_no parameters; only the
     * callback type differs, so loading an indoor bar order through loadCourseOrderDetail would
     * parse its body into CourseOrderDetailType instead of OrderIndoorBarDetailType.
     */
    String ORDER_DETAIL = "/my_order_details";
    /**
     * createOrderTN posts an oid here and parses the reply as IndoorBarOrderType; ORDER_CONFIRM
     * holds the same path.
     */
    String ORDER_TN = "/golfbar_order_pay";
    /**
     * loadProducts fills {tid} with its itemType argument.
     */
    String PRODUCTS = "/golfbar_product/{tid}";
    /**
     * getProductInfo fills {id}; OneYuanService declares the same path and method.
     */
    String PRODUCT_INOF = "/get_item/{id}";
    String QUERY_COMMENTS = "/query_comments";
    /**
     * queryCommentsNumStarByMerchant reads a merchant's comment count and star level into
     * CommenEvalautionType, the same type addComments returns.
     */
    String QUERY_COMMENTS_NUM_STAR_BY_MERCHANT = "/query_comments_num_star_by_merchant";
    /**
     * queryWxoder is a form POST, not a GET, carrying only order_no; the reply is parsed into
     * WXPayData.
     */
    String QUERY_WXORDER = "/query_wxorder";
    /**
     * verifyPromotion here matches the OneYuanService call in path and parameters but reports
     * through an OrderCallBack.
     */
    String VERIFY_PROMOTION = "/verify_promotion";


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
                     OneYuanCallBack<OneYuanOrderType> callback);

    //订单取消
    @FormUrlEncoded
    @POST(ORDER_CANCEL)
    void orderCancel(@Field("token") String token,
                     @Field("order_no") String order_no,
                     @Field("players_id") String players_id,
                     @Field("size") int size,
                     @Field("total_price") String total_price,
                     OrderCallBack<CourseOrderRefundDetailType> callback);

    //获取当前城市信息
    @GET(FIND_CITY)
    void loadCurrentCityInfo(@Query("lat") String latitude,
                             @Query("lng") String longtitue,
                             CityInfoCallBack<CityInfoType> callback);

    //获取我的订单列表
    @GET(MY_ORDERS)
    void loadOrders(@Query("token") String token,
                    @Query("status") String status,
                    @Query("type") String type,
                    OrderCallBack<MyOrderType> callback);

    //获取球场订单列表详情
    @GET(ORDER_DETAIL)
    void loadCourseOrderDetail(@Query("token") String token,
                               @Query("order_no") String order_no,
                               OrderCallBack<CourseOrderDetailType> callback);
    //获取球具店订单列表详情
    @GET(ORDER_DETAIL)
    void loadOrderIndoorBarDetail(@Query("token") String token,
                                  @Query("order_no") String order_no,
                                  OrderCallBack<OrderIndoorBarDetailType> callback);

    //获取教练订单列表详情
    @GET(ORDER_DETAIL)
    void loadClassOrderDetail(@Query("token") String token,
                                  @Query("order_no") String order_no,
                                  OrderCallBack<OrderTeacherClassDetailType> callback);

    //获取练习场订单列表详情
    @GET(ORDER_DETAIL)
    void loadOrderDrivingRangeDetail(@Query("token") String token,
                              @Query("order_no") String order_no,
                              OrderCallBack<OrderDrivingRangeDetailType> callback);

    //获取优惠券列表
    @GET(COUPONS)
    void getCoupons(@Query("token") String token,
                    @Query("status") String status,
                    CouponsCallBack<CouponsType> callback);

    //获取订单可用优惠券列表
    @GET(ORDER_COUPONS)
    void geOrdertCoupons(@Query("token") String token,
                    @Query("merchant_id") String store_id,
                    @Query("price") String price,
                    CouponsCallBack<MyOrderCouponsType> callback);

    //提交评价
        @FormUrlEncoded
    @POST(ADD_COMMENTS)
    void addComments(@Field("token") String token,
                         @Field("order_id") String orderId,
                         @Field("star_level") String starLevel,
                         @Field("content") String content,
                         OrderCallBack<CommenEvalautionType> callback);


    //提交球场订单评价 --- 点亮客服 和 球童
    @FormUrlEncoded
    @POST(ADD_COURSE_ORDER_COMMENTS)
    void addCourseCommentsGood(@Field("token") String token,
                               @Field("order_id") String orderId,
                               @Field("star_level") String starLevel,
                               @Field("content") String content,
                               @Field("merchant_operator_id") String mid,
                               @Field("up") int flag,
                               OrderCallBack<CommenEvalautionType> callback);

    //提交球场订单评价  --- 不满意 客服 和 球童
    @FormUrlEncoded
    @POST(ADD_COURSE_ORDER_COMMENTS)
    void addCourseCommentsBad(@Field("token") String token,
            @Field("order_id") String orderId,
            @Field("star_level") String starLevel,
            @Field("content") String content,
            @Field("down") int flag,
            OrderCallBack<CommenEvalautionType> callback);

    //获取商户评论列表
    @GET(QUERY_COMMENTS)
    void queryComments(@Query("merchant_id") String id,
                       OrderCallBack<CommenEvalautionsType> callback);

    //获取商品评论列表
    @GET(GET_PRODUCT_COMMENTS)
    void loadProductComments(@Query("item_id") String id,
                       OrderCallBack<CommenEvalautionsType> callback);




    //获取球具商品信息
    @GET(PRODUCTS)
    void loadProducts(@Path("tid") String itemType,
                      IndoorBarProductsCallBack<IndoorBarProductType> callback);

    //球具订单支付
    @FormUrlEncoded
    @POST(ORDER_TN)
    void createOrderTN(@Field("oid") String oid,
                       IndoorBarOrderCreateCallBack<IndoorBarOrderType> callback);

    //免费订单接口
    @FormUrlEncoded
    @POST(FREE_PAY_ORDER_NEW)
    void orderCreateFreeNew(@Field("token") String token,
                            @Field("order_no") String order_no,
                            FreePayOrderCallBack<FreeOrderType> callback);

    //优惠是否可使用
    @GET(VERIFY_PROMOTION)
    void verifyPromotion(@Query("token") String token,
                         @Query("item_id") String item_id,
                         OrderCallBack<BaseModelType> callback);

    //查询微信支付订单
    @FormUrlEncoded
    @POST(QUERY_WXORDER)
    void queryWxoder(@Field("order_no") String oid,
                       OrderCallBack<WXPayData> callback);


    //获取产品详细信息
    @GET(PRODUCT_INOF)
    void getProductInfo(@Path("id") String id,
                        OneYuanCallBack<OneYuanProductDetailType> callback);

    /**
     * Fetches the ticket for one order by token and order_no; the body is read as OrderCouponType.
     */
    @GET(GET_ORDER_TICKET)
    void getOrderTicket(@Query("token") String token,
                        @Query("order_no") String order_no,
                        OrderCallBack<OrderCouponType> callback);

    //获取商户评论数量和星级
    @GET(QUERY_COMMENTS_NUM_STAR_BY_MERCHANT)
    void queryCommentsNumStarByMerchant(@Query("merchant_id") String id,
                        OrderCallBack<CommenEvalautionType> callback);

}
