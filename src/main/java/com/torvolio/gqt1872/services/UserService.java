/*
 * Declares the Retrofit interface for account, profile, playing-partner, message, device and
 * coupon calls, with Retrofit building the implementation from the annotations. Every method
 * returns void and takes a callback last, so each call runs asynchronously and the parsed
 * BaseModelType subclass arrives in that callback. @FormUrlEncoded methods send @Field values as a
 * form body, @Multipart sends @Part values as parts, and @GET puts @Query values in the URL.
 * Signed-in calls pass the token as an ordinary parameter rather than a header, so every caller
 * must supply the token held in User.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.AddCouponCallBack;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.callback.UuidCallBack;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.DefultStringType;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.modeltype.PlayersType;
import com.torvolio.gqt1872.modeltype.UserMessageType;
import com.torvolio.gqt1872.modeltype.UuidModelType;
import com.torvolio.gqt1872.modeltype.VerifyCodeType;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * 用户、球友、消息、设备相关接口
 */
public interface UserService {

	/**
	 * Paths are relative to the base URL the adapter is built with, and each constant feeds
	 * exactly one annotation below, so changing a value moves only that request.
	 */
	public static final String CREATE_VERIFY_CODE = "/create_verify_code";
	/**
	 * checkUserName is a GET with mobile in the query string; only result and message are read
	 * from the reply.
	 */
	public static final String CHECK_USER_NAME = "/check_user_name";
	/**
	 * register sends the account fields plus user_type, mark_type_id and uuid, the same device
	 * trio that post_uuid sends, and gets LoginUserType back.
	 */
	public static final String REGISTER = "/register";
	/**
	 * login posts username and password; the user in LoginUserType carries the token that later
	 * calls need.
	 */
	public static final String LOGIN = "/login";
	/**
	 * Password reset takes mobile and SMS code with no token and returns DefultStringType, so only
	 * result and message are read.
	 */
	public static final String SET_NEW_PSD = "/set_new_psd";
	/**
	 * Changing the password needs both the token and old_password, and the reply returns the user
	 * again.
	 */
	public static final String UPDATE_PSD = "/update_psd";
	/**
	 * Changing the mobile number takes the new number and its SMS code, so createVerifyCode must
	 * run first for that number.
	 */
	public static final String UPDATE_MOBILE = "/update_mobile";
	/**
	 * This is the only multipart call: photo travels as a TypedFile part and token as a text part.
	 */
	public static final String UPDATE_USER_PHOTO = "/update_user_photo";
	public static final String UPDATE_SEX = "/update_sex";
	public static final String UPDATE_USER_NAME = "/update_user_name";
	public static final String UPDATE_BIRTHDAY = "/update_birthday";
	public static final String ADD_FEEDBACKS = "/add_feedbacks";
	/**
	 * The list is fetched by GET; the add, update and delete calls below all reply with
	 * PlayersType as well.
	 */
	public static final String PLAYERS = "/players";
	public static final String ADD_PLAYERS = "/add_players";
	public static final String UPDATE_PLAYERS = "/update_players";
	public static final String DELETE_PLAYERS = "/delete_players";
	/**
	 * getMessage filters by the type values noted above and returns SystemMessage entries.
	 */
	public static final String MESSAGES = "/messages";
	/**
	 * post_uuid takes no token and reports through UuidCallBack instead of UserCallBack.
	 */
	public static final String POST_UUID = "/post_uuid";
	/**
	 * setpush_inf binds push_user_id and channel_id to the token's account and replies with
	 * LoginUserType.
	 */
	public static final String SETPUSH_INF = "/setpush_inf";
	/**
	 * addCoupin redeems a code and reports through AddCouponCallBack rather than UserCallBack.
	 */
	public static final String ADD_COUPON = "/add_coupon";

	//获取验证码
	@FormUrlEncoded
	@POST(CREATE_VERIFY_CODE)
	public void createVerifyCode(@Field("mobile") String mobile,
								 UserCallBack<VerifyCodeType> callBack);

	//手机号是否可注册
	@GET(CHECK_USER_NAME)
	public void checkUserName(@Query("mobile") String mobile,
							  UserCallBack<BaseModelType> callBack);

	//注册
	@FormUrlEncoded
	@POST(REGISTER)
	public void register(@Field("mobile") String mobile,
						 @Field("password") String password,
						 @Field("name") String name,
						 @Field("user_type") String userType,
						 @Field("mark_type_id") String markTypeId,
						 @Field("uuid") String uuid,
						 @Field("code") String code,
						 UserCallBack<LoginUserType> callBack);

	//登录
	@FormUrlEncoded
	@POST(LOGIN)
	public void login(@Field("username") String username,
					  @Field("password") String password,
					  UserCallBack<LoginUserType> callBack);

	//找回密码
	@FormUrlEncoded
	@POST(SET_NEW_PSD)
	public void setNewPsd(@Field("mobile") String mobile,
						  @Field("password") String password,
						  @Field("code") String code,
						  UserCallBack<DefultStringType> callBack);

	//修改密码
	@FormUrlEncoded
	@POST(UPDATE_PSD)
	public void updatePsd(@Field("token") String token,
						  @Field("old_password") String oldPassword,
						  @Field("password") String password,
						  UserCallBack<LoginUserType> callBack);

	//更换手机号
	@FormUrlEncoded
	@POST(UPDATE_MOBILE)
	public void updateMobile(@Field("mobile") String mobile,
							 @Field("token") String token,
							 @Field("code") String code,
							 UserCallBack<LoginUserType> callBack);

	//上传头像
	@Multipart
	@POST(UPDATE_USER_PHOTO)
	public void updateUserPhoto(@Part("photo") TypedFile photo,
								@Part("token") String token,
								UserCallBack<LoginUserType> callBack);

	//性别 "0" 男, "1" 女
	@FormUrlEncoded
	@POST(UPDATE_SEX)
	public void updateSex(@Field("sex") String sex,
						  @Field("token") String token,
						  UserCallBack<LoginUserType> callBack);

	//真实姓名
	@FormUrlEncoded
	@POST(UPDATE_USER_NAME)
	public void updateUserName(@Field("real_name") String realName,
							   @Field("token") String token,
							   UserCallBack<LoginUserType> callBack);

	//生日 yyyy-M-d
	@FormUrlEncoded
	@POST(UPDATE_BIRTHDAY)
	public void updateBirthday(@Field("birthday") String birthday,
							   @Field("token") String token,
							   UserCallBack<LoginUserType> callBack);

	//意见反馈
	@FormUrlEncoded
	@POST(ADD_FEEDBACKS)
	public void addFeedbacks(@Field("token") String token,
							 @Field("content") String content,
							 UserCallBack<BaseModelType> callBack);

	//我的球友
	@GET(PLAYERS)
	public void getPlayers(@Query("token") String token,
						   UserCallBack<PlayersType> callBack);

	/**
	 * Adds a partner by name to the account identified by token; the reply is a PlayersType
	 * carrying a players list.
	 */
	@FormUrlEncoded
	@POST(ADD_PLAYERS)
	public void addPlayers(@Field("token") String token,
						   @Field("name") String name,
						   UserCallBack<PlayersType> callBack);

	/**
	 * Renames the partner whose player_id matches the id from Player.getId to the given name.
	 */
	@FormUrlEncoded
	@POST(UPDATE_PLAYERS)
	public void updatePlayers(@Field("token") String token,
							  @Field("name") String name,
							  @Field("player_id") String playerId,
							  UserCallBack<PlayersType> callBack);

	/**
	 * Deletes the partner with that player_id, and the reply is again a PlayersType.
	 */
	@FormUrlEncoded
	@POST(DELETE_PLAYERS)
	public void deletePlayers(@Field("token") String token,
							  @Field("player_id") String playerId,
							  UserCallBack<PlayersType> callBack);

	//我的消息 type "0" 个人, "1" 系统
	@GET(MESSAGES)
	public void getMessage(@Query("token") String token,
						   @Query("type") String type,
						   UserCallBack<UserMessageType> callBack);

	//设备登记
	@FormUrlEncoded
	@POST(POST_UUID)
	public void post_uuid(@Field("user_type") String userType,
						  @Field("mark_type_id") String markTypeId,
						  @Field("uuid") String uuid,
						  UuidCallBack<UuidModelType> callBack);

	//推送绑定
	@FormUrlEncoded
	@POST(SETPUSH_INF)
	public void setpush_inf(@Field("token") String token,
							@Field("push_user_id") String pushUserId,
							@Field("channel_id") String channelId,
							@Field("user_type") String userType,
							UserCallBack<LoginUserType> callBack);

	//兑换代金券
	@FormUrlEncoded
	@POST(ADD_COUPON)
	public void addCoupin(@Field("token") String token,
						  @Field("code") String code,
						  AddCouponCallBack<BaseModelType> callBack);
}
