/*
 * Collects contact details plus a name, age and gender for each selected seat, then forwards all
 * trip data to PaymentActivity. onCreate reads the trip from the launching Intent and pre-fills
 * contact fields from SharedPreferences. It builds one blank PassengerDetailModel per seat for
 * PassengerAdapter and starts a GET for payment options, which onResponse appends to
 * paymentOptionsModelArrayList. The proceed button checks the contact fields, then reads each
 * row's views directly from the RecyclerView and copies their values into the models; only with no
 * row error and terms accepted does it start payment.
 */
package com.app.esawari.esawaricorelib.passengerdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.departure.CityDateModel;
import com.app.esawari.esawaricorelib.departure.DepartureModel;
import com.app.esawari.esawaricorelib.payment.PaymentActivity;
import com.app.esawari.esawaricorelib.pickanddrop.PickAndDropModel;
import com.app.esawari.esawaricorelib.seatsreservation.SeatsModel;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.util.ArrayList;

import org.json.JSONObject;

public class PassengerDetailActivity extends Activity implements ResponseInterface {

    Button btnProceed;
    LinearLayout lyTitleLayout;
    TextView tvTitleFrom;
    TextView tvTitleTo;
    DepartureModel departureModel;
    CityDateModel cityDateModel;
    EditText etEmail;
    EditText etNumber;
    EditText etCnic;
    PassengerAdapter passengerAdapter;
    RecyclerView recyclerView;
    ArrayList<SeatsModel> selectedSeatsModelList;
    ArrayList<PassengerDetailModel> passengerDetailModelArrayList;
    ArrayList<PaymentOptionsModel> paymentOptionsModelArrayList;
    PickAndDropModel pickModel;
    PickAndDropModel dropModel;
    /**
     * Toggled by the terms row; proceed refuses to continue while it is false.
     */
    Boolean termCheck;
    Boolean secureTravelCheck;
    /**
     * Set by any empty name or age during a proceed attempt and reset at the start of each
     * attempt.
     */
    Boolean errorCheck = false;
    ImageView ivTerms;
    TextView tvTermCond;
    LinearLayout lyTermsCondition;
    /**
     * This and serviceCharges are passed on to payment unchanged; 0 when the launching Intent
     * lacks them.
     */
    int transpoterId;
    int serviceCharges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_detail);
        Utility.setCustomTheme(this);

        tvTitleFrom = findViewById(R.id.header_title_from);
        tvTitleTo = findViewById(R.id.header_title_to);
        lyTitleLayout = findViewById(R.id.lyTitleLayout);
        // The header row doubles as a back button.
        lyTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        etEmail = findViewById(R.id.email_address);
        etNumber = findViewById(R.id.mobile_number);
        etCnic = findViewById(R.id.cnic);
        btnProceed = (Button) findViewById(R.id.btn_proceed);
        ivTerms = (ImageView) findViewById(R.id.accept);
        lyTermsCondition = findViewById(R.id.ly_terms_condition);
        tvTermCond = (TextView) findViewById(R.id.tv_terms_cond);
        termCheck = false;
        secureTravelCheck = false;

        lyTermsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and the checkbox image together, so the icon always matches
                // termCheck.
                if (termCheck) {
                    termCheck = false;
                    ivTerms.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unselected));
                } else {
                    termCheck = true;
                    ivTerms.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_selected));
                }
            }
        });

        tvTermCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The target class is looked up by name at runtime, so it need not exist at
                    // compile time; if it is missing, the click only logs the stack trace.
                    startActivity(new Intent(PassengerDetailActivity.this, Class.forName("com.app.esawari.pk.termscondition.TermsCondition")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // selectedSeats and cityDateModel must be present, since the seat list's size() and the
        // city names are read unconditionally below.
        selectedSeatsModelList = (ArrayList<SeatsModel>) getIntent().getSerializableExtra("selectedSeats");
        cityDateModel = (CityDateModel) getIntent().getSerializableExtra("cityDateModel");
        departureModel = (DepartureModel) getIntent().getSerializableExtra("departureModel");
        pickModel = (PickAndDropModel) getIntent().getSerializableExtra("pickPoint");
        dropModel = (PickAndDropModel) getIntent().getSerializableExtra("dropPoint");
        transpoterId = getIntent().getIntExtra("transpoterId", 0);
        serviceCharges = getIntent().getIntExtra("serviceCharges", 0);
        SharedPreferences sharedPreferences = new SharedPreferences(this);
        // Index 0 is shown as email, 1 as mobile number and 2 is checked for the CNIC.
        String[] user = sharedPreferences.getUser();
        etEmail.setText(user[0]);
        etNumber.setText(user[1]);
        // The literal text "null" marks a missing stored CNIC, and the field is then emptied.
        if (user[2].equals("null")) {
            etCnic.setText("");
        }
        // Turns URL-encoded spaces back into spaces for display, e.g. "A%20B" becomes "A B".
        tvTitleFrom.setText(cityDateModel.FromCity.replace("%20"," "));
        tvTitleTo.setText(cityDateModel.toCity.replace("%20"," "));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        passengerDetailModelArrayList = new ArrayList<>();
        paymentOptionsModelArrayList = new ArrayList<>();

        // One model per seat, in the same order as the seat list; text fields start as "" so later
        // reads never meet null.
        for (int i = 0; i < selectedSeatsModelList.size(); i++) {
            PassengerDetailModel mData = new PassengerDetailModel();
            mData.SeatNo = selectedSeatsModelList.get(i).SeatNumber;
            mData.PassangerName = "";
            mData.Age = "";
            mData.Gender = "";
            passengerDetailModelArrayList.add(mData);
        }

        passengerAdapter = new PassengerAdapter(passengerDetailModelArrayList, PassengerDetailActivity.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(PassengerDetailActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(passengerAdapter);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one contact error
                // shows per tap.
                if (etEmail.getText().toString().equals("")) {
                    etEmail.setError("Please enter email address");
                    Toast.makeText(PassengerDetailActivity.this, "Please enter email address", Toast.LENGTH_SHORT).show();
                } else if (etNumber.getText().toString().equals("")) {
                    etNumber.setError("Please enter number");
                    Toast.makeText(PassengerDetailActivity.this, "Please enter number", Toast.LENGTH_SHORT).show();
                } else if (etCnic.getText().toString().equals("")) {
                    etCnic.setError("Please enter CNIC number");
                    Toast.makeText(PassengerDetailActivity.this, "Please enter CNIC number", Toast.LENGTH_SHORT).show();
                } else if (etCnic.getText().toString().length() < 13) {
                    etCnic.setError("CNIC should be 13 digit long");
                    Toast.makeText(PassengerDetailActivity.this, "CNIC should be 13 digit long", Toast.LENGTH_SHORT).show();
                } else {
                    // Cleared first so a failed earlier attempt does not block this one.
                    errorCheck = false;
                    for (int i = 0; i < selectedSeatsModelList.size(); i++) {
                        PassengerDetailModel mData = passengerDetailModelArrayList.get(i);
                        // getChildAt counts attached child views, not adapter positions, so this
                        // relies on every seat row being laid out and in list order.
                        View item = recyclerView.getChildAt(i);
                        EditText etPassengerName = (EditText) item.findViewById(R.id.et_pasengerdetail_seats_item_name);
                        EditText etAge = (EditText) item.findViewById(R.id.et_pasengerdetail_seats_item_age);
                        // The gender lives in the male icon's tag, set by PassengerAdapter to "M"
                        // or "F".
                        ImageView ivGender = (ImageView) item.findViewById(R.id.male_icon);
                        // An empty field marks the error but the loop keeps going, so every bad
                        // row is flagged in one pass.
                        if (etPassengerName.getText().toString().equals("")) {
                            etPassengerName.setError("Please Enter PassangerName");
                            Toast.makeText(PassengerDetailActivity.this, "Please Enter Passenger PassangerName", Toast.LENGTH_SHORT).show();
                            errorCheck = true;
                        } else {
                            mData.PassangerName = etPassengerName.getText().toString();
                        }
                        if (etAge.getText().toString().equals("")) {
                            etAge.setError("Please Enter Age");
                            Toast.makeText(PassengerDetailActivity.this, "Please Enter Passenger Age", Toast.LENGTH_SHORT).show();
                            errorCheck = true;
                        } else {
                            mData.Age = etAge.getText().toString();
                        }
                        mData.Gender = (String) ivGender.getTag();
                        // Removing and re-adding at index i puts the same object back in place;
                        // list length and order stay the same.
                        passengerDetailModelArrayList.remove(i);
                        passengerDetailModelArrayList.add(i, mData);
                    }
                    // Terms are checked only after every passenger row passes.
                    if (!errorCheck) {
                        if (!termCheck) {
                            Toast.makeText(PassengerDetailActivity.this, "Please accept the Terms and Conditions", Toast.LENGTH_SHORT).show();
                        } else if (secureTravelCheck) {
                            Toast.makeText(PassengerDetailActivity.this, "Please accept the Secure Travel charges", Toast.LENGTH_SHORT).show();
                        } else {
                            // Extras repeat the keys this screen received, plus the contact
                            // fields, the filled passenger list and the payment options.
                            Intent intent = new Intent(PassengerDetailActivity.this, PaymentActivity.class);
                            intent.putExtra("selectedSeats", selectedSeatsModelList);
                            intent.putExtra("email", etEmail.getText().toString());
                            intent.putExtra("number", etNumber.getText().toString());
                            intent.putExtra("cnic", etCnic.getText().toString());
                            intent.putExtra("departureModel", departureModel);
                            intent.putExtra("cityDateModel", cityDateModel);
                            intent.putExtra("pickPoint", pickModel);
                            intent.putExtra("dropPoint", dropModel);
                            intent.putExtra("transpoterId", transpoterId);
                            intent.putExtra("passengerDetail", passengerDetailModelArrayList);
                            intent.putExtra("serviceCharges", serviceCharges);
                            // Sent as it stands when the button is tapped; if onResponse has not
                            // yet run, the list is empty.
                            intent.putExtra("paymentOptionsList",paymentOptionsModelArrayList);
                            PassengerDetailActivity.this.startActivity(intent);
                        }
                    }
                }
            }
        });

        // The endpoint is the stored service base URL plus "PaymentOptions", sent as a GET with an
        // empty JSON body and the stored token; passing this as the ResponseInterface delivers the
        // reply to onResponse.
        String url = sharedPreferences.getServiceUrl() + "PaymentOptions";
        new WebService(this, this, new JSONObject(), url, sharedPreferences.getToken(), Request.Method.GET);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing "value" array or a missing key in an item throws and is caught below,
            // ending the loop; options parsed before that stay in the list, and an empty array
            // adds nothing.
            if (response != null && response.getJSONArray("value").length() > 0) {
                for (int i = 0; i < response.getJSONArray("value").length(); i++) {
                    PaymentOptionsModel paymentOptionsModel = new PaymentOptionsModel();
                    paymentOptionsModel.setPaymentOptionName(response.getJSONArray("value").getJSONObject(i).getString("PaymentOptionName"));
                    paymentOptionsModel.setIsActive(response.getJSONArray("value").getJSONObject(i).getBoolean("IsActive"));
                    paymentOptionsModel.setPaymentOptionId(response.getJSONArray("value").getJSONObject(i).getInt("PaymentOptionId"));
                    paymentOptionsModelArrayList.add(paymentOptionsModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
