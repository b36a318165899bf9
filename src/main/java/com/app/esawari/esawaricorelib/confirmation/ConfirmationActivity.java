/*
 * Shows the result of a finished booking: the order id, payment mode, payment due time, two
 * greeting lines and a message are copied from the launching Intent into the layout. A full-screen
 * temporary background is hidden at once for payment options 2 and 3, and after ten seconds for
 * any other option. Both the Book Again button and the back key leave for app screens that are
 * looked up by class name and started with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.app.esawari.esawaricorelib.confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.utils.Utility;

public class ConfirmationActivity extends BaseActivity {
    RelativeLayout mainLayout;
    TextView tvOrderId, tvPaymentMode, tvDueTIme, tvGreeting1,tvGreeting2,tvMessage;
    LinearLayout lyDueTime;
    Button btnBookAgain;
    SharedPreferences sharedPreferences;
    /**
     * Defaults to 1 here, but onViewReady always overwrites it with the "paymentOption" extra,
     * whose own fallback is 2.
     */
    int paymentOption = 1;
    LinearLayout tempBg;
    @Override
    protected int getContentView() {
        return R.layout.activity_confirmation;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Utility.setCustomTheme(this);
        sharedPreferences = new SharedPreferences(this);
        mainLayout = (RelativeLayout) findViewById(R.id.main_container);
        tvOrderId = (TextView) findViewById(R.id.confirmation_order_id);
        tvPaymentMode = (TextView) findViewById(R.id.confirmation_payment_mode);
        tvDueTIme = (TextView) findViewById(R.id.confirmation_due_time);
        tvGreeting1 = (TextView) findViewById(R.id.confirmation_message_line_1);
        tvGreeting2 = (TextView) findViewById(R.id.confirmation_message_line_2);
        lyDueTime = (LinearLayout) findViewById(R.id.ly_confirmation_due_time);
        tvMessage = (TextView) findViewById(R.id.tv_confirmation_message);
        btnBookAgain = (Button) findViewById(R.id.btn_book_trip);
        tempBg = findViewById(R.id.temp_bg);

        // A missing extra gives null, which a TextView shows as empty text.
        tvOrderId.setText(getIntent().getStringExtra("orderId"));
        tvPaymentMode.setText(getIntent().getStringExtra("paymentMedium"));
        tvDueTIme.setText(getIntent().getStringExtra("timeToPay"));
        tvGreeting1.setText(getIntent().getStringExtra("greetingNoteLine1"));
        tvGreeting2.setText(getIntent().getStringExtra("greetingNoteLine2"));
        tvMessage.setText(getIntent().getStringExtra("Message"));
        paymentOption = getIntent().getIntExtra("paymentOption",2);

        // The due-time row is shown only when the payment mode text equals this exact label;
        // otherwise it keeps whatever visibility the layout gives it.
        if (tvPaymentMode.getText().toString().equals("Jazz Cash Shop")) {
            lyDueTime.setVisibility(View.VISIBLE);
        }


        //Click on Book Again Button
        btnBookAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The home screen is found by class name at runtime, so this library needs no
                    // compile-time reference to it; if the class is absent, the stack trace is
                    // printed and the tap does nothing. CLEAR_TOP finishes any activities above an
                    // existing instance of that screen.
                    startActivity(new Intent(getApplicationContext(),
                            Class.forName("com.app.esawari.pk.home.MainHomeActivity")).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        /*Handling temporary Loading*/
        if(paymentOption == 3 || paymentOption == 2)
        {
            tempBg.setVisibility(View.GONE);
        }
        else {
            // new Handler() binds to the looper of the calling thread, so the hide runs on that
            // thread 10000 ms (ten seconds) later, while the temporary background covers the
            // screen until then.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tempBg.setVisibility(View.GONE);
                }
            }, 10000);
        }



    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; the dashboard is then started by class
        // name, and if that class is missing only the finish takes effect.
        super.onBackPressed();

        try {
            startActivity(new Intent(getApplicationContext(),
                    Class.forName("com.app.esawari.pk.home.DashboardActivity")).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShowDialog(RelativeLayout layout) {
        super.onShowDialog(layout);
    }

    @Override
    protected void onHideDialog(RelativeLayout layout) {
        super.onHideDialog(layout);
    }

}
