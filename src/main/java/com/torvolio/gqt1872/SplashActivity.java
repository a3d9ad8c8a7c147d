/*
 * Start-up screen that chooses between a first-run path and an advert path. isFirstRunning reads a
 * stored flag that defaults to true. On that path, after two seconds, the device identifier from
 * getUUID is posted, the prompt screen opens and the splash closes. Otherwise the splash image
 * fades in, the first picture of category type is fetched and shown, and runAdv opens MainActivity
 * three seconds later. Tapping the picture sets isComingAdv, which stops runAdv's launch and makes
 * onResume go to MainActivity when the advert screen returns.
 */
package com.torvolio.gqt1872;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.callback.UuidCallBack;
import com.torvolio.gqt1872.callback.ViewPagerPicCallBack;
import com.torvolio.gqt1872.model.ViewPagerPic;
import com.torvolio.gqt1872.modeltype.UuidModelType;
import com.torvolio.gqt1872.modeltype.ViewPagerPicType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.ViewPagerImgService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.MyPreferenceManager;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.List;
import java.util.UUID;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends BaseActivity {

	@InjectView(R.id.splash_bg)
	ImageView imgAdv;
	private ViewPagerImgService viewPagerImgService;
	private UserService sUserService;
	/**
	 * Sent as the picture category to getPics.
	 */
	private int type = 8;
	private String url = "";
	private SQLiteDatabase sqldb;
	private AlphaAnimation aAnima;
	/**
	 * Set when the advert picture is tapped, and read by runAdv's delayed task and by onResume.
	 */
	private Boolean isComingAdv = false;

	@Override
	@SuppressLint({ "ShowToast", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);

		// 得到service实例
		viewPagerImgService = ApiServices.getsViewPagerImgService();
		sUserService = ApiServices.getsUserService();

        // Nothing in this class writes the flag, so the stored value decides which branch runs on
        // each start.
        if (isFirstRunning()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    postUUID();
                    showPromptActivity();
                    finish();
                }
            }, 2000);
        } else {
            initViewPager();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		// This also runs right after onCreate with the flag false, so only a return after a tap on
		// the advert leads to MainActivity here.
		if (isComingAdv) {
			Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
			SplashActivity.this.startActivity(mainIntent);
			SplashActivity.this.finish();
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@SuppressLint("NewApi")
	private void checkUuid() {
		String markTypeId = MyPreferenceManager.getInstance(this).readString(
				"markTypeId", "");
		// Stores "2" only when the key is missing or empty; an existing value is left as is.
		if (markTypeId.isEmpty()) {
			MyPreferenceManager.getInstance(this)
					.writeString("markTypeId", "2");
		}
	}

	private String getUUID() {
		final TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null ID into the text "null", so hashCode never sees null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);

		// The high 64 bits are the sign-extended hash of the Android ID. The low 64 bits hold the
		// device ID hash in their upper half and the SIM serial hash in their lower half. The mask
		// keeps a negative serial hash from filling the upper half with ones: a device hash of 1
		// and a serial hash of -1 give 0x00000001FFFFFFFF, while without the mask the OR would
		// give -1.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		return deviceUuid.toString();
	}

	private void postUUID() {
		String uuidId = getUUID();
		sUserService.post_uuid("0", "2", uuidId,
				new UuidCallBack<UuidModelType>(this) {
					@Override
					public void success(UuidModelType data, Response response) {
						if (!data.isResult()) {
							Toast.makeText(SplashActivity.this, data.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void failure(RetrofitError error) {
						// Hides a progress dialog, then shows the text RetrofitErrorHelp extracts
						// from the error.
						DialogUtils.hideProgressDialog();
						String errorMessage = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(SplashActivity.this, errorMessage,
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	public boolean checkMarkTypeId(String markTypeId) {
		// True when the mark table has at least one row. Both the cursor and sqldb are closed
		// before returning, so sqldb must be opened again before a later call.
		boolean isExitis = false;
		Cursor cursor = sqldb.rawQuery(" select * from  mark", null);
		if (cursor.moveToNext()) {
			isExitis = true;
		}
		cursor.close();
		sqldb.close();
		return isExitis;
	}

    public boolean isFirstRunning() {
        SharedPreferences sp = getSharedPreferences("isFirstRunning", MODE_PRIVATE);
        return sp.getBoolean("item", true);
    }

    private void showPromptActivity() {
        Intent intent = new Intent(this, PromptActivity.class);
        startActivity(intent);
    }

	private void initViewPager() {

		aAnima = new AlphaAnimation(0, 1);
		// The three-second fade and the three-second delay before the fetch start together, so the
		// request goes out as the fade ends.
		aAnima.setDuration(3000);
		imgAdv.setAnimation(aAnima);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				initAdvImg();
			}
		}, 3000);
	}

	private void initAdvImg() {
		viewPagerImgService.getPics(type,
				new ViewPagerPicCallBack<ViewPagerPicType>(null) {
					@Override
					public void success(ViewPagerPicType data,
							Response response) {
						// Each path that shows no tappable picture still calls runAdv, so the
						// splash moves on. This covers a false result, an empty list, a null
						// cover, a failed or cancelled load and a network failure.
						if (!data.isResult()) {
							runAdv();
						} else {
							List<ViewPagerPic> viewPagerPics = data.getViewPagerPics();
							if (null != viewPagerPics
									&& viewPagerPics.size() > 0) {
								// Only the first picture is used: its cover is shown, and its
								// image URL and name go to the advert screen on tap.
								final ViewPagerPic pagerPicModel = viewPagerPics
										.get(0);
								url = pagerPicModel.getCover();
								ImageLoader imageLoader = ImageLoader.getInstance();
								if (null != url) {
									imageLoader.displayImage("http://app-server.example/static/" + url, imgAdv,
											MyApplication.getOptions(),
											new SimpleImageLoadingListener() {

												@Override
												public void onLoadingStarted(String imageUri, View view) {
												}

												@Override
												public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
													runAdv();
												}

												@Override
												public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
													// runAdv is called after a successful load too, so
													// the user has three seconds to tap the picture
													// before MainActivity opens.
													if (loadedImage != null) {
														imgAdv.setImageBitmap(loadedImage);
														imgAdv.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																// Set before opening AdvActivity, so the pending
																// runAdv task skips its launch and onResume takes
																// over on return.
																isComingAdv = true;
																Intent intent = new Intent(
																		SplashActivity.this,
																		AdvActivity.class);
																intent.putExtra("url", pagerPicModel.getImageurl());
																intent.putExtra("name",
																		TextUtils.isEmpty(pagerPicModel
																				.getName()) ? "相关网页"
																				: pagerPicModel.getName());
																startActivity(intent);
															}
														});
													}
													runAdv();
												};
												@Override
												public void onLoadingCancelled(String imageUri, View view) {
													runAdv();
												}
											});
								} else {
									runAdv();
								}
							} else {
								runAdv();
							}
						}
					}

					@Override
					public void failure(RetrofitError error) {
						runAdv();
					}
				});

	}

	private void runAdv() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The flag is read when the task fires, not when it is posted, so a tap during the
				// wait cancels the launch.
				if (!isComingAdv) {
					Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
					SplashActivity.this.startActivity(mainIntent);
					SplashActivity.this.finish();
				}
			}
		}, 3000);
	}

}
