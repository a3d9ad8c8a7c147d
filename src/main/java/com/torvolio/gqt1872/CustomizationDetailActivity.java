/*
 * Shows one picture and a matching title, chosen by the integer "id" extra that
 * CustomizationActivity sets from the tapped grid position. onCreate binds the views, reads the
 * id, lets offerBankImg set the drawable and the title, and wires the back button to close the
 * screen.
 */
package com.torvolio.gqt1872;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torvolio.gqt1872.activity.base.BaseActivity;

public class CustomizationDetailActivity extends BaseActivity {

    @InjectView(R.id.top_left_btn)
    ImageView mLeftBtn;
    @InjectView(R.id.image)
    ImageView imgBank;
    @InjectView(R.id.top_title_view)
    TextView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization_detail);
        ButterKnife.inject(this);
        addActivity(this);
        Bundle b = getIntent().getExtras();
        // Without extras, nothing is set. When the bundle exists but lacks the key, getInt returns
        // 0, which selects the first picture.
        if (b != null) {
            int id = b.getInt("id");
            offerBankImg(id);
        }
        mLeftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomizationDetailActivity.this.onBackPressed();
                CustomizationDetailActivity.this.finish();
            }
        });
    }


    /**
     * Ids 0 to 5 each map to one drawable and one fixed title text. Any other id, such as 6 from
     * the seventh grid cell, falls to default and leaves both views as the layout inflated them.
     */
    private void offerBankImg(int id) {
        switch (id) {
            case 0:
                imgBank.setImageDrawable(getResources().getDrawable(R.drawable.bank1));
                mTopTitle.setText("工商银行");
                break;
            case 1:
                imgBank.setImageDrawable(getResources().getDrawable(R.drawable.bank2));
                mTopTitle.setText("上海银行");
                break;
            case 2:
                imgBank.setImageDrawable(getResources().getDrawable(R.drawable.bank3));
                mTopTitle.setText("兴业银行");
                break;
            case 3:
                imgBank.setImageDrawable(getResources().getDrawable(R.drawable.bank4));
                mTopTitle.setText("中国银行");
                break;
            case 4:
                imgBank.setImageDrawable(getResources().getDrawable(R.drawable.bank5));
                mTopTitle.setText("广发银行");
                break;
            case 5:
                imgBank.setImageDrawable(getResources().getDrawable(R.drawable.bank6));
                mTopTitle.setText("中信银行");
                break;
            default:
                break;
        }

    }

}
