/*
 * Tests each way into the app: sign-in, sign-up, password reset, offline and unreachable starts,
 * social sign-in, and the SIM-driven carrier flows. Each test starts from the launcher through
 * AppRunner against the StubServer and asserts on the screen reached, the latest toast or dialog,
 * the default preferences and the server's state. Every test stores its runner in app, so the
 * @After hook can stop it even after a failed assertion. The two empty shadow classes let the
 * dialog's TabHost run its real code in the one test that enables them.
 */
package normelix.tv2u.com.karaoke2u.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import me.philio.pinentry.PinEntryView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.ActivitySignIn;
import normelix.tv2u.com.karaoke2u.activities.ActivitySignUp;
import normelix.tv2u.com.karaoke2u.activities.ForgotPasswordActivity;
import normelix.tv2u.com.karaoke2u.activities.HomeActivity;
import normelix.tv2u.com.karaoke2u.activities.SmartFrenManualSignInSignUpActivity;
import normelix.tv2u.com.karaoke2u.activities.SmartfrenAutoDetectActivity;
import normelix.tv2u.com.karaoke2u.activities.TermsConditionBeforeActivity;
import normelix.tv2u.com.karaoke2u.activities.VerificationPhoneNumberActivity;
import normelix.tv2u.com.karaoke2u.activities.WebViewsActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.custom.SmartfrenSigninSignupDialog;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.SigninFragment;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.SigninSignupFragment;
import normelix.tv2u.com.karaoke2u.fragments.smartfren.SignupFragment;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import stubserver.AccountRoutes;

/** The way in, each job started from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Stays null when a test fails before its start returns; stop checks for that.
     */
    private AppRunner app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /**
     * The default shared preferences, where the assertions below find the login state, the email
     * and the stored configuration.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newUserStartLeadsToSignInInThePickedLanguage() throws Exception {
        app = AppRunner.start();
        assertTrue(app.current instanceof ActivitySignIn);
        // The key the app stored during the start; the offline test shows that it stays empty when
        // no answer arrives.
        assertEquals("APIKEY-ANDROID-1", Utility.getApiKey(app.current));
        assertTrue(app.screen().contains("Sign in with Facebook"));

        app.tap("EN");
        // The language popup is its own window, outside the activity's decor view, so FR is looked
        // up in the latest popup window's content.
        app.tap(AppRunner.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "FR"));
        assertEquals("fr", Utility.getLanguageCode(app.current));
        assertTrue(app.screen(), app.screen().contains("Se connecter avec Facebook"));
    }

    @Test
    public void offlineStartWithoutCacheAsksToTryAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app treats the start as offline before any request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app = AppRunner.start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomNoInternetDialog);
        assertEquals("", Utility.getApiKey(app.current));
    }

    @Test
    public void startWithTheServerUnreachableAsksToTryAgain() throws Exception {
        app = AppRunner.start();
        // Closing first and stopping the server before the launch means the second start finds no
        // server listening at the URL.
        app.close();
        app.server.stop();
        app.launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomNoInternetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineStartOfASignedInUserOpensHomeFromTheCache() throws Exception {
        app = AppRunner.startSignedIn();
        // The signed-in start has already saved the configuration, so the offline launch below can
        // only succeed from that saved copy.
        app.close();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.launch();
        assertTrue(app.screen(), app.current instanceof HomeActivity);
    }

    @Test
    public void signedInStartOpensHomeWithTheConfiguration() throws Exception {
        app = AppRunner.startSignedIn();
        assertTrue(app.screen(), app.current instanceof HomeActivity);
        // The stored configuration is kept under "MyObject", and the test only checks that it
        // contains that key.
        assertTrue(prefs().getString("MyObject", null).contains("UserTelcoInformation"));
    }

    @Test
    public void signInReachesHomeAndSignOutReturnsToSignIn() throws Exception {
        app = AppRunner.startSignedIn();
        assertTrue(app.screen(), app.current instanceof HomeActivity);
        assertEquals(AppRunner.EMAIL, prefs().getString(Utility.EMAIL, null));
        // One server-side session after sign-in; signing out must remove it on the server, not
        // only locally.
        assertEquals(1, app.server.state.sessions.size());

        signOut();
        assertTrue(app.screen(), app.current instanceof ActivitySignIn);
        assertFalse(prefs().getBoolean(Utility.APP_LOGIN_STATE, true));
        assertTrue(app.server.state.sessions.isEmpty());
    }

    @Test
    public void signInShowsTheCodesAndTheServersMessages() throws Exception {
        app = AppRunner.start();
        // With empty fields the app answers with a toast before anything is sent.
        app.click(R.id.bt_signin);
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());

        // The user exists, so the wrong password reaches the server and the toast carries the
        // server's message.
        AccountRoutes.addUser(app.server, "Ann", "ann@example.com", "goodpass");
        app.type(R.id.et_email_phone, "ann@example.com");
        app.type(R.id.et_password, "wrongpass");
        app.click(R.id.bt_signin);
        assertEquals("The email or password is not correct.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current instanceof ActivitySignIn);

        // With the server gone, the same click gets a failed call, which the app reports as no
        // network.
        app.server.stop();
        app.click(R.id.bt_signin);
        assertEquals("No network found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstSignInOpensTheFilmsTabAndTheParentalControl() throws Exception {
        app = AppRunner.start();
        AccountRoutes.addUser(app.server, "Test Viewer", AppRunner.EMAIL, AppRunner.PASSWORD);
        app.type(R.id.et_email_phone, AppRunner.EMAIL);
        app.type(R.id.et_password, AppRunner.PASSWORD);
        app.click(R.id.bt_signin);
        HomeActivity home = (HomeActivity) app.current;
        // The tab's own view is tapped, so the tab layout's click handling selects page 3.
        app.tap(home.tabFragment.tabLayout.getTabAt(3).view);
        assertEquals(3, home.tabFragment.viewPager.getCurrentItem());
        // Iron Valley, the second film of the second section, is for rent: its tag asks the configuration
        listOf("New releases(4)").scrollToPosition(1);
        // Settling lets the list lay out and bind the rows that the scroll brought in.
        app.settle();
        // The section's header text is found, and the nested RecyclerView with id child_ev is
        // looked up among its parent's children.
        RecyclerView staffPicks = ((View) AppRunner.find(home.getWindow().getDecorView(), "Staff picks(3)").getParent()).findViewById(R.id.child_ev);
        staffPicks.scrollToPosition(1);
        app.settle();
        // A holder at position 1 means the film was bound without the screen failing.
        assertNotNull(staffPicks.findViewHolderForAdapterPosition(1));

        app.click(R.id.drawer);
        app.tap("Settings");
        app.click(R.id.parental_status_text);
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.parental_edit_text)).setText(AppRunner.PASSWORD);
        // The verify dialog accepts the account's password and opens the next dialog, whose seek
        // bar must be shown.
        app.tap(verify.findViewById(R.id.contact_button));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.parental_seek_bar).isShown());
    }

    /** The list that holds the view showing this text. */
    private RecyclerView listOf(String text) {
        // The text must be shown inside some RecyclerView; the loop climbs parents until it
        // reaches one.
        View view = AppRunner.find(app.current.getWindow().getDecorView(), text);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    @Test
    public void signUpNeedsTheTermsAndAValidPassword() throws Exception {
        app = AppRunner.start();
        app.click(R.id.bt_signup);
        assertTrue(app.current instanceof ActivitySignUp);
        app.type(R.id.et_email, "new@example.com");
        app.type(R.id.et_password, "abc");
        app.click(R.id.bt_signup);
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        // The terms link opens the web screen with a URL under the server, and pressing back then
        // returns through settle's back handling.
        app.click(R.id.term_condition_tv);
        assertTrue(app.current instanceof WebViewsActivity);
        assertTrue(app.current.getIntent().getStringExtra("web_url").startsWith(app.server.url()));
        app.current.onBackPressed();
        app.settle();

        // Only after the box is checked does the password check get its turn.
        app.click(R.id.chkTerms);
        app.click(R.id.bt_signup);
        assertEquals("Password must be at least 6 characters", ShadowToast.getTextOfLatestToast());

        app.type(R.id.et_password, "abcdef");
        app.click(R.id.bt_signup);
        assertTrue(app.screen(), app.current instanceof HomeActivity);
        // The server keys its users by email, so sign-up reached the server and not only the app.
        assertTrue(app.server.state.users.containsKey("new@example.com"));
        assertTrue(prefs().getBoolean(Utility.APP_LOGIN_STATE, false));
    }

    @Test
    public void forgotPasswordByEmail() throws Exception {
        app = AppRunner.start();
        AccountRoutes.addUser(app.server, "Ann", "ann@example.com", "goodpass");
        app.click(R.id.forget_password_tv);
        assertTrue(app.current instanceof ForgotPasswordActivity);
        app.type(R.id.et_email_phone, "bob@example.com");
        app.click(R.id.bt_forgot);
        assertEquals("There is no account for bob@example.com.", ShadowToast.getTextOfLatestToast());

        app.type(R.id.et_email_phone, "ann@example.com");
        app.click(R.id.bt_forgot);
        assertEquals("A reset code was sent to ann@example.com.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current instanceof ActivitySignIn);
        // The server recorded a six-digit code for that address.
        assertTrue(AccountRoutes.lastCode(app.server, "ann@example.com").matches("[0-9]{6}"));
    }

    @Test
    public void forgotPasswordByPhoneAfterAnOtpCheck() throws Exception {
        // A static flag that outlives the test, so it is reset in finally.
        Utility.isPhoneNumberEnabled = true;
        try {
            app = AppRunner.start();
            // addUser returns the stored user map, and the phone number is added straight into it.
            AccountRoutes.addUser(app.server, "Ann", "ann@example.com", "goodpass").put("PhoneNumber", "+6281234567890");
            app.click(R.id.forget_password_tv);
            // Typed with spaces; the code and the toast below are then keyed by the number without
            // them.
            app.type(R.id.et_email_phone, "+62 812 3456 7890");
            app.click(R.id.bt_forgot);
            assertTrue(app.screen(), app.current instanceof VerificationPhoneNumberActivity);

            PinEntryView pin = app.current.findViewById(R.id.pin_entry_simple);
            // Two digits are rejected by the app with "Invalid code", while a wrong six-digit code
            // gets the server's message.
            pin.setText("12");
            app.click(R.id.btnConfirm);
            assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
            // Picks a six-digit code that surely differs from the real one: 111111 when the real
            // code is 000000, and 000000 otherwise.
            pin.setText("000000".equals(AccountRoutes.lastCode(app.server, "+6281234567890")) ? "111111" : "000000");
            app.click(R.id.btnConfirm);
            assertEquals("The code is not correct.", ShadowToast.getTextOfLatestToast());

            pin.setText(AccountRoutes.lastCode(app.server, "+6281234567890"));
            app.click(R.id.btnConfirm);
            assertEquals("A reset code was sent to +6281234567890.", ShadowToast.getTextOfLatestToast());
            assertTrue(app.screen(), app.current instanceof ActivitySignIn);
        } finally {
            Utility.isPhoneNumberEnabled = false;
        }
    }

    @Test
    public void facebookAndGoogleSignInRunUpToTheirServices() throws Exception {
        app = AppRunner.start();
        // Facebook sign-in is only clicked, to show that the click runs without failing; nothing
        // is asserted about it.
        app.click(R.id.fb);
        app.click(R.id.gmail);
        // The Google sign-in intent is captured once and reused below to hand in the cancelled and
        // successful results.
        Intent google = shadowOf(app.current).getNextStartedActivityForResult().intent;
        // A cancelled result leaves the user on sign-in, with no user created on the server.
        shadowOf(app.current).receiveResult(google, Activity.RESULT_CANCELED, null);
        app.settle();
        assertTrue(app.current instanceof ActivitySignIn);
        assertTrue(app.server.state.users.isEmpty());

        // The account the next successful result carries; it is cleared in finally so later tests
        // start without it.
        Auth.GoogleSignInApi.setSignedInAccount(new GoogleSignInAccount("Gina", "gina@example.com", null));
        try {
            app.click(R.id.gmail);
            shadowOf(app.current).receiveResult(google, Activity.RESULT_OK, new Intent());
            app.settle();
        } finally {
            Auth.GoogleSignInApi.setSignedInAccount(null);
        }
        assertTrue(app.server.state.users.containsKey("gina@example.com"));
        assertTrue(app.screen(), app.current instanceof HomeActivity);
    }

    /** The SIM as the device reports it: the carrier the splash reads and the IMSI. */
    private static void sim(String carrier, String imsi) {
        // Both values are set on the shadow TelephonyManager before start, so the app's first
        // screen reads them.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName(carrier);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
    }

    @Test
    public void smartfrenSimStartShowsAutoDetectAndStartWatchingOpensHomeThatSignsOut() throws Exception {
        sim("Zong", "510090000000001");
        app = AppRunner.start();
        // With this SIM the start reaches the auto-detect screen, whose dialog names the carrier.
        assertTrue(app.screen(), app.current instanceof SmartfrenAutoDetectActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.description)).getText().toString().contains("Smartfren"));

        // The terms screen opens from the dialog, and accepting returns to the auto-detect screen
        // with its dialog still usable.
        app.tap(dialog.findViewById(R.id.term_condition_tv));
        assertTrue(app.current instanceof TermsConditionBeforeActivity);
        app.click(R.id.accept);
        assertTrue(app.current instanceof SmartfrenAutoDetectActivity);

        app.tap(dialog.findViewById(R.id.bt_continue));
        assertTrue(app.screen(), app.current instanceof HomeActivity);
        // The server keys phone users as the number plus "@phone", and stores the number under
        // PhoneNumber.
        assertEquals("6288100000001", app.server.state.users.get("6288100000001@phone").get("PhoneNumber"));

        assertEquals(1, app.server.state.sessions.size());
        signOut();
        assertTrue(app.server.state.sessions.isEmpty());
    }

    /** Home's drawer, by its icon, then its last entry "Sign out", further down the drawer's list. */
    private void signOut() throws Exception {
        app.click(R.id.drawer);
        ListView menu = app.current.findViewById(R.id.menu_list);
        // Selecting the last row scrolls the drawer's list, so the "Sign out" row is laid out and
        // has a size for tap.
        menu.setSelection(menu.getCount() - 1);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("Sign out"));
        // The tap climbs from the text to its list row and clicks it as a list item.
        app.tap("Sign out");
    }

    /**
     * Robolectric's own TabHost shadows look for the tab widget in the activity and never make tab
     * indicators; a dialog's tabs run here as on a device.
     */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowViewGroup {
    }

    /**
     * Also empty, so TabSpec's own indicator and content code runs instead of a shadow's.
     */
    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }

    @Test
    @Config(shadows = {DeviceTabHost.class, DeviceTabSpec.class})
    public void unknownSimStartOpensSmartfrenManualSignUpThatVerifiesThePhoneByCode() throws Exception {
        // Only the subscriber id differs from the auto-detect test, and this start reaches the
        // manual sign-in and sign-up screen instead.
        sim("Zong", "510090000000009");
        app = AppRunner.start();
        // Reaches the dialog through the activity's fragment in smartfren_container and that
        // fragment's dialog field.
        SmartfrenSigninSignupDialog dialog = ((SigninSignupFragment) ((SmartFrenManualSignInSignUpActivity) app.current)
                .getSupportFragmentManager().findFragmentById(R.id.smartfren_container)).smartfrenSigninSignupDialog;
        View signIn = page(dialog, SigninFragment.class);
        ((EditText) signIn.findViewById(R.id.loginemail)).setText("ann@example.com");
        ((EditText) signIn.findViewById(R.id.loginpassword)).setText("abc");
        // The too-short password is rejected with a toast before anything is sent.
        app.tap(signIn.findViewById(R.id.signin_text));
        assertEquals("Password must be at least 6 characters", ShadowToast.getTextOfLatestToast());

        // Tapping the second tab moves the pager to page 1, showing that the tabs and the pager
        // are linked.
        app.tap(((TabHost) dialog.getView().findViewById(R.id.tabs)).getTabWidget().getChildTabViewAt(1));
        assertEquals(1, ((ViewPager) dialog.getView().findViewById(R.id.pager)).getCurrentItem());
        View signUp = page(dialog, SignupFragment.class);
        ((EditText) signUp.findViewById(R.id.phone_number_et)).setText("6288100000002");
        // Signing up with a phone number opens a code dialog, whose three texts are checked before
        // the code is entered.
        app.tap(signUp.findViewById(R.id.signup_text));
        Dialog otp = ShadowDialog.getLatestDialog();
        for (String words : new String[] {"ENTER THE CODE", "A code was sent to your phone", "CONFIRM"}) {
            assertNotNull(words, AppRunner.find(otp.getWindow().getDecorView(), words));
        }
        ((PinEntryView) otp.findViewById(R.id.pin_entry_simple)).setText("1234");
        // Four digits are refused with the "6-digit code" toast; the real code from the server
        // then leads to home.
        app.tap(otp.findViewById(R.id.btConfirm));
        assertEquals("6-digit code", ShadowToast.getTextOfLatestToast());
        ((PinEntryView) otp.findViewById(R.id.pin_entry_simple)).setText(AccountRoutes.lastCode(app.server, "6288100000002"));
        app.tap(otp.findViewById(R.id.btConfirm));
        assertTrue(app.screen(), app.current instanceof HomeActivity);
        assertEquals("6288100000002", app.server.state.users.get("6288100000002@phone").get("PhoneNumber"));
    }

    /**
     * Returns the view of the first child fragment of the given class, and fails with the class's
     * simple name when there is none.
     */
    private static View page(SmartfrenSigninSignupDialog dialog, Class<?> page) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }
}
