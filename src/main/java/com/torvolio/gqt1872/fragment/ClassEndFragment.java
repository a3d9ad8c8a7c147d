/*
 * Fragment that lists a teacher's classes fetched with status "1" and opens a detail screen for a
 * tapped class. Creating the view injects the list, ties an adapter to the shared classes list,
 * wires pull-to-refresh and starts the first load. Each load shows a progress dialog, calls the
 * teacher service, and on reply hides the dialog, ends the refresh animation and either refills
 * the list, shows the empty view or toasts a message. The static teacherId set by newInstance and
 * the instance field mCurrentPage steer what each reply does to the list.
 */
package com.torvolio.gqt1872.fragment;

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
import com.torvolio.gqt1872.R;
import com.torvolio.gqt1872.TeachClassDetailActivity;
import com.torvolio.gqt1872.TeacherClassFormerActivity;
import com.torvolio.gqt1872.adapter.TeacherClassAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.TeacherCallBack;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.modeltype.TeacherClassType;
import com.torvolio.gqt1872.services.TeacherService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassEndFragment extends Fragment implements AdapterView.OnItemClickListener {
	public static String TAG = ClassEndFragment.class.getName();
	@InjectView(R.id.listview) PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	private TeacherClassAdapter adapter;
	/**
	 * The adapter, the callback and onItemClick all use this one list object, so its order must
	 * match the rows on screen.
	 */
	private ArrayList<TeacherClass> classes = new ArrayList<>();
	/**
	 * Static, so each newInstance call overwrites it for every instance, and each load reads
	 * whatever value it holds at that moment.
	 */
	private static String teacherId;
	private TeacherClassFormerActivity activity;
	private TeacherService mTeacherService;
	/**
	 * Read by the callback: 1 makes a non-empty reply replace the list and an empty reply show
	 * emptyView; above 1 a reply is appended.
	 */
	private int mCurrentPage = 1;
	private View emptyView;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched once per fragment creation; every later load reuses it.
		mTeacherService = ApiServices.getsTeacherService();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_class_start, null);
		emptyView = inflater.inflate(R.layout.view_empty, null);
		activity = TeacherClassFormerActivity.getInstance();
		// Must run before initView, which reads pullToRefreshListView.
		ButterKnife.inject(this, root);
		initView();
		initEvetn();
		return root;
	}

	public static ClassEndFragment newInstance(String cid) {
		ClassEndFragment fragment = new ClassEndFragment();
		teacherId = cid;
		return fragment;
	}

	private void initEvetn() {

	}

	private void initView() {
		// Passing the shared list lets the callback refresh rows with setData and
		// notifyDataSetChanged alone.
		adapter = new TeacherClassAdapter(activity, classes);

		mListView = pullToRefreshListView.getRefreshableView();
		mListView.setAdapter(adapter);
		initListView();
		initDate();
	}

	private void initListView() {
		// Both directions reset to page 1 and reload, so pulling up replaces the list instead of
		// adding a page.
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mCurrentPage = 1;
				initDate();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mCurrentPage = 1;
				initDate();
			}
		});
		mListView.setOnItemClickListener(this);
	}

	private void initDate() {
		// The dialog stays until the success or failure path hides it.
		DialogUtils.showProgressDialog(activity, "\u6570\u636e\u52a0\u8f7d\u4e2d...");
		// The status argument is "1" here; ClassStartFragment makes the same call with "0".
		mTeacherService.getTeacherClasses(teacherId, "1", new TeacherCallBack<TeacherClassType>(null) {
			@Override public void success(TeacherClassType model, Response response) {
				// When the result flag is false, the else branch at the end ends the loading UI
				// and toasts the server message, leaving the list as it was.
				if (model.isResult()) {
					DialogUtils.hideProgressDialog();
					pullToRefreshListView.onRefreshComplete();
					if (!model.isResult()) {
						if (mCurrentPage > 1) {
							mCurrentPage--;
						}
						Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
					} else {
						// Example: on page 1 a reply of 3 classes clears the old rows and shows
						// those 3; a null or empty reply on page 1 clears the rows and sets
						// emptyView.
						if (model.getTeacherClasses() != null && model.getTeacherClasses().size() > 0) {
							if (mCurrentPage == 1) {
								classes.clear();
							}
							classes.addAll(model.getTeacherClasses());
							adapter.setData(classes);
							adapter.notifyDataSetChanged();
						} else if (mCurrentPage > 1) {
							mCurrentPage--;
						} else {
							classes.clear();
							adapter.setData(classes);
							adapter.notifyDataSetChanged();
							pullToRefreshListView.setEmptyView(emptyView);
						}
					}
				} else {
					DialogUtils.hideProgressDialog();
					pullToRefreshListView.onRefreshComplete();
					Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			// Request or conversion errors end the loading UI, lower the page counter when it is
			// above 1, and toast a message built from the error.
			@Override public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				pullToRefreshListView.onRefreshComplete();
				if (mCurrentPage > 1) {
					mCurrentPage--;
				}
				String message=RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(activity,message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Tapping the first class row gives position 1, which reads classes.get(0).
	 */
	@Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		Intent goPay = new Intent(activity, TeachClassDetailActivity.class);
		// the pull-to-refresh header occupies position 0
		TeacherClass teacherClass = classes.get(position - 1);
		goPay.putExtra("product", teacherClass);
		// Only this fragment adds a "from" extra; ClassStartFragment opens the same screen without
		// it.
		goPay.putExtra("from", "1");
		getActivity().startActivity(goPay);
	}

	@Override public void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause must stay paired so the page is timed only
		// while shown.
		MobclickAgent.onPageStart("ClassEndFragment");
	}

	@Override public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ClassEndFragment");
	}
}
