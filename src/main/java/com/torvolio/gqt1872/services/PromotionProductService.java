/*
 * Declares three Retrofit endpoints for one promoted item: loading its detail near given
 * coordinates, reading how many units a user may still order, and placing a form-encoded order
 * that can carry a coupon.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.DrivingRangeOrderCreateCallBack;
import com.torvolio.gqt1872.callback.PromotionProductCallBack;
import com.torvolio.gqt1872.modeltype.DrivingRangeOrderType;
import com.torvolio.gqt1872.modeltype.PromotionProductModelType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface PromotionProductService {
    /**
     * getPromotionLimit sends token and item_id and parses the reply into the same
     * PromotionProductModelType as the detail call, so both share one callback type.
     */
    String GET_PROMOTION_LIMIT = "/get_promotion_limit";
    /**
     * getPromotionItemDetail passes item_id with lat and lng as query strings.
     */
    String PROMOTION_ITEM_DETAIL = "/get_promotion_item_detail";
    /**
     * orderCreatePromotionProduct posts nine string fields here, including use_coupon and
     * user_coupon_id, and reads the reply as DrivingRangeOrderType.
     */
    String PROMOTION_ORDER = "/create_promotion_order";


    //获取推广信息详情
    @GET(PROMOTION_ITEM_DETAIL)
    void getPromotionItemDetail(@Query("item_id") String itemId,
                                @Query("lat")String latitude,
                                @Query("lng")String longtitue,
                                PromotionProductCallBack<PromotionProductModelType> callback);
    //获取可供订购小球数量
    @GET(GET_PROMOTION_LIMIT)
    void getPromotionLimit(@Query("token") String token,
                           @Query("item_id") String itemId,
                                PromotionProductCallBack<PromotionProductModelType> callback);

    //活动小球预定
    @FormUrlEncoded
    @POST(PROMOTION_ORDER)
    void orderCreatePromotionProduct(@Field("token") String token,
                     @Field("merchant_id") String store_id,
                     @Field("size") String size,
                     @Field("total_price") String total_price,
                     @Field("item_id") String item_id,
                     @Field("item_name") String item_name,
                     @Field("item_price") String item_price,
                                     @Field("use_coupon") String use_coupon,
                                     @Field("user_coupon_id") String user_coupon_id,
                     DrivingRangeOrderCreateCallBack<DrivingRangeOrderType> callback);



}
