/*
 * Screen that lists the facilitators offered for one chosen tee time. onCreate binds the views and
 * attaches a FacilitatorAdapter over an empty list. It then reads the tee time, course name, date
 * and course id from the launching intent's extras, fills the header through undateView and
 * requests the list through CourseService. The asynchronous callback replaces the adapter's data
 * when the call succeeds. When extras exist, teeTime and dateChose must both be non-null, because
 * both methods read them directly.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.adapter.FacilitatorAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.model.DateChose;
import com.torvolio.gqt1872.model.Facilitator;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.modeltype.FacilitatorsType;
import com.torvolio.gqt1872.services.CourseService;
import com.torvolio.gqt1872.utils.DialogUtils;
import com.torvolio.gqt1872.utils.RetrofitErrorHelp;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseFacilitatorActivity extends BaseActivity{

	@InjectView(R.id.top_title_view)
	TextView mTopTitle;
	
	@InjectView(R.id.listview)
	ListView mListView;
	
	@InjectView(R.id.top_left_btn)
	ImageView mLeftBtn;
	
	@InjectView(R.id.course_name)
	TextView tvCourseName;
	
	@InjectView(R.id.play_date)
	TextView tvPlayDate;
	
	/**
	 * Request codes for screens started from here, compared against requestCode in
	 * onActivityResult.
	 */
	public static final int ORDER = 1;
	public static final int PLAYER = 2;
	private TeeTime teeTime;
	private String courseName;
	private DateChose dateChose;
	private String courseId;
	
	private FacilitatorAdapter adapter;
	
	private CourseService mCourseService ;
	
	/**
	 * Holds the list currently shown; it is replaced by the server's list only when a load
	 * succeeds and returns at least one entry.
	 */
	private ArrayList<Facilitator> facilitators;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facilitator_choose);
		// Must run before any use of the annotated view fields, which stay null until it does.
		ButterKnife.inject(this);
		addActivity(this);
		mCourseService = ApiServices.getsCourseService();
		Bundle b = getIntent().getExtras();
		facilitators = new ArrayList<Facilitator>();
		// The adapter is attached before loading, so the list is on screen but empty until the
		// callback fills it.
		adapter = new FacilitatorAdapter(this, facilitators);
		mListView.setAdapter(adapter);
		// Without extras nothing is read or loaded, and the list stays empty.
		if(b !=  null){
			teeTime = (TeeTime)b.get("tee");
			courseName = b.getString("courseName");
			dateChose = (DateChose)b.get("date");
			courseId = b.getString("courseId");
			undateView();
			loadDate();
		}
	}
	/**
	 * 加载介绍人的信息
	 */
	private void loadDate() {
		DialogUtils.showProgressDialog(this, "数据加载中...");
		// The callback runs later on the request's completion, and both its success and failure
		// paths hide the progress dialog shown just above.
		mCourseService.loadTeeFacilitator(courseId, teeTime.getTtId(), teeTime.getCourseId(), dateChose.getDate(), new CoursesCallBack<FacilitatorsType>(null) {
			@Override
			public void success(FacilitatorsType data, Response response) {
				DialogUtils.hideProgressDialog();
				// A false result means the server turned the request down, so its message is shown
				// instead of the list.
				if (data.isResult()) {
					Toast.makeText(CourseFacilitatorActivity.this, "数据加载成功！", Toast.LENGTH_SHORT).show();
					// A null or empty list keeps the earlier data, although the success toast has
					// already been shown.
					if (data.getFacilitators() != null && data.getFacilitators().size() > 0) {
						facilitators = data.getFacilitators();
						adapter.setData(facilitators);
						adapter.notifyDataSetChanged();
					}
				}else{
					Toast.makeText(CourseFacilitatorActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				DialogUtils.hideProgressDialog();
				String errorMessage = RetrofitErrorHelp.getRetrofitErrorMessage(error);
				Toast.makeText(CourseFacilitatorActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Fills the header. The course name gains the tee's own course name when that is set. The date
	 * needs at least three dash-separated parts and the tee date-time at least one space, or the
	 * indexing throws ArrayIndexOutOfBoundsException.
	 */
	private void undateView() {
		// The literal text "null" is treated the same as an empty value.
		if(!TextUtils.isEmpty(teeTime.getCourseNAME()) && !teeTime.getCourseNAME().equals("null")){
			tvCourseName.setText(courseName + " " +teeTime.getCourseNAME());
		}else{
			tvCourseName.setText(courseName);
		}
		String[] dates  = dateChose.getDate().split("-");
		// Shows the second and third date parts, the weekday in parentheses, then the text after
		// the first space of the tee date-time. For example, parts a-b-c with date-time "x y" give
		// "b-c(weekday) y".
		tvPlayDate.setText(dates[1] + "-" + dates[2] + "(" + dateChose.getWeekDay() + ")"  + " " + (teeTime.getDateTime().split(" ")[1]));
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		mTopTitle.setText(getResources().getString(R.string.facilitator_choose));
		mLeftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// finish is called after onBackPressed as well, so the screen closes even if the
				// back handling does not do it.
				onBackPressed();
				finish();
			}
		});
	}
	public TeeTime getTeeTime() {
		return teeTime;
	}
	public void setTeeTime(TeeTime teeTime) {
		this.teeTime = teeTime;
	}
	public DateChose getDateChose() {
		return dateChose;
	}
	public void setDateChose(DateChose dateChose) {
		this.dateChose = dateChose;
	}
	public String getCourseName() {
		return courseName;
	}
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	public String getCourseId() {
		return courseId;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_CANCELED counts. Only an ORDER result passes RESULT_OK
		// back and closes this screen, and PLAYER is ignored.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			case ORDER:
				setResult(Activity.RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}
	}

}
