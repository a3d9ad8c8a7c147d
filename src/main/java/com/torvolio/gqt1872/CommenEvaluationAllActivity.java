/*
 * Shows all comments for one item in a pull-to-refresh list. onCreate reads the "id" extra.
 * initViews wires the inner ListView to a DrivingRangeEvaluationAdapter over a shared list, and
 * initData calls loadEvaluation, which queries the order service with that id and swaps the
 * adapter's data on success. Pulling in either direction repeats the same full query, and the back
 * button leaves the screen.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.DrivingRangeEvaluationAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.OrderCallBack;
import com.torvolio.gqt1872.model.CommenEvalaution;
import com.torvolio.gqt1872.modeltype.CommenEvalautionsType;
import com.torvolio.gqt1872.services.OrderService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommenEvaluationAllActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	@InjectView(R.id.listview)
	PullToRefreshListView mPullToRefreshListView;
	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	/**
	 * The ListView inside the pull-to-refresh wrapper; it is null until initViews runs.
	 */
	ListView listView;
	private DrivingRangeEvaluationAdapter adapter;
	/**
	 * Starts empty and is handed to the adapter; after a non-empty response this field points at
	 * the server's list instead.
	 */
	private ArrayList<CommenEvalaution> evalautions = new ArrayList<CommenEvalaution>();

	private OrderService mOrderService;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_drivingrange_evaluation_all);
		ButterKnife.inject(this);
		addActivity(this);
		mOrderService = ApiServices.getsOrderService();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Stays null when no extras are passed, and that null is then passed to queryComments.
			id = bundle.getString("id");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText("全部评论");
		listView = mPullToRefreshListView.getRefreshableView();
		adapter = new DrivingRangeEvaluationAdapter(this, evalautions);
		listView.setAdapter(adapter);
		initListView();
		mLeftBtn.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();

		loadEvaluation();
	}

	private void loadEvaluation() {
		// The dialog is shown on every load, including pull refreshes, and both callbacks hide it.
		DialogUtils.showProgressDialog(this, "评论加载中...");
		mOrderService.queryComments(id,
				new OrderCallBack<CommenEvalautionsType>(null) {

					@Override
					public void success(CommenEvalautionsType data,
							Response response) {
						// Ends the pull animation first so the list is not left in a refreshing
						// state, whatever the result.
						mPullToRefreshListView.onRefreshComplete();
						DialogUtils.hideProgressDialog();
						if (data.isResult()) {
							if (data.getEvalautions() != null
									&& data.getEvalautions().size() > 0) {
								// Replaces the reference rather than copying, so the adapter and
								// this field share the server's list.
								evalautions = data.getEvalautions();
								adapter.setData(evalautions);
								adapter.notifyDataSetChanged();
							} else {
								// Clearing and pushing the empty list removes comments left from
								// an earlier load. Because the field may point at a previous
								// server list, that list itself is emptied.
								evalautions.clear();
								adapter.setData(evalautions);
								adapter.notifyDataSetChanged();
								Toast.makeText(CommenEvaluationAllActivity.this, "暂无数据！", Toast.LENGTH_SHORT).show();
							}
						} else {
							// When isResult is false, only the server message is shown and the
							// current rows are kept.
							Toast.makeText(CommenEvaluationAllActivity.this,
									data.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}
					@Override
					public void failure(RetrofitError error) {
						mPullToRefreshListView.onRefreshComplete();
						DialogUtils.hideProgressDialog();
						String failureMsg = RetrofitErrorHelp
								.getRetrofitErrorMessage(error);
						Toast.makeText(CommenEvaluationAllActivity.this,
								failureMsg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void initListView() {
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Both directions reload the whole list with no paging, so pulling up
						// fetches the same data again.
						loadEvaluation();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						loadEvaluation();
					}
				});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_left_btn:
			onBackPressed();
			CommenEvaluationAllActivity.this.finish();
			break;
		default:
			break;
		}
	}
}
