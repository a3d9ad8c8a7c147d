/*
 * Receives Frontia push callbacks and turns them into local effects. A successful bind stores the
 * push user id and channel id through UserServiceImpl and, when a user is logged in, uploads them
 * through setChannel. A pass-through message is parsed as JSON and shown as a system notification,
 * and a notification click opens MainActivity. onBind is the only method that fills
 * mUserServiceImpl and mUserService, so setChannel relies on onBind having run first.
 */
package com.torvolio.gqt1872.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.Gson;
import com.torvolio.gqt1872.MainActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.PushMessage;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Push消息处理receiver。 onBind处理绑定结果； onMessage用来接收透传消息；
 * onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind是解绑定的回调
 */
public class PushMessageReceiver extends FrontiaPushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = PushMessageReceiver.class
			.getSimpleName();

	private Gson gson = new Gson();
	/**
	 * Set in onBind and used again inside setChannel's callback to store the refreshed user and
	 * ids.
	 */
	private UserServiceImpl mUserServiceImpl;
	/**
	 * Logged-in user read in onBind; null means nobody is logged in, so the ids are stored locally
	 * but not uploaded.
	 */
	private User mUser;
	private UserService mUserService;
	private Context context;

	/**
	 * 绑定结果的回调。绑定成功时保存user id和channel id，已登录时上传到服务端。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		// A non-zero errorCode means the bind failed; nothing is stored and no upload is
		// attempted.
		if (errorCode != 0) return;
		mUserServiceImpl = UserServiceImpl.getInstance(context);
		// The ids are saved before the logged-in check so they are kept even when no user is
		// logged in yet.
		mUserServiceImpl.setRegisterId(userId);
		mUserServiceImpl.setChannelId(channelId);
		this.context=context;
		// Fetched once here and cached; showNotify fetches it itself if it is still null.
		if (nm==null) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		mUser = mUserServiceImpl.getCurrentUser();
		mUserService = ApiServices.getsUserService();
		if(mUser!=null){
			String token = mUser.getToken();
			setChannel(token,userId,channelId);
		}
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容
	 */
	
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息"+"  message=" + message
				+ " customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// A PushMessage is always built, but a notification is shown only if the message text
		// parses as a JSON object.
		PushMessage pushMessage=new PushMessage();
		// 从消息的json中读取标题和描述
		if (message != null & message != "") {
			try {
				JSONObject customJson = new JSONObject(message);
				String myvalue = null;
				// isNull is true both for a missing key and for an explicit JSON null, so either
				// case leaves the field unset; description below works the same way. Example:
				// {"description":"x"} gives a notification with no title and content x.
				if (!customJson.isNull("title")) {
					myvalue = customJson.getString("title");
					pushMessage
							.setTitle(myvalue);		
				}
				
				
				if (!customJson.isNull("description")) {
				    myvalue = customJson.getString("description");
					pushMessage.setContent(myvalue);
				}
				showNotify(context, pushMessage);
				
			} catch (JSONException e) {
				// On a JSONException the message is dropped and no notification is shown.
				e.printStackTrace();
			}
		
			
		}
	}

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		
	}

	/**
	 * delTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		
	}

	/**
	 * listTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
	
	}

	/**
	 * 解绑定的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		
	}

	/**
	 * 接收通知点击的函数。标题和描述都不为空时打开MainActivity并传入消息。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击"+ "  title=" + title
				+ " description=" + description + " customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// Both title and description must be non-null and non-empty or nothing is launched; only
		// the description is copied into the message, so MainActivity gets no title from this
		// path.
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
			PushMessage message = new PushMessage();
			message.setContent(description);
			// The action string is set, but setClass makes the intent explicit, so MainActivity is
			// targeted directly.
			Intent responseIntent = new Intent("bccsclient.action.RESPONSE");
			responseIntent.setClass(context, MainActivity.class);
			// Needed because the receiver's Context is not an Activity; Android requires a new
			// task when starting an activity from such a context.
			responseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			responseIntent.putExtra("message",message);
			context.startActivity(responseIntent);
		}

	}
	/**
	 * Sends the token and both push ids to the server, with "0" as the fourth argument. When the
	 * result flag is true and a user comes back, that user replaces the in-memory and saved user,
	 * and the ids are written again so they match what was sent. A false result or a null user
	 * changes nothing, and a failed request is only logged.
	 */
	private void setChannel(String token,final String userId,final String channelId) {
		  mUserService.setpush_inf(token, userId, channelId, "0", new UserCallBack<LoginUserType>(null) {
		   @Override
		   public void success(LoginUserType data, Response response) {
		    if (data.isResult()) {
		     if (data.getUser() != null) {
		      mUserServiceImpl.setCurrentUser(data.getUser());
		      mUserServiceImpl.saveCurrentUser(data.getUser());
		      mUserServiceImpl.setChannelId(channelId);
		      mUserServiceImpl.setRegisterId(userId);
		     }

		    }
		   }

		   @Override
		   public void failure(RetrofitError error) {
		    String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
		    Log.e("推送", errorMessage);
		   }
		  });
		 }
	/**
	 * Cached notification service shared by onBind and showNotify; whichever runs first fetches
	 * it.
	 */
	private NotificationManager nm;
	/**
	 * Builds a notification that plays the default sound. Its ticker and body are the message
	 * content and its title is the message title; a tap opens MainActivity with the PushMessage as
	 * the "message" extra and clears the notification.
	 */
	private void showNotify(Context context,PushMessage pushMessage) {   
	     Notification notice = new Notification();   
	     notice.icon=R.drawable.ic_launcher;
	     notice.tickerText=pushMessage.getContent();
	     notice.defaults=Notification.DEFAULT_SOUND;
	      notice.when = System.currentTimeMillis();   
	     // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
	     // extras, so a tap carries the newest message.
	     notice.setLatestEventInfo(context, pushMessage.getTitle(), pushMessage.getContent(), 
	     PendingIntent.getActivity(context, 0, new Intent(context,
	              MainActivity.class).putExtra("message", pushMessage), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	     // 点击后自动清除
	     notice.flags = Notification.FLAG_AUTO_CANCEL;   
	     if (nm==null) {
	      nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	     }
	      // The fixed id 0 makes each new push replace the previous notification rather than
	      // adding another.
	      nm.notify(0, notice);  
	     }
}
