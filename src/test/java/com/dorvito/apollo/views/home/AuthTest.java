/*
 * Drives the sign-in, sign-up, OTP and policy screens of HomeActivity under Robolectric against a
 * BackendServer started once for the class on a free port. Its base URL is handed over through a
 * system property. Each test builds a fresh activity through start, raises the network through
 * Session, then clicks through view bindings. After each step it waits with waitFor, which pumps
 * the main looper until a condition holds, because backend replies arrive on other threads.
 * Accounts that must exist before the UI starts come from register, which posts straight to the
 * backend's auth API and reads each issued OTP back with lastOtp. The Geocoder shadow answers
 * every lookup with one fixed address, so the sign-up address field can be checked by how it
 * starts.
 */
package com.dorvito.apollo.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import backend.BackendServer;

import com.dorvito.apollo.AppTestRunner;
import com.dorvito.apollo.Session;
import com.dorvito.apollo.views.home.login.LoginFragment;
import com.dorvito.apollo.views.home.otp.OTPFragment;
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPFragment;
import com.dorvito.apollo.views.home.policyterms.PrivacyTermFragment;
import com.dorvito.apollo.views.home.settings.SettingsFragment;
import com.dorvito.apollo.views.home.signup.SignUpFragment;
import com.dorvito.apollosip.R;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Log in, sign up, the OTPs and the policy pages, each from the app's start against the backend stand-in. */
@RunWith(AppTestRunner.class)
@Config(shadows = AuthTest.DeviceGeocoder.class)
public class AuthTest {
    /**
     * Shared by all tests in the class, so accounts made by one test remain for the rest. Each
     * test therefore uses its own phone number, and 9876500099 is never registered.
     */
    private static BackendServer backend;
    /**
     * Reassigned by every start call. view, destination, at and network all read it, so they need
     * start to have run first.
     */
    private HomeActivity activity;

    /** The device's geocoder: every search and every point resolve to one address in New Delhi. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Builds a new one-element list on each call. Both shadowed methods use it, so reverse
         * lookups and name searches agree whatever is asked.
         */
        static List<Address> found() {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "12 Ring Road, Lajpat Nagar, New Delhi 110024");
            address.setCountryName("India");
            address.setLocality("New Delhi");
            address.setPostalCode("110024");
            address.setAdminArea("Delhi");
            address.setLatitude(28.5677);
            address.setLongitude(77.2373);
            return Collections.singletonList(address);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found();
        }

        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            listener.onGeocode(found());
        }
    }

    @BeforeClass
    public static void startBackend() throws IOException {
        // Port 0 lets the system choose a free port. The chosen one appears in baseUrl, which is
        // published as a property before any test builds an activity.
        backend = BackendServer.start(0);
        System.setProperty("apollo.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void logInWithPhoneAndOtp() throws IOException {
        // Creates and confirms the account through the API first, so the UI login meets an
        // existing, verified salesperson.
        register("9876500001");
        OTPFragment otp = logInUpToOtp("9876500001");
        // The resend must show its success card, which is dismissed with its fab. lastOtp is read
        // only after the resend, so it gives the code current at that point.
        otp.binding.resendText.performClick();
        waitFor(() -> otp.binding.successfulView.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.otpresentsuccess), otp.binding.successfulView.titleText.getText().toString());
        otp.binding.successfulView.fab.performClick();
        otp.binding.otpView.setText(backend.lastOtp("9876500001"));
        otp.binding.verifyButton.performClick();
        waitFor(() -> destination() == R.id.dashboardFragment);
        // A successful verify leaves a non-empty authtoken in the default shared preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getString("authtoken", "").isEmpty());
    }

    @Test
    public void signUpConfirmedByTheDealer() {
        LoginFragment login = startAtLogin();
        view(R.id.signup).performClick();
        SignUpFragment signUp = at(SignUpFragment.class);
        // The dealer list is the backend's, by name; choosing one shows its code.
        waitFor(() -> signUp.binding.spinner.getCount() == 2);
        // With a count of two, the backend's dealer sits at position 1, after the first entry.
        // Selecting it is what fills dealercodevalue.
        assertEquals("Coastal Wheels", signUp.binding.spinner.getItemAtPosition(1));
        signUp.binding.spinner.setSelection(1);
        waitFor(() -> "DLR-2002".contentEquals(signUp.binding.dealercodevalue.getText()));
        signUp.binding.nameEdit.setText("Ravi Kumar");
        signUp.binding.countryCodePicker.setCountryForPhoneCode(91);
        // emailEdit is given the phone number. lastOtp is later read for the same number.
        signUp.binding.emailEdit.setText("9876500002");

        // labelText starts the place search for a result. The test builds that
        // AutocompleteActivity itself from the captured intent, types into the first child of its
        // form and clicks the second.
        signUp.binding.labelText.performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        Activity places = Robolectric.buildActivity(AutocompleteActivity.class, search.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Lajpat Nagar");
        form.getChildAt(1).performClick();
        // The place screen finishes once the geocoder shadow has answered. Its result code and
        // intent are then handed back to HomeActivity as the system would deliver them.
        waitFor(places::isFinishing);
        shadowOf(activity).receiveResult(search.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // passwordEdit holds the picked place's address line once the result has been handled.
        waitFor(() -> signUp.binding.passwordEdit.getText().toString().startsWith("12 Ring Road"));

        signUp.binding.signUpButton.performClick();
        OTPFragment otp = at(OTPFragment.class);
        otp.binding.otpView.setText(backend.lastOtp("9876500002"));
        otp.binding.verifyButton.performClick();
        // After a sign-up, a correct salesperson OTP leads to the dealer's OTP screen instead of
        // the dashboard.
        DealerOTPFragment dealer = at(DealerOTPFragment.class);
        // titleText resends the dealer's OTP, and its notification card must appear and be
        // dismissed before the dial icon is tried.
        dealer.binding.titleText.performClick();
        waitFor(() -> dealer.binding.notificationLayout.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.otpresentdealersuccess), dealer.binding.notificationLayout.titleText.getText().toString());
        dealer.binding.notificationLayout.fab.performClick();
        dealer.binding.imageView.performClick();
        // The dial intent's number carries the +91 prefix of the dealer whose OTP is read next.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+919820000002", dial.getData().getSchemeSpecificPart());
        dealer.binding.otpView.setText(backend.lastOtp("9820000002"));
        dealer.binding.submitButton.performClick();
        waitFor(() -> destination() == R.id.dashboardFragment);
        // The screens left behind hear the network no more.
        network(false);
        // Each view model left behind keeps its last message. None of them may turn to
        // network_unavailable after the drop.
        for (Object message : new Object[] {login.viewModel.getErrorMessage().getValue(), signUp.viewModel.getErrorMessage().getValue(),
                otp.viewModel.getToastMessage().getValue(), dealer.viewModel.getErrorMessage().getValue()}) {
            assertNotEquals("network_unavailable", message);
        }
    }

    @Test
    public void signUpAsksForAnAddressPickedWhenOnlyItsTextIsThere() {
        startAtLogin();
        view(R.id.signup).performClick();
        SignUpFragment signUp = at(SignUpFragment.class);
        waitFor(() -> signUp.binding.spinner.getCount() == 2);
        signUp.binding.nameEdit.setText("Ravi Kumar");
        signUp.binding.emailEdit.setText("9876500006");
        // The text as a restored screen has it, with no place picked behind it.
        signUp.binding.passwordEdit.setText("12 Ring Road, Lajpat Nagar, New Delhi 110024");
        signUp.binding.signUpButton.performClick();
        // Text alone does not count as an address. The field error appears, the progress overlay
        // is gone and navigation stays on sign-up.
        waitFor(() -> activity.getString(R.string.error_address_empty).equals(String.valueOf(signUp.binding.passwordEdit.getError())));
        assertEquals(View.GONE, signUp.binding.loadingView.progressLayout.getVisibility());
        assertEquals(R.id.signUpFragment, destination());
    }

    @Test
    public void readThePrivacyPolicyAndTheTermsFromLogin() {
        startAtLogin();
        clickLink("Privacy Policy");
        PrivacyTermFragment policy = at(PrivacyTermFragment.class);
        waitFor(() -> policy.binding.textView.getText().toString().startsWith("We keep your name"));
        assertEquals("Privacy Policy", activity.getSupportActionBar().getTitle());
        // Reconnects reuse the screen's one settings observer, and once closed its view model hears the network no more.
        network(false);
        network(true);
        // Session.observers counts what observes the view model's settingsResult. After a drop and
        // a reconnect there must be exactly one.
        assertEquals(1, Session.INSTANCE.observers(policy.viewModel, "settingsResult"));

        // Navigating up from the policy returns to login, where the action bar is hidden again.
        activity.navController.navigateUp();
        at(LoginFragment.class);
        assertFalse(activity.getSupportActionBar().isShowing());
        network(false);
        // The value set by the earlier reconnect is still there, so the drop after leaving the
        // screen did not reach this view model.
        assertEquals("network_available", policy.viewModel.getErrorMessage().getValue());
        network(true);
        // The same termlink text view offers the terms. They open in the same fragment class with
        // their own title.
        clickLink("Terms & Conditions");
        PrivacyTermFragment terms = at(PrivacyTermFragment.class);
        waitFor(() -> terms.binding.textView.getText().toString().startsWith("Cashback is paid on approved invoices only"));
        assertEquals("Terms & Conditions", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void readThePrivacyPolicyFromSettingsWhenLoggedIn() throws IOException {
        // A token from register and verifysales set true are committed synchronously before start,
        // so the app opens on the dashboard instead of login.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("authtoken", register("9876500004")).putBoolean("verifysales", true).commit();
        start();
        waitFor(() -> destination() == R.id.dashboardFragment);
        activity.binding.bottomNavigationView.setSelectedItemId(R.id.settingsFragment);
        at(SettingsFragment.class).binding.privacyPolicy.performClick();
        PrivacyTermFragment policy = at(PrivacyTermFragment.class);
        waitFor(() -> policy.binding.textView.getText().toString().startsWith("We keep your name"));
        assertEquals("Privacy Policy", activity.getSupportActionBar().getTitle());
        activity.navController.navigateUp();
        at(SettingsFragment.class);
        // Going back to settings keeps the action bar shown, unlike going back to login.
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void logInNeedsAValidPhoneAndTheTerms() {
        LoginFragment login = startAtLogin();
        // Each click reports only the first failing check, in this order: empty phone, invalid
        // phone, terms not accepted. After that comes the backend's answer for an unknown number.
        login.binding.signInButton.performClick();
        waitFor(() -> activity.getString(R.string.error_phone_empty).equals(String.valueOf(login.binding.emailInput.getError())));
        login.binding.emailInput.setText("12345");
        login.binding.signInButton.performClick();
        waitFor(() -> activity.getString(R.string.please_enter_valid_number).equals(String.valueOf(login.binding.emailInput.getError())));
        login.binding.emailInput.setText("9876500099");
        login.binding.signInButton.performClick();
        waitFor(() -> activity.getString(R.string.accepttermcond).equals(dialogText()));
        // Ticking rememberCheckBox accepts the terms, so the next click reaches the backend.
        login.binding.rememberCheckBox.performClick();
        login.binding.signInButton.performClick();
        waitFor(() -> "No account has this number. Please sign up.".equals(dialogText()));
        assertEquals(R.id.loginFragment, destination());
    }

    @Test
    public void otpMustBeGivenValidAndRight() throws IOException {
        register("9876500003");
        OTPFragment otp = logInUpToOtp("9876500003");
        otp.binding.verifyButton.performClick();
        waitFor(() -> activity.getString(R.string.error_otp_empty).equals(String.valueOf(otp.binding.otpView.getError())));
        otp.binding.otpView.setText("12");
        otp.binding.verifyButton.performClick();
        waitFor(() -> activity.getString(R.string.please_enter_valid_otp).equals(String.valueOf(otp.binding.otpView.getError())));
        String right = backend.lastOtp("9876500003");
        // Swaps only the first digit, to 2 when it is 1 and to 1 otherwise, so the length still
        // passes the format check but the code is wrong. For 1234 this sends 2234.
        otp.binding.otpView.setText((right.charAt(0) == '1' ? "2" : "1") + right.substring(1));
        otp.binding.verifyButton.performClick();
        waitFor(() -> "The OTP is wrong. Please check it and try again.".equals(dialogText()));
        assertEquals(R.id.OTPFragment, destination());
    }

    /** Starts the app as on a fresh install, with the network up, and waits for the login screen. */
    private LoginFragment startAtLogin() {
        start();
        return at(LoginFragment.class);
    }

    /**
     * network(true) follows setup, because Session.network needs the activity.
     */
    private void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        network(true);
    }

    private void network(boolean on) {
        Session.network(activity, on);
    }

    /**
     * Ticking the terms box lets the sign-in pass the local checks. The backend then issues an OTP
     * for the registered number and the OTP screen opens.
     */
    private OTPFragment logInUpToOtp(String number) {
        LoginFragment login = startAtLogin();
        login.binding.emailInput.setText(number);
        login.binding.rememberCheckBox.performClick();
        login.binding.signInButton.performClick();
        return at(OTPFragment.class);
    }

    /** A salesperson signed up and confirmed by the first dealer, through the backend's own API; gives the token. */
    private static String register(String number) throws IOException {
        // The same phone object names the salesperson in all three requests, while dealer names
        // the dealer's phone.
        String phone = "{\"country\":\"India\",\"dialCode\":\"+91\",\"iso2\":\"IN\",\"number\":\"" + number + "\"}";
        String dealer = "{\"country\":\"India\",\"dialCode\":\"+91\",\"iso2\":\"in\",\"number\":\"9810000001\"}";
        // Sign-up, the salesperson's OTP, then the dealer's OTP must go in this order. Each OTP is
        // read right after the request that caused it.
        post("api/auth/signup", "{\"_dealer\":\"d00000000000000000000001\",\"address\":{},\"contact\":{\"email\":\"\",\"phone\":"
                + phone + "},\"dealerContact\":{\"phone\":" + dealer + "},\"name\":{\"userName\":\"Asha\"}}");
        post("api/auth/login/verify-sales-otp", "{\"otp\":\"" + backend.lastOtp(number) + "\",\"phone\":" + phone + "}");
        String confirmed = post("api/auth/login/verify-dealer-otp", "{\"otp\":\"" + backend.lastOtp("9810000001") + "\",\"phone\":" + phone + ",\"dealerPhone\":" + dealer + "}");
        // The token sits at data.token in the last reply.
        return JsonParser.parseString(confirmed).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Any status other than 200 fails the assertion, so a broken registration stops the test at
     * its cause. The body is written and read as UTF-8.
     */
    private static String post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Clicks every ClickableSpan in termlink whose covered text equals the given text exactly.
     * When nothing matches, nothing happens and the following at call times out.
     */
    private void clickLink(String text) {
        TextView link = view(R.id.termlink);
        Spanned spanned = (Spanned) link.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                span.onClick(link);
            }
        }
    }

    /**
     * Throws a NullPointerException if the controller has no current destination.
     */
    private int destination() {
        return activity.navController.getCurrentDestination().getId();
    }

    /** Waits until the screen shown is a fragment of this type, with its view. */
    private <F extends Fragment> F at(Class<F> type) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavigationFragment);
        // The primary fragment can change before its view exists, so both the type and a non-null
        // view are awaited.
        waitFor(() -> type.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment())
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    private <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads errormessage from the latest dialog of any kind. It gives null only while no dialog
     * has been shown, which lets waitFor keep polling.
     */
    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.errormessage)).getText().toString();
    }

    /** Runs the main looper, with its clock, until the condition holds; the backend answers on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The 20-second limit is measured in wall time, not on the looper's clock.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            // Each round advances the main looper's clock by 50 ms, running any delayed tasks that
            // fall due. It then sleeps 5 ms of real time so backend threads can post their
            // replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
