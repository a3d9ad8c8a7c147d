/*
 * Robolectric tests that run the account screens end to end against a StubServer. They cover
 * sign-in, sign-up, password recovery and change, mobile change, profile edits, players, messages
 * and push, plus each refusal message. Every test starts and ends signed out through
 * UserServiceImpl.loginOut and uses mobile numbers of its own, so rows left in the server's stores
 * by one test cannot collide with another's. Helpers click views, idle the main looper and open
 * each next screen from the intent the previous one started. Results are checked both on screen
 * and in the server's stored maps.
 */
package com.torvolio.gqt1872;

import static com.torvolio.gqt1872.Screens.back;
import static com.torvolio.gqt1872.Screens.open;
import static com.torvolio.gqt1872.Screens.row;
import static com.torvolio.gqt1872.Screens.rows;
import static com.torvolio.gqt1872.Screens.text;
import static com.torvolio.gqt1872.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.android.pushservice.PushManager;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.model.PushMessage;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.VerifyCode;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.stub.StubServer;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screens end to end against the stub server: each test uses its own mobile numbers. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer server;
    private UserServiceImpl users;

    @Before
    public void setUp() throws Exception {
        // The StubServer whose stored lists and SMS codes the tests read back.
        server = Backend.server();
        users = UserServiceImpl.getInstance(RuntimeEnvironment.getApplication());
        // The service is a process-wide singleton, so this clears any user a previous test left in
        // memory and in preferences.
        users.loginOut();
    }

    @After
    public void signOut() {
        users.loginOut();
    }

    // ---- driving the screens ----

    /** Waits for the next screen started and opens it; it must be of the given class. */
    private static <T extends Activity> T follow(Activity from, Class<T> c) throws InterruptedException {
        // Screens often start the next one only after a server reply, so this waits until an
        // intent is queued.
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Builds the screen from the started intent itself, so its extras reach it as they would
        // in the app.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the main-thread work the click posted before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String expected) throws InterruptedException {
        Backend.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that a later expectation cannot match this same toast.
        ShadowToast.reset();
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    private Map<String, Object> stored(String list, String key, String value) {
        // Compares as strings because stored values may be numbers, so an id stored as 11 matches
        // "11".
        for (Map<String, Object> m : server.stored(list)) if (value.equals(String.valueOf(m.get(key)))) return m;
        return null;
    }

    /** Signs in on LoginActivity; returns the screen. */
    private static LoginActivity signIn(String mobile, String psd) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.user_mobile, mobile);
        type(login, R.id.pass_word, psd);
        click(login, R.id.btn_submit);
        return login;
    }

    /** Signs up from LoginActivity through both sign-up screens; returns the login screen. */
    private LoginActivity signUp(String mobile, String name, String psd) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_register);
        Activity quick = follow(login, RegisterQuickActivity.class);
        type(quick, R.id.user_mobile, mobile);
        click(quick, R.id.register_Agreement);
        click(quick, R.id.btn_submit);
        Activity set = follow(quick, RegisterPsdSetActivity.class);
        // The title on the password screen confirms that the SMS went to this number.
        assertEquals("短信已发到" + mobile + "，请查收...", text(set, R.id.title));
        // The real code is read from the server, since the app never shows it.
        type(set, R.id.validation_code, server.smsCode(mobile));
        type(set, R.id.user_name, name);
        type(set, R.id.pass_word, psd);
        type(set, R.id.pass_word_again, psd);
        click(set, R.id.btn_submit);
        back(quick, set);
        back(login, quick);
        // Sign-up ends by finishing the login screen too, with its result set for the caller.
        Backend.await(login::isFinishing);
        return login;
    }

    // ---- one test per job ----

    @Test
    public void signInStoresTheUser() throws Exception {
        LoginActivity login = signIn("13800138000", "wrong-1");
        // A wrong password leaves nobody signed in.
        toast("用户名或密码错误");
        assertNull(users.getCurrentUser());
        click(login, R.id.login_register);
        // Both links start their screens for a result, so they are read from the for-result queue.
        assertEquals(RegisterQuickActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(login, R.id.login_psd_back);
        assertEquals(PsdBackActivity.class.getName(), shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Only the password is retyped, and the mobile from the failed attempt is reused.
        type(login, R.id.pass_word, "123456");
        click(login, R.id.btn_submit);
        Backend.await(login::isFinishing);
        // Dropping the memory copy makes getCurrentUser read the saved JSON, proving sign-in wrote
        // it to preferences.
        users.setCurrentUser(null);
        assertEquals("demo-token-13800138000", users.getCurrentUser().getToken());
    }

    @Test
    public void signUpStoresTheUserAndReturnsToTheCaller() throws Exception {
        LoginActivity login = signUp("13572100001", "赵六", "secret1");
        // The login screen returns RESULT_OK, telling whoever opened it that sign-up succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        User u = users.getCurrentUser();
        assertEquals("13572100001", u.getUsername());
        assertEquals("赵六", u.getRealName());
        // The token kept locally must match the server's row for the new mobile.
        assertEquals(u.getToken(), stored("users", "username", "13572100001").get("token"));
    }

    @Test
    public void passwordRecoveryReplacesThePassword() throws Exception {
        signUp("13572100002", "钱七", "old-psd");
        users.loginOut();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_psd_back);
        Activity back = follow(login, PsdBackActivity.class);
        type(back, R.id.user_mobile, "13572100002");
        click(back, R.id.btn_send);
        toast("验证码获取成功！");
        // A wrong code still opens the new-password screen and is refused only on its submit.
        type(back, R.id.validation_code, "wrong");
        click(back, R.id.btn_submit);
        Activity fresh = follow(back, PasbackNewActivity.class);
        type(fresh, R.id.pass_word, "new-psd");
        type(fresh, R.id.pass_word_again, "new-psd");
        click(fresh, R.id.btn_submit);
        toast("验证码不正确，请确认！");
        // Closing the refused screen returns to recovery, where the mobile typed earlier is still
        // set.
        fresh.finish();
        type(back, R.id.validation_code, server.smsCode("13572100002"));
        click(back, R.id.btn_submit);
        fresh = follow(back, PasbackNewActivity.class);
        type(fresh, R.id.pass_word, "new-psd");
        type(fresh, R.id.pass_word_again, "new-psd");
        click(fresh, R.id.btn_submit);
        toast("密码设置成功！");
        back(back, fresh);
        back(login, back);

        // The old password must now fail and the new one succeed, proving the server row changed.
        signIn("13572100002", "old-psd");
        toast("用户名或密码错误");
        Backend.await(signIn("13572100002", "new-psd")::isFinishing);
    }

    @Test
    public void passwordAndMobileChangesKeepTheToken() throws Exception {
        signUp("13572100003", "孙八", "first-1");
        String token = users.getCurrentUser().getToken();
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.psd_update_view);
        Activity psd = follow(info, PsdModifyActivity.class);
        type(psd, R.id.password_old, "first-1");
        type(psd, R.id.pass_word, "second-2");
        type(psd, R.id.pass_word_again, "second-2");
        click(psd, R.id.btn_submit);
        // The password change stays on the info screen, so only its toast is checked.
        toast("密码修改成功！");

        click(info, R.id.user_mobile_view);
        Activity mobile = follow(info, UserMobileModifyActivity.class);
        type(mobile, R.id.pass_word, "second-2");
        type(mobile, R.id.user_mobile, "13572100013");
        click(mobile, R.id.btn_send);
        toast("验证码获取成功，请输入验证码！");
        type(mobile, R.id.validation_code, "wrong");
        click(mobile, R.id.btn_submit);
        toast("验证码不正确，请确认！");
        // the code sent to one number does not change the account to another typed after it
        type(mobile, R.id.user_mobile, "13572100023");
        // The code sent to …013 is typed with …023 in the field.
        type(mobile, R.id.validation_code, server.smsCode("13572100013"));
        click(mobile, R.id.btn_submit);
        toast("验证码不正确，请确认！");
        // Restoring the number the code was sent to, with that code still typed, lets the change
        // go through.
        type(mobile, R.id.user_mobile, "13572100013");
        click(mobile, R.id.btn_submit);
        back(info, mobile);
        assertEquals("13572100013", text(info, R.id.user_mobile));
        // The token survives both changes, so the session kept in preferences stays valid.
        assertEquals(token, users.getCurrentUser().getToken());
        // Looked up by token because the username itself has just changed.
        Map<String, Object> u = stored("users", "token", token);
        assertEquals("13572100013", u.get("username"));
        assertEquals("second-2", u.get("password"));
    }

    @Test
    public void profileEditsReplaceTheUserAndLogoutClearsIt() throws Exception {
        signUp("13572100004", "周九", "secret4");
        String token = users.getCurrentUser().getToken();
        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals("周九", text(info, R.id.user_name));

        click(info, R.id.user_photo_view);
        // Choosing from storage runs the gallery pick, then the system crop, then the upload, and
        // each result is fed back by hand.
        click(info, R.id.btn_from_store);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picked image's URI is returned to the info screen, which then asks for a crop.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The crop result carries the bitmap itself in the data extra, and a blank 200×200 one is
        // enough to drive the upload.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The avatar name is set only once the upload reply has been handled.
        Backend.await(() -> users.getCurrentUser().getAvatar() != null && !users.getCurrentUser().getAvatar().isEmpty());
        // The screen writes the cropped photo to this file and uploads it, so the server copy must
        // match it byte for byte.
        byte[] sent = Files.readAllBytes(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "gqt_photo.jpeg").toPath());
        try (InputStream in = new URL(ApiServices.getBaseUrl() + "/static/" + users.getCurrentUser().getAvatar()).openStream()) {
            assertTrue(java.util.Arrays.equals(sent, in.readAllBytes()));
        }

        click(info, R.id.user_birthday_view);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the field shows 1990-3-5.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> text(info, R.id.user_birthday).equals("1990-3-5"));

        click(info, R.id.user_sex_view);
        // Item 1 is the second choice, shown as 女 and saved as sex "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.await(() -> text(info, R.id.user_sex).equals("女"));

        click(info, R.id.user_name_view);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.user_name_editor)).setText("吴十");
        name.findViewById(R.id.dialog_right_btn).performClick();
        Backend.await(() -> text(info, R.id.user_name).equals("吴十"));

        // Forces a reload from preferences, so all three edits are known to be saved and not only
        // shown.
        users.setCurrentUser(null);
        User saved = users.getCurrentUser();
        assertEquals(token, saved.getToken());
        assertEquals("1", saved.getSex());
        assertEquals("1990-3-5", saved.getBirthday());

        click(info, R.id.btn_logout);
        // In this dialog the negative button is the one that confirms logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(users.getCurrentUser());
        // Logout opens login and finishes the info screen.
        follow(info, LoginActivity.class);
        assertTrue(info.isFinishing());
    }

    @Test
    public void settingsAboutAndFeedback() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.view_about_us);
        assertEquals("关于高球通", text(follow(setting, AboutUseActivity.class), R.id.top_title_view));
        click(setting, R.id.view_feedback);
        // Feedback with nobody signed in leads to login first.
        LoginActivity login = follow(setting, LoginActivity.class);
        type(login, R.id.user_mobile, "13800138000");
        type(login, R.id.pass_word, "123456");
        click(login, R.id.btn_submit);
        Backend.await(login::isFinishing);

        // After signing in, the same button opens the feedback form.
        click(setting, R.id.view_feedback);
        Activity feedback = follow(setting, AboutFeedback.class);
        // nanoTime makes the content unique, so stored() finds this run's row among earlier ones.
        String content = "希望增加夜场球场 " + System.nanoTime();
        type(feedback, R.id.feedback_content, content);
        click(feedback, R.id.btn_submit);
        toast("反馈成功，感谢您的支持！");
        assertTrue(feedback.isFinishing());
        // The server records the feedback against the signed-in account's id "1".
        assertEquals("1", stored("feedbacks", "content", content).get("user"));
    }

    @Test
    public void playersAreAddedRenamedAndDeleted() throws Exception {
        signUp("13572100005", "郑一", "secret5");
        UserFriendsActivity friends = open(UserFriendsActivity.class);
        ListView list = (ListView) friends.findViewById(R.id.listview);
        for (String name : new String[] {"王五", "李四"}) {
            type(friends, R.id.user_player_name, name);
            click(friends, R.id.btn_add);
            toast("球友添加成功！");
        }
        // Each add waits for its toast, so both rows are in the list before the count is checked.
        assertEquals(2, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.player_editor).performClick();
        Activity editor = follow(friends, PlayerEditorActivity.class);
        assertEquals("王五", text(editor, R.id.player_name));
        type(editor, R.id.player_name, "王五五");
        click(editor, R.id.top_right_btn);
        back(friends, editor);
        // The rename is seen only after the list reloads on return from the editor.
        Backend.await(() -> "王五五".equals(name(list, 0)));

        // The tee-time picker with a limit of 3 lists the signed-in user first, then the players.
        TeeTimePlayerActivity tee = Robolectric.buildActivity(TeeTimePlayerActivity.class,
                new Intent().putExtra("limit", 3)).setup().get();
        ListView teeList = (ListView) tee.findViewById(R.id.listview);
        Backend.await(() -> teeList.getAdapter().getCount() == 3);
        assertEquals("郑一", name(teeList, 0));
        assertEquals("王五五", name(teeList, 1));

        row(list, 1).findViewById(R.id.player_editor).performClick();
        editor = follow(friends, PlayerEditorActivity.class);
        click(editor, R.id.btn_delete);
        back(friends, editor);
        // Deleting the second player leaves only the renamed one.
        Backend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("王五五", name(list, 0));
    }

    private static String name(ListView list, int at) {
        return ((TextView) row(list, at).findViewById(R.id.player_name)).getText().toString();
    }

    private static View messageRow(ListView list, int row) {
        // Rows are built from the wrapped adapter, skipping header views, so index 0 is the first
        // message.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(row, null, list);
    }

    @Test
    public void messagesShowBothTabsAndMarkTheReadRow() throws Exception {
        signUp("13572100006", "冯二", "secret6");
        UserMessageActivity messages = open(UserMessageActivity.class);
        click(messages, R.id.personal_message);
        ListView personal = rows(messages);
        // Waits until the adapter holds more than its header and footer rows, meaning the messages
        // have arrived.
        Backend.await(() -> personal.getAdapter() != null && personal.getAdapter().getCount() > personal.getHeaderViewsCount() + personal.getFooterViewsCount());
        // A new account has exactly one personal message, the welcome.
        assertEquals(1, ((HeaderViewListAdapter) personal.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("欢迎加入", ((TextView) messageRow(personal, 0).findViewById(R.id.message_title)).getText().toString());

        click(messages, R.id.system_message);
        ListView system = rows(messages);
        Backend.await(() -> ((HeaderViewListAdapter) system.getAdapter()).getWrappedAdapter().getCount() > 0);
        Map<String, Object> first = null;
        // Keeps the last stored type "1" message, which is expected at the top of the system list.
        for (Map<String, Object> m : server.stored("messages")) if ("1".equals(m.get("type"))) first = m;
        assertEquals(first.get("title"), ((TextView) messageRow(system, 0).findViewById(R.id.message_title)).getText().toString());
        // A visible status marks the message as unread.
        assertEquals(View.VISIBLE, messageRow(system, 0).findViewById(R.id.message_status).getVisibility());
        // The position is offset by the header count to hit the first message row.
        system.performItemClick(null, system.getHeaderViewsCount(), 0);
        Activity detail = follow(messages, MessageDetailActivity.class);
        assertEquals(first.get("title"), text(detail, R.id.message_title));
        assertEquals(first.get("created_at"), text(detail, R.id.message_date));
        assertEquals(first.get("content"), text(detail, R.id.message_content));
        detail.finish();
        back(messages, detail);
        // After the detail was opened, the status is hidden, marking the message read.
        assertEquals(View.INVISIBLE, messageRow(system, 0).findViewById(R.id.message_status).getVisibility());

        // turned: the restored tab loads on the new screen, not on the destroyed one
        ActivityController<UserMessageActivity> turned = Robolectric.buildActivity(UserMessageActivity.class).setup().recreate();
        // Checked through the loading dialog's context, which must unwrap to the recreated
        // activity.
        assertSame(turned.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void pushBindsTheSignedInUserAndAMessageOpensMain() throws Exception {
        Backend.await(signIn("13800138000", "123456")::isFinishing);
        // Binding finishes in the background, so this waits until both locally kept ids equal the
        // ones the server stored for this user.
        Backend.await(() -> users.getRegisterId() != null
                && users.getRegisterId().equals(stored("users", "username", "13800138000").get("push_user_id"))
                && users.getChannelId().equals(stored("users", "username", "13800138000").get("channel_id")));

        Context app = RuntimeEnvironment.getApplication();
        // A push message broadcast to the app itself. Its JSON title becomes the notification
        // title and its description becomes the dialog text.
        app.sendBroadcast(new Intent(PushManager.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("message", "{\"title\":\"开球提醒\",\"description\":\"明早八点开球\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("开球提醒", n.extras.getString(Notification.EXTRA_TITLE));
        // The notification's PendingIntent carries the parsed message to MainActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("开球提醒", ((PushMessage) open.getSerializableExtra("message")).getTitle());
        Robolectric.buildActivity(MainActivity.class, open).setup();
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Several dialogs may be shown, so any alert carrying the description counts.
            shown |= d instanceof AlertDialog && "明早八点开球".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        }
        assertTrue(shown);
    }

    // ---- rules and error paths ----

    @Test
    public void signUpChecksAgreementMobileCodeAndPasswords() throws Exception {
        RegisterQuickActivity quick = open(RegisterQuickActivity.class);
        type(quick, R.id.user_mobile, "13572100007");
        click(quick, R.id.btn_submit);
        // Without the agreement ticked, submit is refused before anything else.
        toast("请勾选私用条款");
        click(quick, R.id.tv_turnArgment);
        Activity terms = follow(quick, ProtocolActivity.class);
        assertEquals("file:///android_asset/ruleyonghu.html", shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(terms, R.id.top_left_btn);
        assertTrue(terms.isFinishing());
        // Closing the terms screen starts nothing new.
        assertNull(shadowOf(terms).getNextStartedActivity());

        click(quick, R.id.register_Agreement);
        // This number fails the local format check. The demo number passes it but is refused by
        // the server as taken.
        type(quick, R.id.user_mobile, "12345678901");
        click(quick, R.id.btn_submit);
        assertEquals("手机号码格式不正确", error(quick, R.id.user_mobile));
        type(quick, R.id.user_mobile, "13800138000");
        click(quick, R.id.btn_submit);
        toast("该手机号码已经存在！");

        type(quick, R.id.user_mobile, "13572100007");
        click(quick, R.id.btn_submit);
        Activity set = follow(quick, RegisterPsdSetActivity.class);
        // The code is not handed to the next screen, so it has to be typed from the SMS.
        assertNull(((VerifyCode) set.getIntent().getSerializableExtra("code")).getVerifyCode());
        type(set, R.id.validation_code, "wrong");
        type(set, R.id.user_name, "卫五");
        type(set, R.id.pass_word, "abc");
        click(set, R.id.btn_submit);
        // Local checks come first: a 3-character password is below the 6-16 range.
        assertEquals("密码长度为6-16位", error(set, R.id.pass_word));
        type(set, R.id.pass_word, "secret7");
        type(set, R.id.pass_word_again, "secret8");
        click(set, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", error(set, R.id.pass_word_again));
        type(set, R.id.pass_word_again, "secret7");
        click(set, R.id.btn_submit);
        toast("验证码不正确，请确认！");
        assertNull(users.getCurrentUser());
        // After a wrong code, neither the app nor the server keeps the account.
        assertNull(stored("users", "username", "13572100007"));
        type(set, R.id.validation_code, server.smsCode("13572100007"));
        click(set, R.id.btn_submit);
        Backend.await(set::isFinishing);
        assertEquals("13572100007", users.getCurrentUser().getUsername());
    }

    @Test
    public void wrongPasswordsCodesAndMobilesAreRefused() throws Exception {
        signUp("13572100008", "陈三", "secret8");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.psd_update_view);
        Activity psd = follow(info, PsdModifyActivity.class);
        type(psd, R.id.password_old, "wrong-8");
        type(psd, R.id.pass_word, "newpsd8");
        type(psd, R.id.pass_word_again, "newpsd8");
        click(psd, R.id.btn_submit);
        // Each refusal arrives as a server reply shown in a toast.
        toast("原密码错误");

        click(info, R.id.user_mobile_view);
        Activity mobile = follow(info, UserMobileModifyActivity.class);
        type(mobile, R.id.pass_word, "wrong-8");
        type(mobile, R.id.user_mobile, "13800138000");
        click(mobile, R.id.btn_send);
        toast("密码错误，请重试...");
        type(mobile, R.id.pass_word, "secret8");
        click(mobile, R.id.btn_send);
        toast("验证码获取成功，请输入验证码！");
        // The code for the demo number is genuine, yet the change is refused because that number
        // already has an account.
        type(mobile, R.id.validation_code, server.smsCode("13800138000"));
        click(mobile, R.id.btn_submit);
        toast("该手机号码已经存在！");
        // The refused change leaves the signed-in user's mobile as it was.
        assertEquals("13572100008", users.getCurrentUser().getUsername());

        PsdBackActivity back = open(PsdBackActivity.class);
        type(back, R.id.user_mobile, "13572100018");
        click(back, R.id.btn_send);
        toast("验证码获取成功！");
        // Recovery sends a code to an unregistered number and refuses only at the final step.
        type(back, R.id.validation_code, server.smsCode("13572100018"));
        click(back, R.id.btn_submit);
        Activity fresh = follow(back, PasbackNewActivity.class);
        type(fresh, R.id.pass_word, "abcdef");
        type(fresh, R.id.pass_word_again, "abcdef");
        click(fresh, R.id.btn_submit);
        toast("该手机号码尚未注册");
    }

    @Test
    public void anotherUsersPlayerAndAnUnknownTokenAreRefused() throws Exception {
        signUp("13572100009", "褚四", "secret9");
        // A player id belonging to another account, so deleting it through the editor must fail.
        Player theirs = new Player();
        theirs.setId("11");
        theirs.setName("李强");
        Activity editor = Robolectric.buildActivity(PlayerEditorActivity.class, new Intent().putExtra("player", theirs)).setup().get();
        click(editor, R.id.btn_delete);
        toast("该球友不存在");
        // The row is still stored after the refused delete.
        assertNotNull(stored("players", "id", "11"));

        Activity feedback = open(AboutFeedback.class);
        click(feedback, R.id.btn_submit);
        // Empty feedback is refused with a field error on the content box.
        assertEquals("不能为空", error(feedback, R.id.feedback_content));

        // A token the server never issued, so the first call that needs the session reports it as
        // expired.
        User forged = new User();
        forged.setToken("no-such-token");
        users.setCurrentUser(forged);
        open(UserFriendsActivity.class);
        toast("登录已失效，请重新登录");
    }
}
