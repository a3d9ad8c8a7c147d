/*
 * Displays the payment result layout only, with no bound views, extras or listeners.
 */
package com.torvolio.gqt1872;

import android.app.Activity;
import android.os.Bundle;

public class BadmintonOrderPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badminton_order_pay_result);
    }

}
