/*
 * Shows a ticket's QR code with its details. onCreate binds the views, copies the ticket, name and
 * date strings from the intent extras into three text views, and draws the ticket string as a 400
 * by 400 bitmap in the image view. initViews sets the title text and makes the left image leave
 * the screen.
 */
package com.torvolio.gqt1872;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.torvolio.gqt1872.activity.base.BaseActivity;
import com.torvolio.gqt1872.utils.ImageTools;

public class BarCodeActivity extends BaseActivity {


    @InjectView(R.id.top_title_view)TextView mTopTitle;
    @InjectView(R.id.top_left_btn)ImageView mLeftBtn;

    @InjectView(R.id.bar_code)ImageView imgBarCode;
    @InjectView(R.id.coupon_number)TextView tvCouponNumber;
    @InjectView(R.id.order_name)TextView tvOrderName;
    @InjectView(R.id.play_date)TextView tvPlayDate;

    private String barCode,orderName,date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        ButterKnife.inject(this);

        Bundle b = getIntent().getExtras();
        // Without extras nothing is filled in and no code is drawn, so the views keep their layout
        // contents.
        if (b !=null){
            barCode = b.getString("ticket");
            orderName = b.getString("name");
            date = b.getString("date");
            tvCouponNumber.setText(barCode);
            tvOrderName.setText(orderName);
            tvPlayDate.setText(date);
            Bitmap bitmap = null;
            try {
                // An encoding failure is only logged: bitmap stays null and the image view is left
                // as it was.
                bitmap = ImageTools.encodeAsBitmap(barCode, BarcodeFormat.QR_CODE, 400, 400);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                imgBarCode.setImageBitmap(bitmap);
            }
        }


    }
    @Override
    protected void initViews() {
        super .initViews();
        mTopTitle.setText("我的二维码");
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarCodeActivity.this.onBackPressed();
                BarCodeActivity.this.finish();
            }
        });
    }
}
