/*
 * Retrofit endpoint for advert pictures. getPics sends the area code listed above as the type
 * query to /get_pics and delivers the reply asynchronously to the callback.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 广告图片：1 首页, 2 练习场/学院, 3 球吧, 4 教练, 5 球场, 6 特惠, 7 企业定制, 8 启动页, 12 赛事
 */
public interface ViewPagerImgService {

	public static final String GET_PICS = "/get_pics";

	@GET(GET_PICS)
	public void getPics(@Query("type") int type,
						ViewPagerPicCallBack<ViewPagerPicType> picCallBack);
}
