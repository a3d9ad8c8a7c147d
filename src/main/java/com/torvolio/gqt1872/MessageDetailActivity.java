/*
 * Message detail screen. onCreate builds the layout, injects the views and reads the SystemMessage
 * extra. initViews, which BaseActivity runs after onCreate returns, then fills the title, date and
 * content from that message.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.model.SystemMessage;

/**
 * 消息详情: shows the "message" extra and answers RESULT_OK, which marks it read in the list.
 */
public class MessageDetailActivity extends BaseActivity {

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;

    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @InjectView(R.id.message_title)
    TextView tvTitle;

    @InjectView(R.id.message_date)
    TextView tvDate;

    @InjectView(R.id.message_content)
    TextView tvContent;

    private SystemMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.inject(this);
        addActivity(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            message = (SystemMessage) b.get("message");
        }
        // Set up front, so every way out of the screen, whether the back key or the top-left
        // button, returns RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTopTitle.setText("消息详情");
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a message the three text views keep their layout text.
        if (message != null) {
            tvTitle.setText(message.getTitle());
            tvDate.setText(message.getCreatedAt());
            tvContent.setText(message.getContent());
        }
    }
}
