/*
 * Lets a user recharge a mobile number from a form of number, optional MA number, amount and a
 * chosen payment option. onCreate reads bundle extras, fetches payment options into a RecyclerView
 * and wires the buttons. The selected option is read from the RootValues singleton, and the chosen
 * medium type arrives through the MANumberEvent registered there. validateForm checks the fields
 * and posts the recharge request. parseRechargeAPIResponse then either shows a success popup or,
 * for medium types 4 and 5, posts a signed card-payment form into the embedded WebView and opens
 * the confirmation screen when that page starts loading the redirection URL.
 */
package com.app.esawari.pk.topupwallet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.payment.PaymentActivity;
import com.app.esawari.esawaricorelib.utils.PopupUtil;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.WebService;
import com.app.esawari.pk.R;
import com.app.esawari.pk.adapters.recycler.MobilePaymentOptionRecyclerAdapter;
import com.app.esawari.pk.databinding.ActivityTopupWalletBinding;
import com.app.esawari.pk.models.api.paymentoptions.PaymentOptionsResponse;
import com.app.esawari.pk.models.api.paymentoptions.ValueItem;
import com.app.esawari.pk.models.api.topup.TopupResponse;
import com.app.esawari.pk.models.helpers.PaymentOptionHelperModel;
import com.app.esawari.pk.topupwallet.event.MANumberEvent;
import com.app.esawari.pk.utils.ConstantsUtil;
import com.app.esawari.pk.utils.LoggerUtil;
import com.app.esawari.pk.utils.PaymentOptionsUtil;
import com.app.esawari.pk.utils.RequestBodyUtil;
import com.app.esawari.pk.utils.RootValues;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

public class TopupWalletActivity extends BaseActivity {

    private final String TAG = TopupWalletActivity.class.getSimpleName();
    private final String FROM_CLASS = "TopupWalletActivity";
    private SharedPreferences sharedPreferences;
    private ActivityTopupWalletBinding activityTopupWalletBinding;
    private MobilePaymentOptionRecyclerAdapter recyclerAdapter;
    /**
     * Sent as a string in the recharge body; it stays 1 when the bundle path hides the
     * prepaid/postpaid choice.
     */
    private int billType = 1;

    // 1 = prepaid; 2 = postpaid

    // 2 asks for an MA number; 4 and 5 continue with card payment
    private int paymentMediumType = -1;
    /**
     * Last payment option list from the server; it stays null until a fetch returns a non-empty
     * list.
     */
    private ArrayList<ValueItem> valueItems = null;
    /**
     * When true, the amount comes from the bundle price and is locked, and the 50 to 20000 range
     * check is skipped.
     */
    private boolean isFromBundlesScreen = false;
    private String bundleType = "", bundleId = "", price = "";


    /**
     * Mirrors the visibility of the MA number row; validateForm checks the MA number only while
     * this is true.
     */
    private boolean isMANumberInputShowing = false;

    @Override
    protected void onPause() {
        super.onPause();
        RootValues.getInstance().setSelectedPaymentOptionHelperModel(null);
        if (valueItems != null && !valueItems.isEmpty()) {
            ArrayList<PaymentOptionHelperModel> helperModelArrayList = PaymentOptionsUtil.getPaymentOptionsHelperModel(valueItems);
            setupRecyclerView(helperModelArrayList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTopupWalletBinding = DataBindingUtil.setContentView(this, R.layout.activity_topup_wallet);
        initIntentData();
        init();
        initUI();
        initUIEvents();
    }

    private void initIntentData() {
        // getStringExtra gives null for an absent extra, so these fields then lose their
        // empty-string defaults.
        if (getIntent() != null) {
            bundleType = getIntent().getStringExtra("bundle.name.key");
            bundleId = getIntent().getStringExtra("bundle.id.key");
            price = getIntent().getStringExtra("bundle.price.key");
            isFromBundlesScreen = getIntent().getBooleanExtra("bundle.screen.key", false);
        }
    }

    private void initUIEvents() {
        activityTopupWalletBinding.addNowButton.setOnClickListener(v -> validateForm());
        activityTopupWalletBinding.customActionBar.hamburgerBackIcon.setOnClickListener(v -> onBackPressed());
        // The two radio buttons are kept mutually exclusive by hand, and each click also sets
        // billType.
        activityTopupWalletBinding.prepaidRadio.setOnClickListener(v -> {
            activityTopupWalletBinding.prepaidRadio.setChecked(true);
            activityTopupWalletBinding.postpaidRadio.setChecked(false);
            billType = 1;
        });
        activityTopupWalletBinding.postpaidRadio.setOnClickListener(v -> {
            activityTopupWalletBinding.prepaidRadio.setChecked(false);
            activityTopupWalletBinding.postpaidRadio.setChecked(true);
            billType = 2;
        });
        // Records the medium type for parseRechargeAPIResponse and shows the MA number row only
        // for the medium type that needs it, hiding it for every other id.
        MANumberEvent manumberEvent = id -> {
            paymentMediumType = id;
            if (id == ConstantsUtil.PaymentMediumTypeIds.PAYMENT_MEDIUM_TYPE_ID) {
                activityTopupWalletBinding.enterMaNumberRow.setVisibility(View.VISIBLE);
                isMANumberInputShowing = true;
            } else {
                activityTopupWalletBinding.enterMaNumberRow.setVisibility(View.GONE);
                isMANumberInputShowing = false;
            }
        };
        // Registered in the singleton so that code holding RootValues can report the chosen medium
        // type to this screen.
        RootValues.getInstance().setMaNumberEvent(manumberEvent);
    }

    private void validateForm() {
        // The mobile number must be non-empty and exactly 11 characters; each failed check puts
        // the error on its own field and stops.
        if (!Utility.hasValue(activityTopupWalletBinding.enterMobileNumberEt.getText().toString())) {
            activityTopupWalletBinding.enterMobileNumberEt.setError(getResources().getString(R.string.topup_wallet_enter_number_missing_error));
            return;
        }
        if (activityTopupWalletBinding.enterMobileNumberEt.getText().toString().length() != 11) {
            activityTopupWalletBinding.enterMobileNumberEt.setError(getResources().getString(R.string.topup_wallet_enter_number_invalid_error));
            return;
        }
        // The MA number gets the same empty and 11-character checks, but only while its row is
        // visible.
        if (isMANumberInputShowing) {
            if (!Utility.hasValue(activityTopupWalletBinding.enterMaNumberEt.getText().toString())) {
                activityTopupWalletBinding.enterMaNumberEt.setError(getResources().getString(R.string.topup_wallet_enter_ma_number_missing_error));
                return;
            }
            if (activityTopupWalletBinding.enterMaNumberEt.getText().toString().length() != 11) {
                activityTopupWalletBinding.enterMaNumberEt.setError(getResources().getString(R.string.topup_wallet_enter_ma_number_invalid_error));
                return;
            }
        }
        if (!Utility.hasValue(activityTopupWalletBinding.enterAmountEt.getText().toString())) {
            activityTopupWalletBinding.enterAmountEt.setError(getResources().getString(R.string.topup_wallet_enter_amount_missing_error));
            return;
        }
        // Typed amounts must lie from 50 to 20000 inclusive: 49 fails, while 50 and 20000 pass.
        if (!isFromBundlesScreen) {
            if (Integer.parseInt(activityTopupWalletBinding.enterAmountEt.getText().toString()) < 50 || Integer.parseInt(activityTopupWalletBinding.enterAmountEt.getText().toString()) > 20000) {
                activityTopupWalletBinding.enterAmountEt.setError(getResources().getString(R.string.topup_wallet_enter_amount_error));
                return;
            }
        }
        // A selection model must exist and be marked selected before any request is sent;
        // otherwise only a popup is shown.
        if (RootValues.getInstance().getSelectedPaymentOptionHelperModel() == null || !RootValues.getInstance().getSelectedPaymentOptionHelperModel().isPaymentOptionSelected()) {
            PopupUtil.showGeneralPopup(this, getResources().getString(R.string.dear_customer), getResources().getString(R.string.topup_wallet_select_payment_option_error), R.drawable.ic_closed);
        } else {
            String maNumber = "";
            // The MA number is taken whenever the field has text, and is sent as an empty string
            // otherwise.
            if (Utility.hasValue(activityTopupWalletBinding.enterMaNumberEt.getText().toString())) {
                maNumber = activityTopupWalletBinding.enterMaNumberEt.getText().toString();
            }

            if (isNetworkAvailable()) {
                onShowDialog(activityTopupWalletBinding.parentContainer);
                // The success callback parses before it hides the progress dialog, and the failure
                // callback shows the general error alert. The body carries the bill type, number,
                // operator and channel ids, amount, bundle flag and id, medium type and MA number,
                // and it is posted to RechargAPIRequests with the stored token.
                new WebService(getApplicationContext(), response -> {
                    parseRechargeAPIResponse(response);
                    onHideDialog(activityTopupWalletBinding.parentContainer);
                }, () -> showAlertDialog(getString(R.string.general_error_title), getString(R.string.general_error_message)), RequestBodyUtil.getMobileTopupResponseBody(                getApplicationContext(),
                        Integer.toString(billType),
                        activityTopupWalletBinding.enterMobileNumberEt.getText().toString(),
                        RootValues.getInstance().getSelectedPaymentOptionHelperModel().getPaymentOptionOperatorId(),
                        RootValues.getInstance().getSelectedPaymentOptionHelperModel().getPaymentOptionChannelId(),
                        activityTopupWalletBinding.enterAmountEt.getText().toString(),
                        isFromBundlesScreen, bundleId,
                        RootValues.getInstance().getSelectedPaymentOptionHelperModel().getPaymentMediumTypeId(),
                        maNumber), sharedPreferences.getServiceUrl() + "RechargAPIRequests", sharedPreferences.getToken(), Request.Method.POST);
            } else {
                // No request starts in this branch, so the dialog is hidden before the internet
                // alert.
                onHideDialog(activityTopupWalletBinding.parentContainer);
                showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
            }
        }
    }

    private void parseRechargeAPIResponse(JSONObject response) {
        if (response != null) {
            LoggerUtil.logE(FROM_CLASS, ("response:::" + response), FROM_CLASS, "parseMobileTopupResponse");
            // Success needs a parsed response whose statusCode equals OK, ignoring case. Anything
            // else shows the server message if there is one, else the general error.
            TopupResponse mobileTopupResponse = new Gson().fromJson(response.toString(), TopupResponse.class);
            if (mobileTopupResponse != null && mobileTopupResponse.getStatusCode() != null && Utility.hasValue(mobileTopupResponse.getStatusCode()) && mobileTopupResponse.getStatusCode().equalsIgnoreCase("OK")) {
                // Medium types 4 and 5 go on to card payment; any other value, including the
                // initial -1, ends with the success popup.
                if (paymentMediumType == 4 || paymentMediumType == 5) {
                    // The confirmation opens once the payment page hands back to the return URL.
                    activityTopupWalletBinding.webview.setWebViewClient(new WebViewClient() {
                        // The client is installed before the form is posted, so the first load of
                        // the return URL is caught. Matching with startsWith lets query parameters
                        // follow the return URL.
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            if (url.startsWith(getString(R.string.jazz_redirection_url))) {
                                callConfirmationScreen(Utility.hasValue(mobileTopupResponse.getMessage()) ? mobileTopupResponse.getMessage() : "", Utility.hasValue(mobileTopupResponse.getGreetingNoteLine1()) ? mobileTopupResponse.getGreetingNoteLine1() : "");
                            }
                        }
                    });
                    // The requestId from the recharge response becomes the transaction and bill
                    // reference, and the amount is read again from the field as an int.
                    startCardPayment(Utility.hasValue(mobileTopupResponse.getRequestId()) ? mobileTopupResponse.getRequestId() : "", Integer.parseInt(activityTopupWalletBinding.enterAmountEt.getText().toString()));
                } else {
                    // Missing title or message fall back to fixed strings, so the popup always has
                    // text.
                    showGeneralSuccessPopup(this, Utility.hasValue(mobileTopupResponse.getTitle()) ? mobileTopupResponse.getTitle() : "Success (HC)", Utility.hasValue(mobileTopupResponse.getMessage()) ? mobileTopupResponse.getMessage() : "Success (Hardcoded, no response from backend)");
                }
            } else {
                if (mobileTopupResponse != null && mobileTopupResponse.getMessage() != null && Utility.hasValue(mobileTopupResponse.getMessage())) {
                    PopupUtil.showGeneralPopup(this, getResources().getString(R.string.general_popup_error_title_esawari), mobileTopupResponse.getMessage(), R.drawable.ic_closed);
                } else {
                    showAlertDialog(getString(R.string.general_error_title), getString(R.string.general_error_message));
                }
                LoggerUtil.logE(FROM_CLASS, ("response:::NULL or with problem"), FROM_CLASS, "parseMobileTopupResponse");
            }
        } else {
            LoggerUtil.logE(FROM_CLASS, ("response:::NULL"), FROM_CLASS, "parseMobileTopupResponse");
            showAlertDialog(getString(R.string.general_error_title), getString(R.string.general_error_message));
        }
    }

    private void callConfirmationScreen(String subHeading1, String subHeading2) {
        // Passes the response message and the first greeting line as the two sub-headings; each is
        // an empty string when the response had none.
        Intent intent = new Intent(getApplicationContext(), TopupWalletRechargeConfirmationActivity.class);
        intent.putExtra("sub.heading.1.key", subHeading1);
        intent.putExtra("sub.heading.2.key", subHeading2);
        startActivity(intent);
    }

    /**
     * Builds a signed form and posts it to the payment link inside the embedded WebView. Any
     * exception is only logged, and the WebView is left as it was.
     */
    private void startCardPayment(String referenceNumber, int amount) {
        try {
            String payment_type;
            // txn_date is the current time as yyyyMMddHHmmss.
            Date date = Calendar.getInstance().getTime();
            String pattern = "yyyyMMddHHmmssmm";
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(pattern);
            pattern = "yyyyMMddHHmmss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String txn_date = simpleDateFormat.format(date);
            // The year, month and day constructor gives midnight at the start of the next day, so
            // the HHmmss part of expiry_date is 000000; a day past month end rolls into the next
            // month.
            Date tomorrow = new Date(date.getYear(), date.getMonth(), date.getDate() + (1));

            String expiry_date = simpleDateFormat.format(tomorrow);

            // The transaction type is always the payment_type_master string resource.
            payment_type = getString(R.string.payment_type_master);

            // The hash input is the salt followed by amount, reference, description, language,
            // merchant id, password, return URL, currency, both dates, the reference again, type
            // and version, joined by '&'. Appending "00" sends hundredths, so an amount of 500 is
            // sent as 50000.
            String formated_url = getString(R.string.app_salt) +"&"+ amount +"00"+"&"+ referenceNumber +"&"+ getString(R.string.message) +"&"+
                    getString(R.string.language) +"&"+ getString(R.string.merchant_id) +"&"+ getString(R.string.merchant_pass) +"&"+
                    getString(R.string.jazz_redirection_url) +"&"+ getString(R.string.currency) +"&"+ txn_date +"&"+ expiry_date +"&"+
                    referenceNumber +"&"+ payment_type +"&"+ getString(R.string.payment_version);
            Utility.logCatMsg("Reference number is ...................." + referenceNumber);
            String secure_hash = null;
            try {
                // The salt is passed as the key along with the joined string, and the result fills
                // pp_SecureHash below.
                secure_hash = PaymentActivity.HmacSHA256Encode(getString(R.string.app_salt), formated_url);
            } catch (Exception e) {
                LoggerUtil.logE("webViewX", ("exception1:::" + e.toString()), FROM_CLASS, "startCardPayment");
            }
            // The same values are sent as pp_-prefixed name=value pairs, with empty sub-merchant,
            // discount and ppmpf fields, and the hash added near the end.
            formated_url = "pp_Version=" + getString(R.string.payment_version) + "&pp_Language=" + getString(R.string.language) + "&pp_TxnType=" + payment_type + "&pp_MerchantID=" + getString(R.string.merchant_id) + "&pp_SubMerchantID=&pp_Password=" + getString(R.string.merchant_pass) + "&pp_TxnRefNo=" + referenceNumber + "&pp_Amount=" +amount +"00"+ "&pp_TxnCurrency=" + getString(R.string.currency) + "&pp_TxnDateTime=" + txn_date + "&pp_BillReference=" + referenceNumber + "&pp_Description=" + getString(R.string.message) + "&pp_TxnExpiryDateTime=" + expiry_date + "&pp_ReturnURL=" +
                    getString(R.string.jazz_redirection_url) + "&pp_DiscountedAmount=&pp_DiscountBank=&pp_SecureHash=" + secure_hash + "&ppmpf_1=&ppmpf_2=&ppmpf_3=&ppmpf_4=&ppmpf_5=";
            String urldisplay = getString(R.string.jazz_cash_payment_link);
            activityTopupWalletBinding.webview.getSettings().setLoadsImagesAutomatically(true);
            activityTopupWalletBinding.webview.getSettings().setJavaScriptEnabled(true);
            activityTopupWalletBinding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // postUrl sends the joined pairs as the POST body, encoded with the platform default
            // charset of getBytes.
            activityTopupWalletBinding.webview.postUrl(urldisplay, formated_url.getBytes());
        } catch (Exception ex) {
            LoggerUtil.logE("webViewX", ("exception2:::" + ex.toString()), FROM_CLASS, "startCardPayment");
        }
    }

    private void showGeneralSuccessPopup(Activity activity, String title, String text) {
        // Nothing is shown once the activity is finishing, since the dialog needs the activity's
        // window.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.general_popup, null);
            TextView buttonOk = view.findViewById(R.id.tv_notification_area);
            TextView buttonDear = view.findViewById(R.id.tv_dear);
            buttonDear.setSelected(true);
            buttonDear.setText(title);
            TextView textTextView = view.findViewById(R.id.tv_text);

            textTextView.setText(text);
            ImageView imgViewIcon = view.findViewById(R.id.iv_icon);
            imgViewIcon.setImageResource(R.drawable.tick_icon);

            builder.setView(view);


            final AlertDialog dialog = builder.create();
            // A transparent window background means only the inflated layout is drawn, without the
            // dialog's default background.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // OK both dismisses the dialog and finishes the activity, which ends the top-up
            // screen.
            buttonOk.setOnClickListener(v -> {
                        dialog.dismiss();
                        finish();
                    }
            );
        }
    }

    private void initUI() {
        activityTopupWalletBinding.customActionBar.hamburgerMenuIcon.setVisibility(View.GONE);
        activityTopupWalletBinding.customActionBar.hamburgerBackIcon.setVisibility(View.VISIBLE);
        activityTopupWalletBinding.customActionBar.actionBarTitle.setText(getResources().getString(R.string.topup_wallet_screen_title));
        activityTopupWalletBinding.customActionBar.actionBarTitle.setSelected(true);

        // Puts each label in the selected state, which a TextView with marquee ellipsizing needs
        // before it scrolls.
        activityTopupWalletBinding.enterMobileNumberLabel.setSelected(true);
        activityTopupWalletBinding.selectPaymentOptions.setSelected(true);
        activityTopupWalletBinding.enterAmountLabel.setSelected(true);
        activityTopupWalletBinding.addNowLabel.setSelected(true);
        activityTopupWalletBinding.enterMaNumberLabel.setSelected(true);
        activityTopupWalletBinding.noDataFound.setSelected(true);

        if(isFromBundlesScreen) {
            // In bundle mode a price of "Rs. 300" becomes an amount of 300, the field is locked,
            // and the prepaid/postpaid row is hidden so billType stays 1.
            activityTopupWalletBinding.enterAmountEt.setText(price.replace("Rs. ", ""));
            activityTopupWalletBinding.enterAmountEt.setClickable(false);
            activityTopupWalletBinding.enterAmountEt.setEnabled(false);
            activityTopupWalletBinding.prepaidPostpaidChecksHolder.setVisibility(View.GONE);
        }
    }

    private void init() {
        sharedPreferences = new SharedPreferences(this);
        // Payment options are fetched with a GET and an empty JSON body. The progress dialog goes
        // up before the network check, so both branches must hide it.
        String paymentOptionsUrl = sharedPreferences.getServiceUrl() + "PaymentOptions";
        onShowDialog(activityTopupWalletBinding.parentContainer);
        if (isNetworkAvailable()) {
            new WebService(getApplicationContext(), object -> {
                processAPIResponse(object);
                onHideDialog(activityTopupWalletBinding.parentContainer);
            }, new JSONObject(), paymentOptionsUrl, sharedPreferences.getToken(), Request.Method.GET);
        } else {
            // Without a network the no-data view replaces the form before the alert appears.
            hideContents();
            onHideDialog(activityTopupWalletBinding.parentContainer);
            showAlertDialog(getString(R.string.internet_error_title), getString(R.string.internet_error_message));
        }
        // Runs whether or not the fetch started, since the RecyclerView exists either way.
        disableRecyclerViewAnimations();

        // the mobile sign-up stored with the user (entry 1), "" when none
        String mobileNumber = sharedPreferences.getUser()[1];

        activityTopupWalletBinding.enterMobileNumberEt.setText(mobileNumber);

    }

    private void disableRecyclerViewAnimations() {
        RecyclerView.ItemAnimator itemAnimator = activityTopupWalletBinding.paymentOptionsRecycler.getItemAnimator();
        // Change animations are turned off so that rebinding an item after its selection changes
        // does not animate it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void processAPIResponse(JSONObject object) {
        if (object != null) {
            LoggerUtil.logE(TAG, ("response:::" + object.toString()), TAG, "init");
            PaymentOptionsResponse paymentOptionsResponse = new Gson().fromJson(object.toString(), PaymentOptionsResponse.class);
            // The list is shown only when the parsed value list is non-null and non-empty;
            // otherwise the no-data view replaces the content.
            if (paymentOptionsResponse != null && paymentOptionsResponse.getValue() != null && !paymentOptionsResponse.getValue().isEmpty()) {
                showContents(paymentOptionsResponse.getValue());
            } else {
                hideContents();
            }
        } else {
            hideContents();
            // A null response object is reported as a connectivity problem by a toast.
            Toast.makeText(this, "Please check your internet connectivity and try again.", Toast.LENGTH_LONG).show();
        }
    }

    private void hideContents() {
        activityTopupWalletBinding.noDataFound.setVisibility(View.VISIBLE);
        activityTopupWalletBinding.contentLayout.setVisibility(View.GONE);
    }

    private void showContents(ArrayList<ValueItem> valueItems) {
        activityTopupWalletBinding.noDataFound.setVisibility(View.GONE);
        activityTopupWalletBinding.contentLayout.setVisibility(View.VISIBLE);
        // kept so onPause can rebuild the list
        this.valueItems = new ArrayList<>();
        this.valueItems.addAll(valueItems);

        ArrayList<PaymentOptionHelperModel> helperModelArrayList = PaymentOptionsUtil.getPaymentOptionsHelperModel(valueItems);
        setupRecyclerView(helperModelArrayList);
    }

    private void setupRecyclerView(ArrayList<PaymentOptionHelperModel> helperModelArrayList) {
        // A new adapter is built on every call, so any selection held by the previous one is
        // dropped. Stable ids let the RecyclerView keep views matched to their items.
        recyclerAdapter = new MobilePaymentOptionRecyclerAdapter(this, getApplicationContext(), helperModelArrayList);
        recyclerAdapter.setHasStableIds(true);
        activityTopupWalletBinding.paymentOptionsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        activityTopupWalletBinding.paymentOptionsRecycler.setAdapter(recyclerAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_topup_wallet;
    }
}
