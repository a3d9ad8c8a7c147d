/*
 * Shows the signed-in user's system messages in a pull-to-refresh list and opens a message in a
 * detail screen when it is tapped. onCreate gathers the host activity, the API service and the
 * current user. onCreateView then sends the first request and sets up the adapter and listeners.
 * The messages list is shared by the request callback, the adapter and the click handlers, so the
 * rows that getMessage loads are the ones indexed on a tap and marked read on return.
 */
package com.torvolio.gqt1872.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.MessageDetailActivity;
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.UserMessageActivity;
import com.torvolio.gqt1872.adapter.UserMessageAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.UserCallBack;
import com.torvolio.gqt1872.model.SystemMessage;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.modeltype.UserMessageType;
import com.torvolio.gqt1872.services.UserService;
import com.torvolio.gqt1872.services.UserServiceImpl;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SystemMessageFragment extends Fragment implements
        AdapterView.OnItemClickListener {
    public static String TAG = SystemMessageFragment.class.getName();
    private static SystemMessageFragment sFragment;
    private static int DETAIL = 10;
    private UserMessageActivity activity;
    /**
     * Index into messages of the row opened last, kept so onActivityResult can mark that row read.
     */
    private int messagePosition;
    /**
     * Backs the adapter directly: the callback fills this same list and row clicks index into it,
     * so it must stay in adapter order.
     */
    private ArrayList<SystemMessage> messages = new ArrayList<SystemMessage>();
    @InjectView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    ListView listView;
    private UserMessageAdapter adapter;
    private UserService mUserService;
    private UserServiceImpl mUserServiceImpl;
    private User user;
    /**
     * Decides whether a successful load replaces the list (page 1) or appends to it, and is
     * stepped back after an empty or rejected page.
     */
    private int mCurrentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = UserMessageActivity.getInstance();
        mUserService = ApiServices.getsUserService();
        mUserServiceImpl = UserServiceImpl.getInstance(activity);
        // This user's token goes with every message request, so getMessage depends on onCreate
        // having run first.
        user = mUserServiceImpl.getCurrentUser();

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_message, null);

        ButterKnife.inject(this, view);

        // Retrofit delivers the callback later on the main thread, so initView has created the
        // adapter by the time the callback updates it.
        getMessage();
        initView();
        return view;
    }

    public static SystemMessageFragment newInstance() {
        // Returns the cached sFragment when one is set, otherwise a new instance.
        return (sFragment == null) ? new SystemMessageFragment() : sFragment;
    }

    private void initView() {

        listView = mPullToRefreshListView.getRefreshableView();
        adapter = new UserMessageAdapter(activity, messages);
        listView.setAdapter(adapter);

        initListView();
    }

    private void getMessage() {
        DialogUtils.showProgressDialog(activity, "数据加载中...");
        // The page argument is the literal "1"; mCurrentPage only controls how the reply is merged
        // into the list.
        mUserService.getMessage(user.getToken(), "1", new UserCallBack<UserMessageType>(null) {

            @Override
            public void success(UserMessageType data, Response response) {
                // Both outcomes stop the refresh animation and hide the progress dialog opened
                // above.
                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();

                if (!data.isResult()) {
                    // A rejected request rolls the page counter back, for example from 3 to 2, but
                    // never below 1, and the server's message is shown.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (data.getMessages() != null && data.getMessages().size() > 0) {
                        // On page 1 the old rows are dropped first, so a refresh replaces them
                        // rather than duplicating them. An empty reply leaves the current rows in
                        // place.
                        if (mCurrentPage == 1) {
                            messages.clear();
                        }
                        messages.addAll(data.getMessages());
                        adapter.setData(messages);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {

                mPullToRefreshListView.onRefreshComplete();
                DialogUtils.hideProgressDialog();
                // Turns the Retrofit error into readable text for the toast.
                String message = RetrofitErrorHelp.getRetrofitErrorMessage(error);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initListView() {

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Both pull directions reset to page 1 and reload, so either gesture refreshes the
                // whole list.
                mCurrentPage = 1;
                getMessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                mCurrentPage = 1;
                getMessage();
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // the list's first row is the pull-to-refresh header
        int messagePosition = position - 1;
        // For example, a tap at list position 3 opens messages.get(2). The message travels as an
        // Intent extra, and a result is requested with code DETAIL.
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("message", messages.get(messagePosition));
        startActivityForResult(intent, DETAIL);

        this.messagePosition = messagePosition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED marks the saved row read, including RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {

            // Uses the index saved by the last onItemClick; notifying the adapter redraws that row
            // with its read state.
            messages.get(messagePosition).setRead("1");
            adapter.notifyDataSetChanged();
        }

    }


    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics library can
        // time each visit.
        MobclickAgent.onPageStart("SystemMessageFragment");
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SystemMessageFragment");
    }

}
