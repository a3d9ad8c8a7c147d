/*
 * Main screen with three tabs. Home and order are support fragments kept in one container and
 * swapped by hide/show, while the 我的 tab is a plain view in the layout that is made visible over
 * them. Clicks on the tabs and on every 我的 entry come to onClick: tab clicks go to switchTab and
 * entry clicks go to openEntry. When no user is logged in, openEntry sends the user to
 * LoginActivity first and remembers the entry in mPendingEntry, so onActivityResult can open it
 * once login returns OK. A push message in the launching intent or a later one is shown as a
 * dialog.
 */
package com.torvolio.gqt1872;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseFragmentActivity;
import com.torvolio.gqt1872.fragment.MainFragment;
import com.torvolio.gqt1872.fragment.OrderFragment;
import com.torvolio.gqt1872.model.PushMessage;
import com.torvolio.gqt1872.services.UserServiceImpl;

/**
 * 主界面: 首页 / 订单 fragments shown with hide/show, and the 我的 page.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final int LOGIN = 1;
    // the first NEED_USER entries open LoginActivity first when nobody is logged in
    private static final int NEED_USER = 4;
    /**
     * Parallel to ENTRY_CLASSES: the view at ENTRY_IDS[i] opens ENTRY_CLASSES[i], so both arrays
     * must change together and keep the same length, and entries that need a login must stay in
     * the first NEED_USER slots.
     */
    private static final int[] ENTRY_IDS = {R.id.mine_user_info, R.id.mine_message, R.id.mine_friends,
            R.id.mine_vouchers, R.id.mine_setting, R.id.mine_indoor_bar, R.id.mine_teacher,
            R.id.mine_college, R.id.mine_customization, R.id.mine_promotion, R.id.mine_badminton};
    private static final Class<?>[] ENTRY_CLASSES = {UserInfoActivity.class, UserMessageActivity.class,
            UserFriendsActivity.class, VouchersActivity.class, SettingActivity.class,
            IndoorBarLocationListActivity.class, TeacherLocationListActivity.class, CollegeListActivity.class,
            CustomizationActivity.class, PromotionProductActivity.class, BadmintonDetailActivity.class};

    /**
     * Set on every onCreate, so it refers to the most recently created MainActivity.
     */
    private static MainActivity sInstance;

    @InjectView(R.id.main_tab_home)
    Button btnHome;
    @InjectView(R.id.main_tab_order)
    Button btnOrder;
    @InjectView(R.id.main_tab_mine)
    Button btnMine;
    @InjectView(R.id.main_view_mine)
    View viewMine;

    private Fragment mMainFragment;
    private Fragment mOrderFragment;
    /**
     * Whether a user was logged in when mOrderFragment was last built; switchTab compares it with
     * the current state.
     */
    private boolean mOrderHasUser;
    /**
     * Index into ENTRY_IDS and ENTRY_CLASSES, remembered while LoginActivity is open.
     */
    private int mPendingEntry;

    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sInstance = this;
        // The tabs are added anew rather than restored: a restored hidden OrderFragment registers on
        // the bus in onCreateView and would register a second time when shown.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        btnHome.setOnClickListener(this);
        btnOrder.setOnClickListener(this);
        btnMine.setOnClickListener(this);
        for (int id : ENTRY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts on the home tab, which also creates the first MainFragment.
        switchTab(0);
        showPushMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPushMessage(intent);
    }

    /**
     * Reads a PushMessage from the "message" extra; missing extras or no such extra show nothing,
     * and an empty title falls back to "消息".
     */
    private void showPushMessage(Intent intent) {
        Bundle b = intent.getExtras();
        PushMessage message = b == null ? null : (PushMessage) b.get("message");
        if (message != null) {
            new AlertDialog.Builder(this)
                    .setTitle(TextUtils.isEmpty(message.getTitle()) ? "消息" : message.getTitle())
                    .setMessage(message.getContent())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * Index 0 is home, 1 is order and 2 is 我的. Every fragment that isn't the target is hidden
     * first; for index 2 both are hidden and only viewMine shows. Each fragment is added on first
     * use and only shown afterwards, so its state survives tab changes.
     */
    private void switchTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (index != 0 && mMainFragment != null) {
            ft.hide(mMainFragment);
        }
        if (index != 1 && mOrderFragment != null) {
            ft.hide(mOrderFragment);
        }
        if (index == 0) {
            if (mMainFragment == null) {
                mMainFragment = MainFragment.newInstance();
                ft.add(R.id.main_fragment_content, mMainFragment, MainFragment.TAG);
            } else {
                ft.show(mMainFragment);
            }
        } else if (index == 1) {
            boolean hasUser = UserServiceImpl.getInstance(this).getCurrentUser() != null;
            // OrderFragment reads the user only when built: build it again after a login or logout
            if (mOrderFragment != null && hasUser != mOrderHasUser) {
                ft.hide(mOrderFragment).remove(mOrderFragment);
                mOrderFragment = null;
            }
            if (mOrderFragment == null) {
                mOrderHasUser = hasUser;
                mOrderFragment = OrderFragment.newInstance();
                ft.add(R.id.main_fragment_content, mOrderFragment, OrderFragment.TAG);
            } else {
                ft.show(mOrderFragment);
            }
        }
        ft.commit();
        // Outside the fragment transaction, so this takes effect right away.
        viewMine.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        Button[] tabs = {btnHome, btnOrder, btnMine};
        // Only the selected tab's text is green; the other two go back to black.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_green : R.color.color_text_black));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_home:
                switchTab(0);
                break;
            case R.id.main_tab_order:
                switchTab(1);
                break;
            case R.id.main_tab_mine:
                switchTab(2);
                break;
            default:
                // Any other id is looked up in ENTRY_IDS; an id not found there does nothing.
                for (int i = 0; i < ENTRY_IDS.length; i++) {
                    if (ENTRY_IDS[i] == v.getId()) {
                        openEntry(i);
                    }
                }
                break;
        }
    }

    private void openEntry(int index) {
        // Only indices 0 to NEED_USER-1 (user info, message, friends, vouchers) check for a user;
        // the rest always open straight away.
        if (index < NEED_USER && UserServiceImpl.getInstance(this).getCurrentUser() == null) {
            mPendingEntry = index;
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
        } else {
            startActivity(new Intent(this, ENTRY_CLASSES[index]));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login leaves the pending entry unopened.
        if (requestCode == LOGIN && resultCode == RESULT_OK) {
            startActivity(new Intent(this, ENTRY_CLASSES[mPendingEntry]));
        }
    }
}
