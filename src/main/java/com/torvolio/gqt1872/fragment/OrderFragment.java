/*
 * Shows the user's orders under four tabs and hosts the chosen tab's list as a child fragment.
 * Tapping a tab runs switchTab, which recolors the tab titles and underlines and then swaps the
 * matching child fragment into child_fragment_content. Tapping the title opens
 * OrderTypeChoseActivity, and the chosen type comes back only as an OrderTypeChoseEvent on
 * GQTAppBus.main. The handler turns it into the shared static Constants.MY_ORDER_TITLE and an
 * OrderTypeDataEvent, then returns to tab 0 after 500 ms. Bus registration follows visibility: the
 * fragment registers in onCreateView, unregisters when hidden, registers again when shown, and
 * unregisters in onDestroyView only if it is visible.
 */
package com.torvolio.gqt1872.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.MainActivity;
import com.torvolio.gqt1872.OrderTypeChoseActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.event.GQTAppBus;
import com.torvolio.gqt1872.event.OrderTypeChoseEvent;
import com.torvolio.gqt1872.event.OrderTypeDataEvent;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.Constants;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

public class OrderFragment extends Fragment implements View.OnClickListener{
    public static final String TAG = OrderFragment.class.getName();

    @InjectView(R.id.top_title_view) TextView mTopTitle;
    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    /**
     * Holds the current user, which initView reads again each time the view is created, so it
     * reflects the login state at that moment and not only at onCreate.
     */
    private User user;
    /**
     * Static, so every instance shares it, and each onCreate overwrites it with the host of the
     * fragment created last. onClick and initView use it for startActivity and the toast.
     */
    private static MainActivity activity;

    // tabs
    @InjectView(R.id.view_order_all) View viewOrderAll;
    @InjectView(R.id.view_order_no_evaluation) View viewOrderNoEvaluation;
    @InjectView(R.id.view_order_refund) View viewOrderRefund;
    @InjectView(R.id.view_order_unused) View viewOrderUnused;

    // tab title
    @InjectView(R.id.order_all) TextView tvOrderAll;
    @InjectView(R.id.order_no_evaluation) TextView tvOrderNoEvaluation;
    @InjectView(R.id.order_refund) TextView tvOrderRefund;
    @InjectView(R.id.order_unused) TextView tvOrderUnused;

    // bottom line
    @InjectView(R.id.view_bottom_all) View viewBottomAll;
    @InjectView(R.id.view_bottom_no_evaluation) View viewBottomNoEvaluation;
    @InjectView(R.id.view_bottom_refund) View viewBottomRefund;
    @InjectView(R.id.view_bottom_unused) View viewBottomUnused;

    /**
     * Returns sFragment when it is non-null and otherwise a fresh fragment, without storing that
     * fragment anywhere.
     */
    public static OrderFragment newInstance() {
        if(sFragment== null) {
            return new OrderFragment();
        }
        return sFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a MainActivity host, and any other activity throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(activity);
        user = mUserServiceImpl.getCurrentUser();
        // Clearing the shared value at creation stops a value left by an earlier chooser event
        // from affecting this instance.
        Constants.MY_ORDER_TITLE = "";
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("test", "OrderFragment");
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied, which is the lint warning suppressed above.
        View root = inflater.inflate(R.layout.fragment_my_order_main, null);
        // Must run before initView and initEvetn, because both dereference the injected fields at
        // once.
        ButterKnife.inject(this, root);
        initView();
        initEvetn();
        // Registration must stay paired with onHiddenChanged and onDestroyView. Otto's unregister throws
        // IllegalArgumentException for an object that is not registered.
        GQTAppBus.main.register(this);
        return root;
    }

    private void initView() {
        // With no logged-in user, only a toast appears: the title keeps its layout text, no tab is
        // colored and no child fragment is added. initEvetn still attaches the listeners, so a
        // later tap on a tab loads that tab anyway.
        user = mUserServiceImpl.getCurrentUser();
        if (user == null) {
            Toast.makeText(activity, "尚未登录，请先登录！", Toast.LENGTH_SHORT).show();
        } else {
            mTopTitle.setText("全部订单");
            switchTab(0);
        }
    }

    private void initEvetn() {
        viewOrderAll.setOnClickListener(this);
        viewOrderNoEvaluation.setOnClickListener(this);
        viewOrderRefund.setOnClickListener(this);
        viewOrderUnused.setOnClickListener(this);
        mTopTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab maps to the index shared by switchTab and selectStatusChange, for example
        // view_order_refund maps to 3, which turns the refund title and underline green. Ids not
        // listed here do nothing.
        switch (v.getId()) {
            case R.id.top_title_view:
                // The chooser is started with the bottom_in enter animation and no exit animation,
                // and its choice arrives through getOrderTypeEvent, not through an activity
                // result.
                Intent intent = new Intent(getActivity(), OrderTypeChoseActivity.class);
                activity.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.bottom_in, 0);
                break;
            case R.id.view_order_all:
                switchTab(0);
                break;
            case R.id.view_order_unused:
                switchTab(1);
                break;
            case R.id.view_order_no_evaluation:
                switchTab(2);
                break;
            case R.id.view_order_refund:
                switchTab(3);
                break;

            default:
                break;
        }
    }

    /**
     * switch bar
     * @param tabIndex tabIndex
     */
    private void switchTab(int tabIndex) {
        // Stays null for an index outside 0..3, so no transaction is made.
        Fragment tab = null;
        String tag= "";
        // Colors update before the tab check, so they change even when the tab is already showing
        // and nothing is replaced.
        selectStatusChange(tabIndex);
        switch (tabIndex) {
            case 0 :
                // 0:全部订单
                mTopTitle.setEnabled(true);
                // Looking the fragment up by tag in the child manager reuses the instance that
                // addToContent added earlier under the same tag, and creates a new one only when
                // none is registered.
                tab = getChildFragmentManager().findFragmentByTag(OrderAllFragment.TAG);
                if(tab == null) {
                    tab = OrderAllFragment.newInstance();
                }
                // A resumed fragment is already on screen, so it is dropped and not replaced
                // again. A fragment that is found but not resumed is still replaced back in.
                if(tab.isResumed()) {
                    tab = null;
                }
                tag = OrderAllFragment.TAG;
                break;
            case 1 :
                // 1:未消费
                mTopTitle.setEnabled(true);
                tab = getChildFragmentManager().findFragmentByTag(OrderUnusedFragment.TAG);
                if(tab == null) {
                    tab = OrderUnusedFragment.newInstance();
                }
                if(tab.isResumed()) {
                    tab = null;
                }
                tag = OrderUnusedFragment.TAG;
                break;
            case 2 :
                // 2:待评价
                mTopTitle.setEnabled(true);
                tab = getChildFragmentManager().findFragmentByTag(OrderNoEvalationFragment.TAG);
                if(tab == null) {
                    tab = OrderNoEvalationFragment.newInstance();
                }
                if(tab.isResumed()) {
                    tab = null;
                }
                tag = OrderNoEvalationFragment.TAG;
                break;
            case 3 :
                // 3:退款中
                mTopTitle.setEnabled(true);
                tab = getChildFragmentManager().findFragmentByTag(OrderRefundFragment.TAG);
                if(tab == null) {
                    tab = OrderRefundFragment.newInstance();
                }
                if(tab.isResumed()) {
                    tab = null;
                }
                tag = OrderRefundFragment.TAG;
                break;

            default:
                break;
        }
        if(tab != null) {
            addToContent(tab, tag);
        }
    }

    /**
     * define bottom lien
     * @param tabIndex
     */
    private void selectStatusChange(int tabIndex) {
        switch (tabIndex) {
            case 0:
                tvOrderAll.setTextColor(getResources().getColor(R.color.color_green));
                tvOrderRefund.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderUnused.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderNoEvaluation.setTextColor(getResources().getColor(R.color.color_text_black));

                viewBottomAll.setBackgroundColor(getResources().getColor(R.color.color_green));
                viewBottomUnused.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomRefund.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomNoEvaluation.setBackgroundColor(getResources().getColor(R.color.white_text));

                break;
            case 1:
                tvOrderAll.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderRefund.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderUnused.setTextColor(getResources().getColor(R.color.color_green));
                tvOrderNoEvaluation.setTextColor(getResources().getColor(R.color.color_text_black));

                viewBottomAll.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomUnused.setBackgroundColor(getResources().getColor(R.color.color_green));
                viewBottomRefund.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomNoEvaluation.setBackgroundColor(getResources().getColor(R.color.white_text));

                break;
            case 2:
                tvOrderAll.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderRefund.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderUnused.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderNoEvaluation.setTextColor(getResources().getColor(R.color.color_green));

                viewBottomAll.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomUnused.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomRefund.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomNoEvaluation.setBackgroundColor(getResources().getColor(R.color.color_green));

                break;
            case 3:
                tvOrderAll.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderRefund.setTextColor(getResources().getColor(R.color.color_green));
                tvOrderUnused.setTextColor(getResources().getColor(R.color.color_text_black));
                tvOrderNoEvaluation.setTextColor(getResources().getColor(R.color.color_text_black));

                viewBottomAll.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomUnused.setBackgroundColor(getResources().getColor(R.color.white_text));
                viewBottomRefund.setBackgroundColor(getResources().getColor(R.color.color_green));
                viewBottomNoEvaluation.setBackgroundColor(getResources().getColor(R.color.white_text));

                break;

            default:
                break;
        }
    }

    /**
     * add fragment to content
     * @param fragment
     * @param tag
     */
    public void addToContent(Fragment fragment, String tag) {
        // replace removes whatever fragment child_fragment_content holds and adds this one under
        // tag, which is the tag switchTab's findFragmentByTag looks for on later switches.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        getChildFragmentManager();
        ft.replace(R.id.child_fragment_content, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is applied later, not at once, and calling it after the host has saved its state
        // raises IllegalStateException.
        ft.commit();
    }

    /**
     * Gives callers outside this class the same 0..3 tab indices that onClick uses.
     */
    public void switchView(int index) {
        switchTab(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void getOrderTypeEvent(OrderTypeChoseEvent event) {
        // A null event, or one with an empty type name, is ignored entirely: the title,
        // MY_ORDER_TITLE and the tab all stay as they are.
        if(event != null && !TextUtils.isEmpty(event.getOrderType())) {
            mTopTitle.setText(event.getOrderType());
            OrderTypeDataEvent eventAll = new OrderTypeDataEvent();
            
            // The chooser id is not passed through unchanged. Ids 3 and 4 send typeId 4 and 5. For
            // an unknown id the title still changes,
            // MY_ORDER_TITLE is kept, and the event is posted with whatever typeId it was built
            // with.
            switch (event.getOrderTypeId()) {
            // Example: chooser id 1 sets MY_ORDER_TITLE to "4" and typeId to 1, while id 0 clears
            // the shared value and sends typeId 0.
            case 0:
                Constants.MY_ORDER_TITLE = "";
                eventAll.setTypeId(0);
                break;
            case 1:
                // 1:未消费
                Constants.MY_ORDER_TITLE = "4";
                eventAll.setTypeId(1);                
                break;
            case 2:
                // 2:待评价
                Constants.MY_ORDER_TITLE = "1";
                eventAll.setTypeId(2);
                break;
            case 3:
                Constants.MY_ORDER_TITLE = "3";
                eventAll.setTypeId(4);
                break;
            case 4:
                Constants.MY_ORDER_TITLE = "5";
                eventAll.setTypeId(5);
                break;
            default:
                break;
            }
            // Posted on the same bus this fragment is registered on, so any subscriber to
            // OrderTypeDataEvent receives the numeric type, while MY_ORDER_TITLE stays readable
            // afterwards through Constants.
            GQTAppBus.main.post(eventAll);
            // The Handler binds to the looper of the thread running this handler, and after 500 ms
            // it selects tab 0, so the view returns to the all-orders tab even if another tab was
            // showing.
            new Handler().postDelayed(new Runnable() { 
                public void run() { 
                    switchTab(0);
                } 
             }, 500);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged is called only when visibility actually changes, so hide and show
        // alternate, and each unregister follows a registration.
        if(hidden) {
            GQTAppBus.main.unregister(this);
        } else {
            GQTAppBus.main.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so that each visit is
        // counted as one page session.
        MobclickAgent.onPageStart("OrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderFragment");
    }

    @Override
    public void onDestroyView() {
        // The shared value is reset so that the next OrderFragment, or other readers, do not see
        // this instance's chosen type.
        Constants.MY_ORDER_TITLE = "";
        // A hidden fragment has already unregistered in onHiddenChanged, and unregistering it
        // again would throw.
        if (!isHidden()) GQTAppBus.main.unregister(this);
        super.onDestroyView();
    }

    /**
     * Static and shared by all instances. newInstance reads it, but no line shown here assigns it.
     */
    private static OrderFragment sFragment;

}
