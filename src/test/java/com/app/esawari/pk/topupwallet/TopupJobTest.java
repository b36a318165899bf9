/*
 * Tests the wallet top-up screen in Robolectric. open checks that the loader appears at creation
 * and waits for it to leave once the payment options arrive. choose picks a RecyclerView row by
 * its label, and Add now either shows a field error or sends one recharge, counted through
 * backend.recharges(). The outcome is read from the latest dialog, or for cards from an
 * intercepted WebView post and the confirmation screen reached through the return URL. The loader
 * is the only ProgressBar in parent_container, so its absence marks the end of a request.
 */
package com.app.esawari.pk.topupwallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.AppTest;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.pk.R;
import com.app.esawari.pk.home.DashboardActivity;
import com.app.esawari.pk.topupwallet.activity.TopupWalletActivity;
import com.app.esawari.pk.topupwallet.activity.TopupWalletRechargeConfirmationActivity;
import com.app.esawari.pk.utils.RootValues;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

/** The wallet top-up: payment options, the form's checks, the recharge and its two endings. */
public class TopupJobTest extends AppTest {

    /**
     * RootValues.getInstance() is one object for the whole test run, so a choice made in one test
     * would carry into the next.
     */
    @Before
    public void noOptionChosen() {
        // a fresh app holds no chosen option (the screen clears it when it pauses)
        RootValues.getInstance().setSelectedPaymentOptionHelperModel(null);
    }

    @Test
    public void topUpFromTheDashboardIsRecordedForTheUser() throws Exception {
        String[] user = registeredUser();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.wallet_menu).performClick();
        // The wallet menu starts the top-up screen, and open checks that the intent targets it.
        TopupWalletActivity a = open(shadowOf(dashboard).getNextStartedActivity());

        List<String> shown = new ArrayList<>();
        // Each visible row is reduced to "label:icon resource". The expected list fixes the four
        // options in order, with both card types sharing one icon.
        for (View row : rows(a)) {
            shown.add(text(row, R.id.paymentOperatorName) + ":" + shadowOf(((ImageView) row.findViewById(R.id.paymentOperatorBrandIcon)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(List.of("Easypaisa Mobile Account:" + R.drawable.easypaisa, "JazzCash Mobile Account:" + R.drawable.jazz,
                "Credit Card:" + R.drawable.debit_card_icon, "Debit Card:" + R.drawable.debit_card_icon), shown);
        // The mobile field starts filled with the user's stored number.
        assertEquals(user[1], field(a, R.id.enter_mobile_number_et).getText().toString());

        View option = choose(a, "Easypaisa Mobile Account");
        assertTrue(((RadioButton) option.findViewById(R.id.selectionRadio)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.enter_ma_number_row).getVisibility());
        field(a, R.id.enter_ma_number_et).setText("03451234567");
        field(a, R.id.enter_amount_et).setText("500");
        // Postpaid is sent as BillType "2". The bundle test, which hides this choice, sends "1".
        a.findViewById(R.id.postpaid_radio).performClick();
        // The count is taken first so that exactly one new recharge can be checked.
        int before = backend.recharges().size();
        a.findViewById(R.id.add_now_button).performClick();

        waitFor(() -> loader(a) == null);
        assertEquals(before + 1, backend.recharges().size());
        Map<String, Object> recharge = last();
        // Amount arrives as the number 500 while BillType is a string. BundleId is empty when the
        // screen was not opened for a bundle.
        assertEquals(List.of(user[4], user[1], "2", 500, "Easypaisa Mobile Account", "03451234567", ""),
                List.of(recharge.get("RegisteredUserId"), recharge.get("MobileNumber"), recharge.get("BillType"),
                        recharge.get("Amount"), recharge.get("PaymentOption"), recharge.get("MANumber"), recharge.get("BundleId")));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Request received", text(popup.getWindow().getDecorView(), R.id.tv_dear));
        // The popup names the RequestId the server gave the recharge.
        assertTrue(text(popup.getWindow().getDecorView(), R.id.tv_text).contains("(request " + recharge.get("RequestId") + ", Easypaisa Mobile Account)"));
        assertNull(loader(a));
        // Tapping the popup closes the top-up screen.
        popup.findViewById(R.id.tv_notification_area).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bundleRechargeCarriesTheBundleAndItsFixedPrice() throws Exception {
        String[] user = registeredUser();
        // with no token the stand-in takes the user from the body, which must carry the stored id
        new SharedPreferences(context()).setToken("");
        // the extras CardAdapterPackages sends for a card
        Intent intent = new Intent(context(), TopupWalletActivity.class).putExtra("bundle.name.key", "Weekly 5 GB")
                .putExtra("bundle.id.key", "Z100").putExtra("bundle.price.key", "Rs. 250").putExtra("bundle.screen.key", true);
        // The bundle extras fix the amount: "Rs. 250" becomes 250 in a disabled field, and the
        // prepaid and postpaid choice is hidden.
        TopupWalletActivity a = open(intent);

        EditText amount = field(a, R.id.enter_amount_et);
        assertEquals("250", amount.getText().toString());
        assertFalse(amount.isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.prepaid_postpaid_checks_holder).getVisibility());
        choose(a, "JazzCash Mobile Account");
        field(a, R.id.enter_ma_number_et).setText(user[1]);
        int before = backend.recharges().size();
        a.findViewById(R.id.add_now_button).performClick();

        waitFor(() -> loader(a) == null);
        assertEquals(before + 1, backend.recharges().size());
        Map<String, Object> recharge = last();
        // The server id stored for the user must reach the server even with the token emptied.
        assertEquals(List.of(user[4], "Z100", 250, "1", "JazzCash Mobile Account"), List.of(recharge.get("RegisteredUserId"),
                recharge.get("BundleId"), recharge.get("Amount"), recharge.get("BillType"), recharge.get("PaymentOption")));
        // The bundle's popup text starts with the bundle name and the number.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_text).startsWith("Weekly 5 GB bundle for " + user[1]));
    }

    @Test
    public void addNowChecksTheFormInOrderAndSendsNothingUntilItPasses() throws Exception {
        registeredUser();
        TopupWalletActivity a = open(new Intent(context(), TopupWalletActivity.class));
        EditText mobile = field(a, R.id.enter_mobile_number_et), ma = field(a, R.id.enter_ma_number_et),
                amount = field(a, R.id.enter_amount_et);
        int before = backend.recharges().size();

        // Checks run in this order: mobile missing, mobile of ten digits, amount missing, then
        // amount range. Each later case keeps the earlier fields valid.
        mobile.setText("");
        amount.setText("10");
        assertEquals(a.getString(R.string.topup_wallet_enter_number_missing_error), errorOnAddNow(a, mobile));
        mobile.setText("0300123456");
        assertEquals(a.getString(R.string.topup_wallet_enter_number_invalid_error), errorOnAddNow(a, mobile));
        mobile.setText("03001234567");
        amount.setText("");
        assertEquals(a.getString(R.string.topup_wallet_enter_amount_missing_error), errorOnAddNow(a, amount));
        // 49 and 20001 fail, and 20000 passes to the next check.
        for (String wrong : new String[]{"49", "20001"}) {
            amount.setText(wrong);
            assertEquals(a.getString(R.string.topup_wallet_enter_amount_error), errorOnAddNow(a, amount));
        }
        amount.setText("20000");
        a.findViewById(R.id.add_now_button).performClick();
        // A missing payment option is reported in a dialog, not on a field.
        assertEquals(a.getString(R.string.topup_wallet_select_payment_option_error),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_text));

        // an MA-number option asks for the MA number before the amount
        choose(a, "Easypaisa Mobile Account");
        amount.setText("");
        assertEquals(a.getString(R.string.topup_wallet_enter_ma_number_missing_error), errorOnAddNow(a, ma));
        ma.setText("0345123456");
        assertEquals(a.getString(R.string.topup_wallet_enter_ma_number_invalid_error), errorOnAddNow(a, ma));
        // a card option hides the MA row and no longer asks for it
        choose(a, "Debit Card");
        assertEquals(View.GONE, a.findViewById(R.id.enter_ma_number_row).getVisibility());
        assertEquals(a.getString(R.string.topup_wallet_enter_amount_missing_error), errorOnAddNow(a, amount));

        // the loader shows only while a recharge is sent
        assertNull(loader(a));
        // None of the failed checks sent a recharge.
        assertEquals(before, backend.recharges().size());
    }

    @Test
    public void refusalShowsTheServersMessageAndKeepsTheScreen() throws Exception {
        registeredUser();
        TopupWalletActivity a = open(new Intent(context(), TopupWalletActivity.class));
        choose(a, "Credit Card");
        // Eleven digits pass the screen's own check, so the request goes out and the server's
        // refusal is shown.
        field(a, R.id.enter_mobile_number_et).setText("12345678901");
        field(a, R.id.enter_amount_et).setText("100");
        a.findViewById(R.id.add_now_button).performClick();

        waitFor(() -> loader(a) == null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(a.getString(R.string.general_popup_error_title_esawari), text(popup, R.id.tv_dear));
        assertEquals("Please enter a valid mobile number (03xxxxxxxxx).", text(popup, R.id.tv_text));
        assertFalse(a.isFinishing());
        // The screen stays and starts nothing else.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cardRechargePostsTheJazzCashFormAndConfirmsOnReturn() throws Exception {
        registeredUser();
        TopupWalletActivity a = open(new Intent(context(), TopupWalletActivity.class));
        WebView web = a.findViewById(R.id.webview);
        // The WebView's provider is swapped for a dynamic proxy that records postUrl's URL and
        // body and then forwards every call to the old provider.
        Object provider = getField(web, "mProvider");
        String[] posted = new String[2];
        Class<?> type = Class.forName("android.webkit.WebViewProvider");
        setField(web, "mProvider", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("postUrl")) {
                posted[0] = (String) args[0];
                // The body bytes are decoded with the platform's default charset.
                posted[1] = new String((byte[]) args[1]);
            }
            return method.invoke(provider, args);
        }));
        choose(a, "Credit Card");
        assertEquals(View.GONE, a.findViewById(R.id.enter_ma_number_row).getVisibility());
        field(a, R.id.enter_mobile_number_et).setText("03011234567");
        field(a, R.id.enter_amount_et).setText("1200");
        a.findViewById(R.id.add_now_button).performClick();

        waitFor(() -> posted[0] != null);
        Map<String, Object> recharge = last();
        assertEquals(a.getString(R.string.jazz_cash_payment_link), posted[0]);
        // The amount of 1200 is posted as 120000, a factor of 100, and the transaction reference
        // is the recharge's RequestId.
        assertTrue(posted[1].contains("&pp_TxnRefNo=" + recharge.get("RequestId") + "&pp_Amount=120000&"));
        // The payment page stays until the gateway hands back to the return URL.
        assertNull(shadowOf(a).peekNextStartedActivity());
        // Calling onPageStarted with the return URL stands for the gateway handing back, and this
        // starts the confirmation screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, a.getString(R.string.jazz_redirection_url) + "?pp_ResponseCode=000", null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TopupWalletRechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TopupWalletRechargeConfirmationActivity> c = Robolectric.buildActivity(TopupWalletRechargeConfirmationActivity.class, next).setup();
        TopupWalletRechargeConfirmationActivity confirmation = c.get();
        // The confirmation content starts hidden and must be showing, with the wait text gone,
        // after ten seconds of main-looper time.
        assertEquals(View.GONE, confirmation.findViewById(R.id.main_container).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, confirmation.findViewById(R.id.main_container).getVisibility());
        assertEquals(View.GONE, confirmation.findViewById(R.id.wait_text).getVisibility());
        assertTrue(text(confirmation, R.id.sub_heading_2).contains("Rs 1200 top-up for 03011234567"));
        assertEquals("It is loaded once the payment of Rs 1200 is received.", text(confirmation, R.id.sub_heading_1));

        // OK and Back both start the dashboard, and Back also finishes the confirmation screen.
        confirmation.findViewById(R.id.button_ok).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
        confirmation.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(confirmation.isFinishing());
    }

    /** Builds the top-up screen from the intent, sees its loader, then waits for the payment options. */
    private static TopupWalletActivity open(Intent intent) {
        assertEquals(TopupWalletActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs first, so the loader added while loading can be seen before start and
        // resume.
        ActivityController<TopupWalletActivity> c = Robolectric.buildActivity(TopupWalletActivity.class, intent).create();
        TopupWalletActivity a = c.get();
        assertTrue(loader(a) != null);
        c.start().resume().visible();
        waitFor(() -> loader(a) == null);
        // The empty-state view stays hidden, so the options did load.
        assertEquals(View.GONE, a.findViewById(R.id.no_data_found).getVisibility());
        settle();
        return a;
    }

    private static ProgressBar loader(TopupWalletActivity a) {
        ViewGroup parent = a.findViewById(R.id.parent_container);
        // Returns the first ProgressBar child, or null when none is attached.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ProgressBar) return (ProgressBar) parent.getChildAt(i);
        }
        return null;
    }

    /** Lets the list lay out its rows. */
    private static void settle() {
        // 100 ms of main-looper time lets posted layout passes place the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The payment option rows a user sees. */
    private static List<View> rows(TopupWalletActivity a) {
        RecyclerView recycler = a.findViewById(R.id.payment_options_recycler);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Only VISIBLE children are kept, so hidden rows never count as options.
            if (recycler.getChildAt(i).getVisibility() == View.VISIBLE) rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private static View choose(TopupWalletActivity a, String name) {
        for (View row : rows(a)) {
            if (text(row, R.id.paymentOperatorName).equals(name)) {
                // After the click the rows are looked up again, so the returned view is the row as
                // shown after the list updates. An unknown label throws an AssertionError.
                row.performClick();
                settle();
                return rows(a).stream().filter(r -> text(r, R.id.paymentOperatorName).equals(name)).findFirst().get();
            }
        }
        throw new AssertionError("no option " + name);
    }

    private static String errorOnAddNow(TopupWalletActivity a, EditText field) {
        field.setError(null);
        a.findViewById(R.id.add_now_button).performClick();
        // A field with no error yields the string "null", which never equals a message.
        return String.valueOf(field.getError());
    }

    private static EditText field(TopupWalletActivity a, int id) {
        return a.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> last() {
        // The most recent recharge is the last entry; an empty list throws.
        List<Map<String, Object>> all = backend.recharges();
        return all.get(all.size() - 1);
    }
}
