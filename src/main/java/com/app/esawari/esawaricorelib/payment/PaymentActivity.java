/*
 * Shows a booking summary for the chosen seats and collects payment for it. onViewReady reads the
 * trip, seats, passengers and payment options from the launching Intent, fills the summary views,
 * works out the service charge and total, and prebuilds a PaymentModel. paymentCheck then rewrites
 * the model's medium and channel ids whenever the spinner selection changes. Pressing pay posts
 * the model as JSON through WebService, and onResponse handles the result. For media 2 and 3 it
 * opens ConfirmationActivity at once. For card media 4 and 5 it first loads a signed JazzCash form
 * into the WebView and opens confirmation when that page redirects to the return URL.
 */
package com.app.esawari.esawaricorelib.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.confirmation.ConfirmationActivity;
import com.app.esawari.esawaricorelib.departure.CityDateModel;
import com.app.esawari.esawaricorelib.departure.DepartureModel;
import com.app.esawari.esawaricorelib.model.PaymentOptionsHelperModel;
import com.app.esawari.esawaricorelib.passengerdetail.PassengerDetailModel;
import com.app.esawari.esawaricorelib.passengerdetail.PaymentOptionsModel;
import com.app.esawari.esawaricorelib.pickanddrop.PickAndDropModel;
import com.app.esawari.esawaricorelib.seatsreservation.SeatsModel;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements ResponseInterface {

    RelativeLayout mainLayout;
    Spinner spPaymentType;
    Button btnPayment, btnTotalAmount;
    TextView tvDate, tvName, tvFrom, tvTo, tvEmail, tvNumber, tvCnic, tvNote,
            tvDepartureDate, tvDepartureTime, tvNoOfSeats, tvTravelTime, tvFarePrice,
            tvTotalPayable, tvDiscount, tvServiceCharges, tvTitleFrom, tvTitleTo, tv_get_promo_code;
    DepartureModel departureModel;
    PickAndDropModel pickModel, dropModel;
    /**
     * totalPayable is set once in onViewReady and is read again by startCardPayment to build the
     * card amount.
     */
    int transpoterId, serviceCharges, totalPayable;
    LinearLayout ll_payment_option, lyDiscount, lyTitleLayout;

    /*Easypaisa*/
    EditText etAccountNumber;
    String cnic, date, email, number;

    /*JazzCash*/
    WebView webView;

    /*Complete data*/
    ArrayList<SeatsModel> seatsModelArrayList;
    ArrayList<PassengerDetailModel> passengerDetailModelArrayList;
    ArrayList<PaymentOptionsModel> paymentOptionsModelArrayList;
    CityDateModel cityDateModel;
    /**
     * A single booking request is shared by onViewReady, paymentCheck, submitPayment and
     * onResponse, so the spinner choice made last before pressing pay is what gets sent.
     */
    PaymentModel paymentModel;
    SharedPreferences sharedPreferences;

    ConstraintLayout cl_promo;

    private boolean flagSpinner = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_payment;
    }

    /**
     * Returns the HMAC-SHA256 of message keyed with the UTF-8 bytes of key, as lowercase hex; the
     * digest is 32 bytes, so a successful call yields 64 characters.
     */
    public static String HmacSHA256Encode(String key, String message) throws Exception {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = null;
        if (Build.VERSION.SDK_INT >= 19)
            secret_key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        sha256_HMAC.init(secret_key);
        byte[] emptyArray = new byte[]{};
        byte[] byteArray = sha256_HMAC.doFinal(Build.VERSION.SDK_INT >= 19
                ? new String(message.getBytes(), StandardCharsets.UTF_8).getBytes(StandardCharsets.ISO_8859_1)
                : emptyArray);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff"; a one-digit result such as "a" for 0x0a is padded to "0a" to keep two
            // characters per byte.
            String hex = Integer.toHexString(0xFF & byteArray[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        Utility.setCustomTheme(PaymentActivity.this);
        sharedPreferences = new SharedPreferences(this);

        ll_payment_option = findViewById(R.id.ll_payment_option);
        cl_promo = findViewById(R.id.cl_promo);
        // The payment option block is shown only when the stored core-library flag is true;
        // otherwise it is removed from the layout.
        boolean coreLibraryCheck = sharedPreferences.getCoreLibraryCheck();
        if (coreLibraryCheck == true) {
            ll_payment_option.setVisibility(View.VISIBLE);
        } else {
            ll_payment_option.setVisibility(View.GONE);
        }
        lyDiscount = findViewById(R.id.ly_discount);
        tvDiscount = findViewById(R.id.tv_discount);
        tvTitleFrom = findViewById(R.id.header_title_from);
        tvTitleTo = findViewById(R.id.header_title_to);
        lyTitleLayout = findViewById(R.id.lyTitleLayout);
        tv_get_promo_code = findViewById(R.id.tv_get_promo_code);

        /***Coupon Code Screen****************/

        tv_get_promo_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The screen is looked up by class name at run time; if that class is not on
                    // the classpath the exception is printed and nothing opens.
                    startActivity(new Intent(PaymentActivity.this, Class.forName("com.app.esawari.pk.pushnotification.NotificationActivity")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        lyTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the route header behaves like the back button.
                onBackPressed();
            }
        });

        /*JazzCash webView*/
        webView = findViewById(R.id.webview);

        /*find views*/
        mainLayout = findViewById(R.id.main_container);
        etAccountNumber = findViewById(R.id.et_payment_number);
        tvNote = findViewById(R.id.tv_payment_note);
        tvServiceCharges = findViewById(R.id.tv_payment_service_charges);

        spPaymentType = findViewById(R.id.payment_spinner);
        btnPayment = findViewById(R.id.btn_paynow);
        tvDate = findViewById(R.id.tv_payment_date);
        tvName = findViewById(R.id.tv_payment_name);
        tvFrom = findViewById(R.id.tv_payment_from);
        tvTo = findViewById(R.id.tv_payment_to);
        tvEmail = findViewById(R.id.tv_payment_email_address);
        tvNumber = findViewById(R.id.tv_payment_phone_number);
        tvCnic = findViewById(R.id.tv_payment_cnic);
        tvDepartureDate = findViewById(R.id.tv_payment_departure_date);
        tvDepartureTime = findViewById(R.id.tv_payment_departure_time);
        tvNoOfSeats = findViewById(R.id.tv_payment_seat_no);
        tvTravelTime = findViewById(R.id.tv_payment_travel_time);
        tvFarePrice = findViewById(R.id.tv_payment_fare);
        tvTotalPayable = findViewById(R.id.tv_payment_total_payable);
        btnTotalAmount = findViewById(R.id.btn_payment_total_amount);
        paymentOptionsModelArrayList = new ArrayList<>();

        /*data from intent*/
        seatsModelArrayList = (ArrayList<SeatsModel>) getIntent().getSerializableExtra("selectedSeats");
        // departureModel, cityDateModel, the seat list, the passenger list and the pick and drop
        // points are dereferenced below without checks, so the caller must always supply these
        // extras.
        paymentOptionsModelArrayList = (ArrayList<PaymentOptionsModel>) getIntent().getSerializableExtra("paymentOptionsList");
        passengerDetailModelArrayList = (ArrayList<PassengerDetailModel>) getIntent().getSerializableExtra("passengerDetail");
        cityDateModel = (CityDateModel) getIntent().getSerializableExtra("cityDateModel");
        email = getIntent().getStringExtra("email");
        number = getIntent().getStringExtra("number");
        cnic = getIntent().getStringExtra("cnic");
        etAccountNumber.setText(number);
        departureModel = (DepartureModel) getIntent().getSerializableExtra("departureModel");
        pickModel = (PickAndDropModel) getIntent().getSerializableExtra("pickPoint");
        dropModel = (PickAndDropModel) getIntent().getSerializableExtra("dropPoint");
        transpoterId = getIntent().getIntExtra("transpoterId", 0);
        // serviceCharges is a percentage of the seat price; when the extra is absent the field
        // keeps its current value, which is 0 on a fresh activity.
        serviceCharges = getIntent().getIntExtra("serviceCharges", serviceCharges);

        /*fill layout with data*/
        tvDepartureDate.setText(departureModel.ScheduleDate.split("T")[0]);
        tvDepartureTime.setText(getDepartureTimeFrom(departureModel.ScheduleTime));
        tvNoOfSeats.setText("");
        // City names can hold "%20" sequences, which are turned back into spaces for display.
        tvTitleFrom.setText(cityDateModel.FromCity.replace("%20", " "));
        tvTitleTo.setText(cityDateModel.toCity.replace("%20", " "));
        // Seat numbers are joined with ", ", e.g. seats 4, 5 and 9 give "4, 5, 9".
        for (int j = 0; j < seatsModelArrayList.size(); j++) {
            if (j == 0)
                tvNoOfSeats.setText(String.valueOf(seatsModelArrayList.get(j).SeatNumber));
            else
                tvNoOfSeats.setText(tvNoOfSeats.getText().toString() + ", " + seatsModelArrayList.get(j).SeatNumber);
        }
        calculateDate();
        String[] userInfo = new SharedPreferences(this).getUser();
        tvName.setText(userInfo[3]);
        tvEmail.setText(email);
        tvCnic.setText(cnic);
        tvNumber.setText(number);
        tvTo.setText(cityDateModel.toCity.replace("%20", " "));
        tvFrom.setText(cityDateModel.FromCity.replace("%20", " "));
        // Integer arithmetic divides before multiplying by seats, e.g. Price 1500 and
        // serviceCharges 2 give 3000 / 100 = 30 per seat, so 90 for 3 seats; total is then 3 ×
        // 1500 + 90 = 4590.
        int paymentCharge = (departureModel.Price * serviceCharges) / 100 * seatsModelArrayList.size();
        totalPayable = (seatsModelArrayList.size() * departureModel.Price) + paymentCharge;
        tvServiceCharges.setText("Rs " + paymentCharge + "/-");
        // TotalTravelTime is split into hours and minutes, each padded to two digits, so 125 shows
        // as "02:05 hrs".
        tvTravelTime.setText((departureModel.TotalTravelTime / 60 < 10 ? "0" + departureModel.TotalTravelTime / 60 : departureModel.TotalTravelTime / 60) + ":" + (departureModel.TotalTravelTime % 60 < 10 ? "0" + departureModel.TotalTravelTime % 60 : departureModel.TotalTravelTime % 60) + " hrs");
        btnTotalAmount.setText("Rs " + totalPayable + "/-");
        tvTotalPayable.setText("Rs " + totalPayable + "/-");
        // The fare line shows the pre-discount price when an OldPrice exists, so fare minus
        // discount plus service charges matches the total.
        if (departureModel.OldPrice != 0) {
            tvFarePrice.setText("Rs " + seatsModelArrayList.size() * departureModel.OldPrice + "/-");
        } else {
            tvFarePrice.setText("Rs " + seatsModelArrayList.size() * departureModel.Price + "/-");
        }


        /*Confirm payment model values*/
        paymentModel = new PaymentModel();
        paymentModel.TransporterId = transpoterId;
        // Medium 3 stays in place until a spinner selection runs paymentCheck.
        paymentModel.PaymentMediumTypeId = 3;
        paymentModel.TicketPrice = departureModel.Price;
        paymentModel.DropPointId = dropModel.PickDropPointId;
        paymentModel.PickPointId = pickModel.PickDropPointId;
        paymentModel.SecduleDetailId = departureModel.id;
        // Depends on tvNoOfSeats being filled above; spaces are stripped, so "4, 5, 9" is sent as
        // "4,5,9".
        paymentModel.SeatNumbers = tvNoOfSeats.getText().toString().replaceAll(" ", "");
        paymentModel.PassangerName = passengerDetailModelArrayList.get(0).PassangerName;
        paymentModel.PrimaryEmail = email;
        paymentModel.PrimaryMobile = number;
        paymentModel.IdentityNumber = cnic;
        // Age is parsed from the first passenger's text; a non-numeric value throws
        // NumberFormatException here.
        paymentModel.Age = Integer.parseInt(passengerDetailModelArrayList.get(0).Age);
        paymentModel.Gender = passengerDetailModelArrayList.get(0).Gender;
        // The first passenger is carried in the top-level fields above and is removed so that
        // BookingDetails holds only the remaining passengers. This mutates the list read from the
        // Intent, and an empty list fails at get(0) above.
        passengerDetailModelArrayList.remove(0);
        paymentModel.BookingDetails = passengerDetailModelArrayList;

        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while the request is in flight. It is enabled again
                // only on the failure paths of onResponse or in callConfimationScreen.
                btnPayment.setClickable(false);
                submitPayment();
            }
        });

        if (departureModel.OldPrice != 0) {
            // Discount is the per-seat price drop times seats, e.g. OldPrice 1800, Price 1500, 3
            // seats gives 900.
            int discountAmount = (departureModel.OldPrice - departureModel.Price) * seatsModelArrayList.size();
            lyDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("Rs " + discountAmount + "/-");
        }

        final ArrayList<PaymentOptionsHelperModel> spinnerData = new ArrayList<>();
        // Only active options reach the spinner, so spinner positions index spinnerData, not the
        // original list.
        for (int i = 0; i < paymentOptionsModelArrayList.size(); i++) {
            if (paymentOptionsModelArrayList.get(i).isIsActive())
                spinnerData.add(new PaymentOptionsHelperModel(paymentOptionsModelArrayList.get(i).getPaymentOptionName(), paymentOptionsModelArrayList.get(i).getPaymentMediumTypeId(), paymentOptionsModelArrayList.get(i).getPaymentOptionId(), paymentOptionsModelArrayList.get(i).getPaymentOptionId()));
        }
        SpinnerAdapter customAdapter = new SpinnerAdapter(getApplicationContext(), spinnerData);
        spPaymentType.setAdapter(customAdapter);

        spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                if (spinnerData.get(i) != null) {
                    // The option id of the chosen row drives paymentCheck, which sets medium and
                    // channel on the shared model.
                    paymentCheck(spinnerData.get(i).getPaymentOptionId());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /*set payment medium and channel based on user choice*/
    private void paymentCheck(int paymentOption) {
        // Medium ids: 2 for mobile account, 3 for shop, 4 for credit card, 5 for debit card.
        // Channel ids: 3 for Easypaisa, 2 for JazzCash and both cards. An id matching no branch
        // leaves the model and the views as they were.
        if (paymentOption == Utility.PaymentOperatorTypes.EASY_PAISA_MOBILE_ACCOUNT) {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText("Please enter your Easypaisa 5-digit PIN once prompted on your mobile screen.");
            etAccountNumber.setVisibility(View.VISIBLE);
            paymentModel.PaymentMediumTypeId = 2;
            paymentModel.PaymentChannelId = 3;

        } else if (paymentOption == Utility.PaymentOperatorTypes.EASY_PAISA_SHOP) {
            tvNote.setVisibility(View.GONE);
            etAccountNumber.setVisibility(View.VISIBLE);
            paymentModel.PaymentMediumTypeId = 3;
            paymentModel.PaymentChannelId = 3;

        } else if (paymentOption == Utility.PaymentOperatorTypes.JAZZ_CASH_MOBILE_ACCOUNT) {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText("Please enter your Jazz Cash 4-digit PIN once prompted on your mobile screen.");
            paymentModel.PaymentChannelId = 2;
            etAccountNumber.setVisibility(View.VISIBLE);
            paymentModel.PaymentMediumTypeId = 2;
        } else if (paymentOption == Utility.PaymentOperatorTypes.JAZZ_CASH_SHOP) {
            tvNote.setVisibility(View.GONE);
            etAccountNumber.setVisibility(View.VISIBLE);
            paymentModel.PaymentMediumTypeId = 3;
            paymentModel.PaymentChannelId = 2;
        } else if (paymentOption == Utility.PaymentOperatorTypes.CREDIT_CARD_PAYMENT) {
            tvNote.setVisibility(View.GONE);
            paymentModel.PaymentMediumTypeId = 4;
            paymentModel.PaymentChannelId = 2;
            // The account number field is hidden for card options because those are paid through
            // the WebView page that onResponse loads.
            etAccountNumber.setVisibility(View.GONE);
        } else if (paymentOption == Utility.PaymentOperatorTypes.DEBIT_CARD_PAYMENT) {
            tvNote.setVisibility(View.GONE);
            etAccountNumber.setVisibility(View.GONE);
            paymentModel.PaymentChannelId = 2;
            paymentModel.PaymentMediumTypeId = 5;
        }
    }

    //it is calling the payment function from Web Services.
    private void submitPayment() {

        try {
            // The account number is read at submit time, so edits made after the screen loads are
            // sent.
            paymentModel.MANumber = etAccountNumber.getText().toString();
            onShowDialog(mainLayout);
            // This activity is passed as the ResponseInterface, so the server's reply arrives in
            // onResponse; the progress dialog shown above is hidden there.
            new WebService(this,
                    this,
                    Parser.toJson(paymentModel),
                    sharedPreferences.getServiceUrl() + "BookingVMs",
                    sharedPreferences.getToken(),
                    Request.Method.POST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void calculateDate() {
        try {
            // Expects cityDateModel.date as year-month-day separated by "-"; any parse or index
            // failure is printed and leaves tvDate unchanged.
            String[] dateParts = cityDateModel.date.split("-");
            int date = Integer.parseInt(dateParts[2]);
            int month = Integer.parseInt(dateParts[1]);
            int year = Integer.parseInt(dateParts[0]);
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
            String dayOfWeek = simpleDateformat.format(new Date(year, month - 1, date - 1));
            // The month number becomes the first three letters of the locale's month name.
            String monthName = getMonthForInt(month);
            // Ordinal suffix by day: 1, 21, 31 take "st"; 2, 22 take "nd"; 3, 23 take "rd"; all
            // other days, including 11 to 13, take "th".
            if (date == 1 || date == 21 || date == 31)
                tvDate.setText(dayOfWeek + ", " + date + "st " + monthName + ", " + year);
            else if (date == 2 || date == 22)
                tvDate.setText(dayOfWeek + ", " + date + "nd " + monthName + ", " + year);
            else if (date == 3 || date == 23)
                tvDate.setText(dayOfWeek + ", " + date + "rd " + monthName + ", " + year);
            else
                tvDate.setText(dayOfWeek + ", " + date + "th " + monthName + ", " + year);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDepartureTimeFrom(String departureTime) {
        try {
            // Converts "HH:mm…" 24-hour text to 12-hour text, e.g. "13:30" gives "01:30 PM",
            // "12:15" gives "12:15 PM", "00:45" gives "12:45 AM" and "09:05" gives "09:05 AM";
            // input that cannot be parsed yields "".
            String[] time = departureTime.split(":");
            int hours = Integer.parseInt(time[0]);
            return hours >= 12 ? (((hours - 1) % 12 + 1 < 10 ? "0" + ((hours - 1) % 12 + 1) : (hours - 1) % 12 + 1) + ":" + time[1] + " PM") : ((hours == 0 ? 12 : hours < 10 ? "0" + hours : hours) + ":" + time[1] + " AM");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the first three letters of the locale month name for 1 to 12, e.g. 1 gives "Jan" in
     * English, and the literal "wrong" for any other number.
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 1 && num <= 12) {
            month = months[num - 1].substring(0, 3);
        }
        return month;
    }


    /**
     * These overrides only delegate to BaseActivity and add no behaviour of their own.
     */
    @Override
    protected void onShowDialog(RelativeLayout mainLayout) {
        super.onShowDialog(mainLayout);
    }

    @Override
    protected void onHideDialog(RelativeLayout mainLayout) {
        super.onHideDialog(mainLayout);
    }

    @Override
    public Boolean isNetworkAvailable() {
        return super.isNetworkAvailable();
    }

    @Override
    public void showAlertDialog(String message, String title) {
        super.showAlertDialog(message, title);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A null response is treated as a failed connection: the button is enabled again and
            // the user is told to retry.
            if (response == null) {
                btnPayment.setClickable(true);
                onHideDialog(mainLayout);
                Toast.makeText(PaymentActivity.this, "Cannot connect to server, Please try again later", Toast.LENGTH_LONG).show();
            } else {
                // Any Code other than "OK" falls to the else branch and shows the server's
                // BookingStatus Message.
                if (response.getJSONObject("BookingStatus").getString("Code").equals("OK")) {
                    if (paymentModel.PaymentMediumTypeId == 4 || paymentModel.PaymentMediumTypeId == 5) {
                        // The booking is confirmed once the payment page hands back to the return URL.
                        onHideDialog(mainLayout);
                        // The client is registered before startCardPayment loads the page, so the
                        // redirect to the return URL is caught. onPageStarted runs for every page
                        // load, and a load whose URL starts with the return URL opens
                        // confirmation.
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                if (url.startsWith(getString(R.string.jazz_redirection_url))) {
                                    callConfimationScreen(response);
                                }
                            }
                        });
                        startCardPayment(response);
                    } else {
                        // Mobile-account and shop media (2 and 3) need no web page and go straight
                        // to confirmation.
                        callConfimationScreen(response);
                    }
                } else {
                    btnPayment.setClickable(true);
                    onHideDialog(mainLayout);
                    Toast.makeText(PaymentActivity.this, response.getJSONObject("BookingStatus").getString("Message"), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // A missing JSON key lands here, and the button and dialog are reset so the user can
            // try again.
            e.printStackTrace();
            btnPayment.setClickable(true);
            onHideDialog(mainLayout);
        }
    }

    private void callConfimationScreen(JSONObject response) {
        // The button is enabled again and the dialog hidden before the hand-off, so coming back to
        // this screen leaves it usable.
        btnPayment.setClickable(true);
        onHideDialog(mainLayout);
        try {
            // CLEAR_TOP removes the activities above an existing ConfirmationActivity in the task
            // instead of stacking a second one.
            Intent goToConfimationScreen = new Intent(PaymentActivity.this, ConfirmationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each value is read from the booking response; a missing key throws, is printed, and
            // no confirmation screen starts.
            goToConfimationScreen.putExtra("orderId", response.getString("OrderId"));
            goToConfimationScreen.putExtra("paymentMedium", response.getString("PaymentMedium"));
            goToConfimationScreen.putExtra("paymentOption", paymentModel.PaymentMediumTypeId);
            goToConfimationScreen.putExtra("timeToPay", response.getString("TimeToPay"));
            goToConfimationScreen.putExtra("greetingNoteLine1", response.getString("GreetingNoteLine1"));
            goToConfimationScreen.putExtra("greetingNoteLine2", response.getString("GreetingNoteLine2"));
            goToConfimationScreen.putExtra("Message", response.getJSONObject("BookingStatus").getString("Message"));
            startActivity(goToConfimationScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startCardPayment(JSONObject response) {
        try {

            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssmm");
            simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Transaction time is "yyyyMMddHHmmss" local time, e.g. 14-digit text with no
            // separators.
            String creationOrderDate = simpleDateFormat.format(date);
            // Expiry is built from year, month and day + 1 only, so it is midnight at the start of
            // the next day. Date normalizes overflow, so day 31 + 1 rolls into the next month, and
            // the time part formats as 000000.
            String creationOrderLastDate = simpleDateFormat.format(new Date(date.getYear(), date.getMonth(), (date.getDate() + 1)));
            String paymentType = getString(R.string.payment_type_master);
            // Two zeros are appended to the whole-rupee total, so 4590 is sent as "459000".
            String amount = totalPayable + "00";
            // The hash input is the salt followed by the request values joined with "&" in a fixed
            // order. These values must be the same ones posted in strPost below, so changing a
            // field in one place requires changing it in both.
            String toBeEncrypted = getString(R.string.app_salt) + "&"
                    + amount + "&"
                    + response.getString("OrderId") + "&"
                    + getString(R.string.message) + "&"
                    + getString(R.string.language) + "&"
                    + getString(R.string.merchant_id) + "&"
                    + getString(R.string.merchant_pass) + "&"
                    + getString(R.string.jazz_redirection_url) + "&"
                    + getString(R.string.currency) + "&"
                    + creationOrderDate + "&"
                    + creationOrderLastDate + "&"
                    + response.getString("OrderId") + "&"
                    + paymentType + "&"
                    + getString(R.string.payment_version);
            Utility.logCatMsg("Reference number is ...................." + response.getString("OrderId"));
            String encryptedRSHA = null;
            try {
                // The salt is both the HMAC key and the first element of the hashed text. If
                // hashing throws, encryptedRSHA stays null.
                encryptedRSHA = HmacSHA256Encode(getString(R.string.app_salt), toBeEncrypted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Form-encoded POST body. Empty fields are still sent with empty values, and the
            // OrderId serves as both the transaction reference and the bill reference.
            String strPost = "pp_Version=" + getString(R.string.payment_version)
                    + "&pp_Language=" + getString(R.string.language)
                    + "&pp_TxnType=" + paymentType
                    + "&pp_MerchantID=" + getString(R.string.merchant_id)
                    + "&pp_SubMerchantID=" + ""
                    + "&pp_Password=" + getString(R.string.merchant_pass)
                    + "&pp_TxnRefNo=" + response.getString("OrderId")
                    + "&pp_Amount=" + amount
                    + "&pp_TxnCurrency=" + getString(R.string.currency)
                    + "&pp_TxnDateTime=" + creationOrderDate
                    + "&pp_BillReference=" + response.getString("OrderId")
                    + "&pp_Description=" + getString(R.string.message)
                    + "&pp_TxnExpiryDateTime=" + creationOrderLastDate
                    + "&pp_ReturnURL=" + getString(R.string.jazz_redirection_url)
                    + "&pp_DiscountedAmount="
                    + "&pp_DiscountBank="
                    + "&pp_SecureHash=" + encryptedRSHA
                    + "&ppmpf_1="
                    + "&ppmpf_2="
                    + "&ppmpf_3="
                    + "&ppmpf_4="
                    + "&ppmpf_5=";
            final String postUrl = getString(R.string.jazz_cash_payment_link);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript is enabled so the hosted payment page can run inside the WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // postUrl sends strPost as the POST body; getBytes uses the platform default charset.
            webView.postUrl(postUrl, strPost.getBytes());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
