/*
 * Drives the first-run path through Robolectric: the app is launched from its launcher intent, the
 * guide pager is walked, and each next screen (sign-up, city picker, dashboard) is built from the
 * intent the previous screen started. SharedPreferences carries the state checked between screens:
 * the first-time flag, the token and the stored user. The backend inherited from AppTest supplies
 * the OTP each round. The helper started takes the next started intent off the activity's queue,
 * so calls must follow the order in which screens open. signUpUntilDialog compares dialog
 * references to tell each new OTP dialog from older ones.
 */
package com.app.esawari.pk.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.esawari.AppTest;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.shedule.selected.SelectSheduleActivity;
import com.app.esawari.pk.R;
import com.app.esawari.pk.home.DashboardActivity;
import com.app.esawari.pk.userguide.UserGuideActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First run and sign-up: the guide, the sign-up screen with its checks and OTP round, then the dashboard. */
public class SignUpJobTest extends AppTest {

    @Test
    public void launcherGuideSignUpDashboardAndNextStart() throws Exception {
        // The guide is built from the package's launch intent, so it is the screen the launcher
        // would open.
        UserGuideActivity guide = launch();
        // Pages run 0 to 3, and before Next is tapped the blue dot and the pager position must
        // both equal the page index. Next on page 3 ends the guide.
        for (int page = 0; page < 4; page++) {
            View view = guidePage(guide, page);
            assertEquals(page, blueDot(view));
            assertEquals(page, UserGuideActivity.mPager.getCurrentItem());
            view.findViewById(R.id.userguide_btn_next).performClick();
            // The page change from the click is posted to the main looper; idling runs it before
            // the next page's fragment is looked up.
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(new SharedPreferences(context()).getFirstTime());
        assertTrue(guide.isFinishing());

        // started also asserts that the guide opened RegisterActivity and not some other screen.
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class,
                started(guide, RegisterActivity.class)).setup();
        View form = register.get().findViewById(R.id.main_container);
        // A fresh number per run keeps the mobile number, the name and the email from clashing
        // with users made earlier.
        String mobile = newMobile();
        String name = "Guide User " + mobile;
        fill(form, name, "g" + mobile + "@example.com", mobile, "pass word");

        // The city is chosen by hand from all cities, filtered by typing.
        form.findViewById(R.id.signup_et_city).performClick();
        // The request intent is kept because receiveResult below must be given the same intent to
        // route the result back.
        Intent pick = started(register.get(), SelectSheduleActivity.class);
        SelectSheduleActivity select = Robolectric.buildActivity(SelectSheduleActivity.class, pick).setup().get();
        ListView list = select.findViewById(R.id.listView);
        // The expected row count comes from the server's own Cities list, so the picker must show
        // every city before filtering.
        int cities = http("GET", "Cities", null).getJSONArray("value").length();
        waitFor(() -> list.getAdapter() != null && list.getCount() == cities);
        ((TextView) select.findViewById(R.id.search_city)).setText("Mult");
        waitFor(() -> list.getCount() == 1);
        shadowOf(list).performItemClick(0);
        assertTrue(select.isFinishing());
        // Activities built one by one are not linked, so the picker's result intent is handed to
        // the register screen by hand.
        shadowOf(register.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Multan", text(form, R.id.signup_et_city));

        // The first Sign up shows the OTP dialog, and entering the latest code closes it and
        // relabels the button Continue.
        Dialog otpDialog = signUpUntilDialog(form);
        enterOtp(otpDialog, backend.lastOtp(mobile));
        assertEquals("Continue", text(form, R.id.signup_btn_signup));
        // The second tap, now Continue, creates the user, finishes the register screen and starts
        // the dashboard.
        form.findViewById(R.id.signup_btn_signup).performClick();
        waitFor(() -> register.get().isFinishing());
        Intent dashboard = started(register.get(), DashboardActivity.class);
        register.pause().stop().destroy();
        SharedPreferences preferences = new SharedPreferences(context());
        // The token is saved after a server reply, so the test waits until it is no longer empty.
        waitFor(() -> !preferences.getToken().isEmpty());

        // The space in the password is sent URL-encoded as %20, and the returned Id must be the
        // last stored user field.
        JSONObject token = http("GET", "RequestToken?UserName=" + mobile + "&Password=pass%20word&isUser=false", null);
        // Stored user fields in order: email, mobile, the OTP that was used, name, server id.
        assertArrayEquals(new String[]{"g" + mobile + "@example.com", mobile, backend.lastOtp(mobile), name,
                token.getString("Id")}, preferences.getUser());
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        assertEquals(name, text(home, R.id.tv_nav_header_user_name));

        // The next start of the app goes straight to the dashboard.
        UserGuideActivity again = launch();
        assertTrue(again.isFinishing());
        started(again, DashboardActivity.class);
    }

    @Test
    public void skipOnPagesOneToThreeEndsTheGuide() {
        // For each page p, the guide is relaunched and advanced p pages before Skip is tapped.
        // Page 3 hides Skip and shows DONE, so the loop ends there; pages 0 to 2 are skipped.
        for (int page = 0; page < 4; page++) {
            // The previous skip cleared the flag; without resetting it, launch would go straight
            // to the dashboard.
            new SharedPreferences(context()).setFirstTime(true);
            UserGuideActivity guide = launch();
            for (int i = 0; i < page; i++) {
                guidePage(guide, i).findViewById(R.id.userguide_btn_next).performClick();
                shadowOf(getMainLooper()).idle();
            }
            View view = guidePage(guide, page);
            if (page == 3) {
                assertEquals(View.INVISIBLE, view.findViewById(R.id.userguide_btn_skip).getVisibility());
                assertEquals("DONE", text(view, R.id.userguide_btn_next));
                return;
            }
            view.findViewById(R.id.userguide_btn_skip).performClick();
            assertFalse(new SharedPreferences(context()).getFirstTime());
            started(guide, RegisterActivity.class);
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void aDeniedLocationPermissionIsNotAskedAgainOnResume() {
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
        // No permission is granted in the test, so the request made during setup is left
        // unanswered. assertSame then shows that pause and resume recorded no new request.
        Object asked = shadowOf(register.get()).getLastRequestedPermission();
        assertNotNull(asked);
        register.pause().resume();
        assertSame(asked, shadowOf(register.get()).getLastRequestedPermission());
    }

    @Test
    public void eachCheckShowsItsErrorOnItsField() {
        View form = signUpForm();
        // Each row holds name, email, mobile, password, city, the field that must show the error,
        // and the message. Each row breaks one field and keeps the rest valid. For example,
        // "0300123456" has ten digits against eleven in the valid number.
        Object[][] cases = {
                {"", "a@b.pk", "03001234567", "pw", "Lahore", R.id.signup_et_user_name, "Please enter Name"},
                {"Ali", "", "03001234567", "pw", "Lahore", R.id.signup_et_email, "Please enter email"},
                {"Ali", "ab.pk", "03001234567", "pw", "Lahore", R.id.signup_et_email, "Please enter valid email"},
                {"Ali", "a@b.pk", "", "pw", "Lahore", R.id.signup_et_number, "Please enter number"},
                {"Ali", "a@b.pk", "0300123456", "pw", "Lahore", R.id.signup_et_number, "Please enter valid number"},
                {"Ali", "a@b.pk", "03001234567", "", "Lahore", R.id.signup_et_password, "Please enter password"},
                {"Ali", "a@b.pk", "03001234567", "pw", "", R.id.signup_et_city, "Please enter city"},
        };
        int[] fields = {R.id.signup_et_user_name, R.id.signup_et_email, R.id.signup_et_number,
                R.id.signup_et_password, R.id.signup_et_city};
        for (Object[] c : cases) {
            fill(form, (String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            ((TextView) form.findViewById(R.id.signup_et_city)).setText((String) c[4]);
            // Errors left from the previous case are cleared, so only this click's error is read.
            for (int id : fields) {
                ((TextView) form.findViewById(id)).setError(null);
            }
            form.findViewById(R.id.signup_btn_signup).performClick();
            for (int id : fields) {
                CharSequence error = ((TextView) form.findViewById(id)).getError();
                // Exactly one field carries the message and every other field has no error.
                assertEquals(c[6] + " on its field", id == (int) c[5] ? c[6] : null, error == null ? null : error.toString());
            }
            // The test reads a second child in the form container as a request having started.
            assertEquals("no request sent", 1, ((android.view.ViewGroup) form).getChildCount());
        }
    }

    @Test
    public void otpRoundCancelWrongCodeAndNewCode() {
        View form = signUpForm();
        String mobile = newMobile();
        fill(form, "Otp User", "o" + mobile + "@example.com", mobile, "pw");
        ((TextView) form.findViewById(R.id.signup_et_city)).setText("Lahore");

        // No: the code is cleared and nothing else changes.
        Dialog dialog = signUpUntilDialog(form);
        // No closes the dialog, shows a toast and leaves the OTP field empty.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("No SMS Code entered.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.signup_et_otp));

        // An empty entry keeps the dialog open; a wrong code is refused with the server's message.
        dialog = signUpUntilDialog(form);
        // Yes with nothing typed leaves the dialog open.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(dialog.isShowing());
        // Picks a code sure to differ from the real one: if the real code is 000000, 111111 is
        // used.
        String wrong = backend.lastOtp(mobile).equals("000000") ? "111111" : "000000";
        enterOtp(dialog, wrong);
        form.findViewById(R.id.signup_btn_signup).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("The code was not correct"));
        // No id is stored, so the refused code signed nobody in.
        assertEquals("", new SharedPreferences(context()).getId());

        // The next Sign up gets a new code, and that code creates the user.
        enterOtp(signUpUntilDialog(form), backend.lastOtp(mobile));
        form.findViewById(R.id.signup_btn_signup).performClick();
        waitFor(() -> !new SharedPreferences(context()).getId().isEmpty());
        // The stored user keeps the code that actually created the account.
        assertEquals(backend.lastOtp(mobile), new SharedPreferences(context()).getUser()[2]);
    }

    @Test
    public void registeredMobileShowsTheServerMessage() throws Exception {
        String[] other = registeredUser();
        // Signing out empties the stored id, so the final check shows that the second attempt
        // signed nobody in.
        new SharedPreferences(context()).signOut();
        View form = signUpForm();
        fill(form, "Second User", "s" + other[1] + "@example.com", other[1], "pw");
        ((TextView) form.findViewById(R.id.signup_et_city)).setText("Lahore");
        form.findViewById(R.id.signup_btn_signup).performClick();
        waitFor(() -> "This mobile number is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        // No OTP dialog opened, because the server refused the number before any code round.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", new SharedPreferences(context()).getId());
    }

    // ---- helpers ----

    private static android.os.Looper getMainLooper() {
        return android.os.Looper.getMainLooper();
    }

    private static UserGuideActivity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return Robolectric.buildActivity(UserGuideActivity.class, intent).setup().get();
    }

    private static View guidePage(UserGuideActivity guide, int page) {
        // The tag follows the "android:switcher:<pager id>:<position>" pattern. It finds a page
        // only once its fragment exists, and f.getView() fails otherwise.
        Fragment f = guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.userguide_pager + ":" + page);
        return f.getView();
    }

    /** The index of the page's blue indicator dot. */
    private static int blueDot(View page) {
        // Dot ids in page order, so the index of the blue one equals the page number.
        int[] dots = {R.id.uderguide_iv_first_indic, R.id.uderguide_iv_second_indic, R.id.uderguide_iv_third_indic,
                R.id.uderguide_iv_fourth_indic};
        int found = -1;
        for (int i = 0; i < dots.length; i++) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) page.findViewById(dots[i])).getDrawable();
            // Dots are told apart by the drawable resource they were made from. A second blue dot
            // fails the assertion.
            if (shadowOf(d).getCreatedFromResId() == R.drawable.slider_blue_dot) {
                assertEquals("one blue dot", -1, found);
                found = i;
            }
        }
        return found;
    }

    /** The intent the activity started next, which must open the given class. */
    private static Intent started(Activity from, Class<?> target) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes one. A
        // missing intent fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View signUpForm() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        return register.findViewById(R.id.main_container);
    }

    private static void fill(View form, String name, String email, String mobile, String password) {
        ((TextView) form.findViewById(R.id.signup_et_user_name)).setText(name);
        ((TextView) form.findViewById(R.id.signup_et_email)).setText(email);
        ((TextView) form.findViewById(R.id.signup_et_number)).setText(mobile);
        ((TextView) form.findViewById(R.id.signup_et_password)).setText(password);
    }

    /** Taps Sign up and waits for the OTP dialog the CONTINUE answer opens. */
    private static Dialog signUpUntilDialog(View form) {
        // The last dialog is kept so that a dialog from an earlier round is not mistaken for the
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.signup_btn_signup).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void enterOtp(Dialog dialog, String otp) {
        ((TextView) dialog.findViewById(R.id.editTextDialogUserInput)).setText(otp);
        dialog.findViewById(R.id.tv_yes).performClick();
        // Yes with a code typed must close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
