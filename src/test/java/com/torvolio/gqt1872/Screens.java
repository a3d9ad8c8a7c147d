/*
 * Shared screen steps for Robolectric tests. open builds an activity and runs it through setup;
 * next builds the screen that a given one started last from that very intent; back feeds a
 * finished screen's result into the screen that started it. List helpers find rows by label or
 * type and tap them, pick chooses a region, and login or signUp create a fresh user against the
 * stub server. Before each test the server is made ready and nobody is signed in; after each test
 * the payment gateway answers unpaid again. Users get distinct mobiles from a static counter that
 * is never reset.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.app.MyApplication;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.callback.AddCouponCallBack;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.BaseModelType;
import com.torvolio.gqt1872.modeltype.LoginUserType;
import com.torvolio.gqt1872.modeltype.VerifyCodeType;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.stub.StubServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The steps the screen tests share; those that extend it start with the server up and nobody signed in, and end unpaid. */
public abstract class Screens {
    /**
     * Shared by login and signUp, so every user made in this test run gets a distinct mobile.
     */
    private static int users;

    @Before
    public void server() throws Exception {
        // Called for its effect of having the stub server up; the same call returns the server in
        // signUp and login.
        Backend.server();
        // UserServiceImpl is reached through getInstance, so a user signed in by an earlier test
        // would otherwise carry over.
        UserServiceImpl.getInstance(RuntimeEnvironment.getApplication()).loginOut();
    }

    @After
    public void unpaid() {
        // Restores unpaid answers so that a test which switched to paid cannot make another test's
        // orders succeed.
        PaymentGateway.setAnswerPaidForTest(false);
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** Waits for the screen that the given one started last, opens it and prints its name. */
    static Activity next(Activity from) throws InterruptedException {
        // peek leaves the intent in place; getNextStartedActivity then consumes it, so the same
        // screen is never opened twice.
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent itself is passed so the new screen sees its extras.
        Activity to = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        System.out.println("screen: " + to.getClass().getSimpleName());
        return to;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only intents with an explicit component can be followed this way.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** Clicks a view and opens the screen that this starts. */
    static Activity click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        return next(a);
    }

    /** Waits until a screen finishes, then hands its result to the one that started it for a result. */
    static void back(Activity to, Activity from) throws InterruptedException {
        Backend.await(from::isFinishing);
        // The finished screen's own intent is passed as the request, so the starter's
        // onActivityResult gets the request code it used together with the result code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms, running tasks posted with delays up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void search(Activity list, String name) {
        type(list, R.id.search_name, name);
        // The search button reads the text just typed.
        list.findViewById(R.id.btn_search).performClick();
    }

    static ListView rows(Activity a) {
        // The inner ListView holds the adapter and headers, so row positions come from it rather
        // than from the pull-to-refresh wrapper.
        return ((PullToRefreshListView) a.findViewById(R.id.listview)).getRefreshableView();
    }

    /** Pulls a screen's pull-to-refresh list down from its top, step by step, past the point where it refreshes. */
    static PullToRefreshListView pull(Activity a) {
        PullToRefreshListView pull = (PullToRefreshListView) a.findViewById(R.id.listview);
        // All events share one time stamp; only their y changes.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 100 moves from y 11 to y 1001, 10 pixels apart, drag far past any refresh threshold; the
        // up at 1001 releases there.
        for (int y = 11; y <= 1001; y += 10) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1001, 0));
        return pull;
    }

    /** Moves the app's position far from every city, so that a location lookup finds none (city or province "0"). */
    static void farFromEveryCity() {
        // Set only around the start call and cleared right after, so the zero latitude applies to
        // this lookup alone.
        System.setProperty("location.latitude", "0");
        // The app keeps its LocationClient in the private field mLocationClient, so it is read
        // reflectively and started again.
        ReflectionHelpers.<LocationClient>getField(MyApplication.getInstance(), "mLocationClient").start();
        System.clearProperty("location.latitude");
        // Runs the location answer and whatever it posts before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(AdapterView<?> list, int at) {
        // Builds a fresh row with no convertView; it is not a view attached to the list, so clicks
        // on its children reach that row's own listeners.
        return list.getAdapter().getView(at, null, list);
    }

    static void tap(AdapterView<?> list, int at) {
        // The position serves as the id too.
        list.performItemClick(row(list, at), at, at);
    }

    /** The items of this type that a list shows, headers left out. */
    static <T> List<T> items(AdapterView<?> list, Class<T> type) {
        List<T> items = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Header entries fail isInstance and are left out.
            if (type.isInstance(list.getAdapter().getItem(i))) items.add(type.cast(list.getAdapter().getItem(i)));
        }
        return items;
    }

    /** Waits until the list shows the label, taps its row and opens what that starts. */
    static Activity tapRow(Activity a, ListView list, Function<ListView, List<String>> labels, String label) throws Exception {
        // Labels are recomputed on every poll, since the list may be replaced while loading.
        Backend.await(() -> labels.apply(list).contains(label));
        // The label index counts labeled items only; adding the header count gives the adapter
        // position, as headers come first.
        tap(list, labels.apply(list).indexOf(label) + list.getHeaderViewsCount());
        return next(a);
    }

    /** Picks a region by its name in a picker (province or city) and hands the choice back. */
    static void pick(Activity from, Activity picker, String name) throws Exception {
        ListView list = (ListView) picker.findViewById(R.id.city_list);
        Backend.await(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Picker items are compared as strings; if no row matches, nothing is clicked and back
            // waits for a finish that never comes.
            if (name.equals(list.getAdapter().getItem(i))) {
                row(list, i).performClick();
                break;
            }
        }
        back(from, picker);
    }

    private static String mobile() {
        // The third user gets "136723" + "00003" = "13672300003", eleven digits.
        return "136723" + String.format("%05d", ++users);
    }

    /** Answers the login screen that a screen opened with a newly registered user named 球友甲. */
    static void login(Activity from) throws Exception {
        Activity login = next(from);
        assertTrue(login instanceof LoginActivity);
        String mobile = mobile();
        // The server makes a verification code for the mobile, which smsCode then reads back for
        // registration.
        Backend.post("/create_verify_code", "mobile=" + mobile);
        Backend.post("/register", "mobile=" + mobile + "&password=pass123&name=球友甲&code=" + Backend.server().smsCode(mobile));
        type(login, R.id.user_mobile, mobile);
        type(login, R.id.pass_word, "pass123");
        login.findViewById(R.id.btn_submit).performClick();
        // Login finishes only after it succeeds, so waiting for it means the user is signed in.
        Backend.await(login::isFinishing);
    }

    /** Signs a new user up through the app's own services, makes them the current user and redeems the codes. */
    static User signUp(String... codes) throws Exception {
        String mobile = mobile();
        StubServer server = Backend.server();
        AtomicReference<Object> user = new AtomicReference<>();
        // Registration runs inside the code callback because smsCode needs the code created first.
        ApiServices.getsUserService().createVerifyCode(mobile, new UserCallBack<VerifyCodeType>(null) {
            public void success(VerifyCodeType code, Response r) {
                ApiServices.getsUserService().register(mobile, "123456", "测试", "0", "2", "", server.smsCode(mobile), new UserCallBack<LoginUserType>(null) {
                    public void success(LoginUserType data, Response r) {
                        user.set(data.getUser());
                    }

                    // Failures are stored too, so the wait below ends; the cast to User then fails
                    // and stops the test.
                    public void failure(RetrofitError e) {
                        user.set(e);
                    }
                });
            }

            public void failure(RetrofitError e) {
                user.set(e);
            }
        });
        Backend.await(() -> user.get() != null);
        User u = (User) user.get();
        // Makes the user current directly, without going through the login screen.
        UserServiceImpl.getInstance(RuntimeEnvironment.getApplication()).setCurrentUser(u);
        for (String code : codes) {
            AtomicReference<Boolean> added = new AtomicReference<>();
            // Each code is redeemed in turn and must succeed; a failure stores false, so the wait
            // ends and the assertion fails.
            ApiServices.getsUserService().addCoupin(u.getToken(), code, new AddCouponCallBack<BaseModelType>(null) {
                public void success(BaseModelType data, Response r) {
                    added.set(data.isResult());
                }

                public void failure(RetrofitError e) {
                    added.set(false);
                }
            });
            Backend.await(() -> added.get() != null);
            assertTrue(added.get());
        }
        return u;
    }
}
