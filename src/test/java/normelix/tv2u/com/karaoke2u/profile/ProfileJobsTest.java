/*
 * Drives the profile, settings, help, ticket and feedback screens through AppRunner, one JUnit
 * test per user job, and checks each outcome both on screen and in the server-side records in
 * app.server.state. Every test first calls app(), directly or through start. That call clears
 * FileProvider's cached paths and starts a signed-in run stored in the app field, and stopApp
 * stops that run after the test. Assertions read toasts and dialogs through Robolectric shadows,
 * while user() and tickets() read the signed-in account's record and ticket list from the server
 * state. The static get helper fetches URLs over HTTP, so a test can check that a link the app
 * holds is actually served.
 */
package normelix.tv2u.com.karaoke2u.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.ActivitySignIn;
import normelix.tv2u.com.karaoke2u.activities.FeedBackWebActivity;
import normelix.tv2u.com.karaoke2u.activities.PreferedLangSetting;
import normelix.tv2u.com.karaoke2u.activities.ProfileTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CreateTicketsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.DeviceMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.FeedBackMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationPreferenceMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NotificationsSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.ProfileTabMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.TrackTicketsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.WebViewsMobActivity;
import normelix.tv2u.com.karaoke2u.fragments.NotificationTabFragment;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import normelix.tv2u.com.karaoke2u.view.WheelView;

/**
 * The jobs of the profile, settings and support part, each from the start harness as the signed-in
 * user, on the screens the app opens for them (the drawer's profile, settings, help and feedback
 * entries), with the stand-in server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileJobsTest {

    /**
     * Set only by app(). JUnit builds a fresh instance for each test, so this stays null when a
     * test fails before signing in.
     */
    private AppRunner app;

    @After
    public void stopApp() {
        // Null when startSignedIn threw or the test never reached app(), so there is no run to
        // stop.
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void profileIsShownEditedGivenAPictureAndReadBack() throws Exception {
        start(ProfileMobActivity.class);
        // "Test Viewer" is the account's name before any edit; the special-characters test expects
        // the same name to stay unchanged.
        assertTrue(app.screen().contains("Test Viewer"));
        app.tap("Edit profile");
        app.type(R.id.et_fullname, "Ann Lee");
        app.click(R.id.btn_save);
        // The toast shows the screen reported success; the next assertion shows the server record
        // itself changed.
        assertEquals("Your profile was updated.", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Lee", user().get("FullName"));

        // The camera writes temp.jpg; the screen uploads it when the camera answers.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Written before the camera result is delivered, because that result passes null as its
        // data Intent, so nothing else in the test supplies an image.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"))) {
            // An 8x8 bitmap at quality 90 is enough for a valid JPEG; its content is never
            // checked.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.click(R.id.upload_profile_pic);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser option starts an activity for a result, and the next line takes that pending
        // request so its exact Intent can be answered.
        app.tap(AppRunner.find(chooser.getWindow().getDecorView(), "Take photo"));
        Intent camera = shadowOf(app.current).getNextStartedActivityForResult().intent;
        // Answering with the same Intent the screen started matches the pending request, so the
        // screen's result callback runs as it would after a real camera.
        shadowOf(app.current).receiveResult(camera, Activity.RESULT_OK, null);
        // settle lets the upload and its reply finish before the toast is read.
        app.settle();
        assertEquals("Your picture was uploaded.", ShadowToast.getTextOfLatestToast());
        // get puts the HTTP status first, so "200" shows the stored picture URL is actually
        // served, not just recorded.
        assertTrue(get(user().get("ProfilePicture")).startsWith("200"));

        // After going back, the screen must show the edited name, and the locally saved picture
        // URL must equal the one in the server record.
        app.click(R.id.back_btn);
        assertTrue(app.current instanceof ProfileMobActivity);
        assertTrue(app.screen().contains("Ann Lee"));
        assertEquals(user().get("ProfilePicture"), Utility.userProfileImage(app.current));
    }

    @Test
    public void aPictureRefusedAfterTheSessionEndedLeavesNoLoadingDialog() throws Exception {
        start(ProfileTabMobActivity.class);
        // This device was signed out from another one.
        app.server.state.sessions.remove(Utility.getLoginSessionId(app.current));
        app.click(R.id.upload_profile_pic);
        app.tap(AppRunner.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "Take photo"));
        Intent camera = shadowOf(app.current).getNextStartedActivityForResult().intent;
        shadowOf(app.current).receiveResult(camera, Activity.RESULT_OK, null);
        app.settle();
        assertEquals("Please sign in again.", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown for the upload must be closed again after the refusal, not left
        // over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profilePictureTapOffersTheChooserEachTime() throws Exception {
        start(ProfileTabActivity.class);
        // The first tap asks for the camera and storage; once allowed, the chooser opens.
        app.click(R.id.profile_image);
        // The first dialog is the permission request. Cancel dismisses it, so the second tap shows
        // whether the chooser still opens afterward.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        app.tap(AppRunner.find(first.getWindow().getDecorView(), "Cancel"));
        app.click(R.id.profile_image);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog instance that is showing, rather than the dismissed one, is what "each
        // time" means here.
        assertTrue(chooser != first && chooser.isShowing());
        app.tap(AppRunner.find(chooser.getWindow().getDecorView(), "Choose from library"));
        // Choosing from the library starts a pick request instead of the camera.
        assertEquals(Intent.ACTION_PICK, shadowOf(app.current).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void passwordChangeRefusesAWrongCurrentPassword() throws Exception {
        start(ProfileTabMobActivity.class);
        app.click(R.id.change_pass);
        app.type(R.id.et_currentpass, "wrong-one");
        app.type(R.id.et_newpasssword, "newpass1");
        app.type(R.id.et_cpasssword, "newpass1");
        // The new password and its confirmation match, so the wrong current password is the only
        // reason left for a refusal.
        app.click(R.id.btn_reset);
        assertEquals("The current password is not correct.", ShadowToast.getTextOfLatestToast());
        // After a refusal, the stored password must still be the one used to sign in.
        assertEquals(AppRunner.PASSWORD, user().get("Password"));

        // The new and confirm fields keep what was typed above, so only the current password is
        // corrected before resending.
        app.type(R.id.et_currentpass, AppRunner.PASSWORD);
        app.click(R.id.btn_reset);
        assertEquals("Your password was changed.", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", user().get("Password"));
    }

    @Test
    public void parentalControlNeedsThePasswordThenSavesPinAndAgeGroup() throws Exception {
        start(IndosatSettingMobActivity.class);
        // A signed-in user with VOD on sees the parental row; a tap on it opens the flow.
        View row = app.current.findViewById(R.id.parental_status_text);
        // isShown is true only when the row and all of its ancestors are visible, so a hidden
        // parental section fails here.
        assertTrue(row.isShown());
        app.tap(row);
        Dialog verify = ShadowDialog.getLatestDialog();
        // A wrong password must keep the verify dialog open so the user can try again.
        confirm(verify, R.id.parental_edit_text, "not-mine");
        assertEquals("The password is not correct.", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isShowing());

        // The right password replaces the verify dialog with the PIN dialog, which is then read as
        // the latest dialog.
        confirm(verify, R.id.parental_edit_text, AppRunner.PASSWORD);
        Dialog pin = ShadowDialog.getLatestDialog();
        assertFalse(verify.isShowing());
        // A two-digit PIN is refused and nothing is saved, so ParentalPin stays absent from the
        // record.
        confirm(pin, R.id.parental_edittext, "12");
        assertNull(user().get("ParentalPin"));
        // A four-digit PIN is saved. No age group is picked in this test, and the record and the
        // row both end up with "All".
        confirm(pin, R.id.parental_edittext, "4321");
        assertEquals("4321", user().get("ParentalPin"));
        assertEquals("All", user().get("ParentalRating"));
        assertEquals("All", ((TextView) app.current.findViewById(R.id.parental_status_text)).getText().toString());
    }

    @Test
    public void devicesAreListedAndAnotherOneRemoved() throws Exception {
        // Signing the same account in again on the server creates a second session, which acts as
        // the other device. app() runs first so that the server exists.
        String otherDevice = app().server.state.signIn(AppRunner.EMAIL);
        app.open(new Intent(app.current, ProfileMobActivity.class));
        app.tap("My devices");
        RecyclerView list = app.current.findViewById(R.id.recyclerView);
        // One row for this device and one for the second session.
        assertEquals(2, list.getChildCount());
        // The confirm button of the dialog that follows sends the removal. Afterwards the other
        // session is gone and the list has one row.
        app.tap("Remove");
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_button));
        assertFalse(app.server.state.sessions.containsKey(otherDevice));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void devicesOfASessionEndedOnTheServerSignOut() throws Exception {
        // Clearing every session also removes this device's own session, so the device list
        // request is refused.
        app().server.state.sessions.clear();
        app.open(new Intent(app.current, DeviceMobActivity.class));
        // app.screen() is the failure message, so a wrong landing screen reports what was on
        // display instead.
        assertTrue(app.screen(), app.current instanceof ActivitySignIn);
    }

    @Test
    public void languageNotificationSettingsAndNotificationsAreSavedAndReadBack() throws Exception {
        start(IndosatSettingMobActivity.class);
        app.click(R.id.langtext);
        Dialog languages = ShadowDialog.getLatestDialog();
        app.tap(AppRunner.find(languages.getWindow().getDecorView(), "FRENCH"));
        app.tap(languages.findViewById(R.id.contact_button));
        // Confirming the dialog saves the choice both on the server and in the app's local
        // settings.
        assertEquals("fr", user().get("LanguageCode"));
        assertEquals("fr", Utility.getLanguageCode(app.current));

        app.open(new Intent(app.current, NotificationPreferenceMobActivity.class));
        // One click flips the tone toggle and apply saves "0". Reopening the screen shows it
        // unchecked, which proves the value is read back from storage.
        app.click(R.id.notification_sound_autoplay);
        app.click(R.id.apply_tv);
        assertEquals("0", user().get("NotificationTone"));
        app.open(new Intent(app.current, NotificationPreferenceMobActivity.class));
        assertFalse(((android.widget.ToggleButton) app.current.findViewById(R.id.notification_sound_autoplay)).isChecked());

        app.open(new Intent(app.current, NotificationsSettingMobActivity.class));
        assertTrue(app.screen().contains("Planned maintenance"));
        app.tap("Planned maintenance");
        // Tapping the notification marks it read on the server, where its id 502 appears in the
        // user's notifications_read list.
        assertTrue(app.server.state.list(user().get("UserID"), "notifications_read").toString().contains("502"));
    }

    @Test
    public void notificationsLeftAtOnceAreGoneWithoutACrash() throws Exception {
        // Called only for the signed-in run and the cleared FileProvider cache; the screen itself
        // is built directly with Robolectric below.
        app();
        ActivityController<NotificationsSettingMobActivity> screen = Robolectric.buildActivity(NotificationsSettingMobActivity.class).setup();
        // Polls up to 500 times until the notification page fragment is attached. Each step sleeps
        // 10 ms of real time and advances the main looper 10 ms, so the wait is at most about five
        // seconds.
        for (int i = 0; i < 500 && screen.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NotificationTabFragment); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The user leaves before the pages' delayed set-up has run.
        screen.pause().stop().destroy();
        // Running a second of queued main-thread work lets any delayed set-up fire after destroy;
        // the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void helpShowsFaqCategoriesQuestionsAndTheWebPages() throws Exception {
        start(ProfileMobActivity.class);
        // The Help entry opens the FAQ categories, and tapping a category lists its questions.
        app.tap("Help");
        assertTrue(app.screen().contains("Packages and payments"));
        app.tap("My account");
        assertTrue(app.screen().contains("How do I change my password?"));

        // Each URL comes from RestClient, so the test checks the same address the app builds.
        for (String url : new String[] {RestClient.getAboutUsPageUrl(app.current), RestClient.getTermsPageUrl(app.current),
                RestClient.getPrivacyPolicyPageUrl(app.current)}) {
            Bundle page = new Bundle();
            // WebViewsMobActivity takes its address from the "web_url" extra.
            page.putString("web_url", url);
            app.open(new Intent(app.current, WebViewsMobActivity.class).putExtras(page));
            // The shadow records the URL passed to loadUrl; nothing is rendered under Robolectric.
            String loaded = shadowOf((WebView) app.current.findViewById(R.id.webView1)).getLastLoadedUrl();
            assertEquals(url, loaded);
            // get returns "200 " followed by the body, so this checks both the status and that an
            // HTML page came back.
            assertTrue(get(loaded).startsWith("200 <!DOCTYPE html>"));
        }
        assertTrue(get(RestClient.getTermsPageUrl(app.current)).contains("Terms and conditions"));
    }

    @Test
    public void ticketsAreCreatedTrackedRepliedToAndSolved() throws Exception {
        start(CreateTicketsMobActivity.class);
        app.type(R.id.ticketsSubject, "No sound");
        // With only a subject typed, submit is refused and no ticket reaches the server.
        app.tap("Submit");
        assertEquals("Please enter a subject and a message.", ShadowToast.getTextOfLatestToast());
        assertTrue(tickets().isEmpty());

        // A fresh create screen, so the second attempt starts from empty fields.
        app.open(new Intent(app.current, CreateTicketsMobActivity.class));
        app.type(R.id.ticketsSubject, "No sound");
        app.type(R.id.ticketDescription, "Movies play without sound");
        app.tap("Submit");
        // Only the toast's ending is checked; the text before it is not fixed by the test.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("was created."));

        app.open(new Intent(app.current, TrackTicketsMobActivity.class));
        assertTrue(app.screen().contains("No sound"));
        app.tap("Open");
        assertTrue(app.screen().contains("Movies play without sound"));
        app.tap("Add comment");
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.tvod_sub_heading_tv)).setText("Still no sound");
        // The reply text is put into the dialog's tvod_sub_heading_tv field before the confirm
        // button sends it, and the ticket screen then shows the comment.
        app.tap(reply.findViewById(R.id.contact_button));
        assertTrue(app.screen().contains("Still no sound"));
        // Clicking the status control marks the ticket solved, both on screen and in the server's
        // ticket record.
        app.click(R.id.statusText);
        assertEquals("Solved", ((TextView) app.current.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("Solved", tickets().get(0).get("Status"));
    }

    @Test
    public void ticketStatusFilterShowsOnlyTicketsInTheChosenStatus() throws Exception {
        start(CreateTicketsMobActivity.class);
        // Each ticket is made from its own fresh create screen, so the two submits never share
        // fields.
        for (String subject : new String[] {"First", "Second"}) {
            app.open(new Intent(app.current, CreateTicketsMobActivity.class));
            app.type(R.id.ticketsSubject, subject);
            app.type(R.id.ticketDescription, "Something to fix");
            app.tap("Submit");
        }
        // The first ticket is marked solved directly in server state, and the second keeps the
        // status it was created with.
        tickets().get(0).put("Status", "Solved");
        app.open(new Intent(app.current, TrackTicketsMobActivity.class));
        RecyclerView list = app.current.findViewById(R.id.recyclerView);
        // getItemCount counts every matching ticket, bound or not, unlike getChildCount.
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 3 in that order is Solved, so only "First" remains.
        chooseStatus(3); // All, Open, Pending, Solved, Closed
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(app.screen().contains("First") && !app.screen().contains("Second"));
        // Index 4 is Closed, which neither ticket has. Index 0, All, then brings both back.
        chooseStatus(4);
        assertEquals(0, list.getAdapter().getItemCount());
        chooseStatus(0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsSentOnlyWithAMessage() throws Exception {
        start(FeedBackMobActivity.class);
        // Sending with an empty message stores nothing on the server.
        app.click(R.id.btn_send);
        assertTrue(app.server.state.list(user().get("UserID"), "feedback").isEmpty());
        app.type(R.id.et_message, "Lovely app");
        app.click(R.id.btn_send);
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        // The first stored feedback entry holds the typed text under "Message".
        assertEquals("Lovely app", app.server.state.list(user().get("UserID"), "feedback").get(0).get("Message"));
    }

    @Test
    public void feedbackWebPageOpensWithATokenAndFollowsItsLinks() throws Exception {
        start(FeedBackWebActivity.class);
        WebView page = app.current.findViewById(R.id.webView1);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The message is the loaded URL, or "null" when nothing loaded, so a failure shows which
        // page opened.
        assertTrue(String.valueOf(loaded), loaded != null && loaded.startsWith(RestClient.FEEDBACK));
        // The page served at that address is a form with a text area for the message.
        assertTrue(get(loaded).contains("<textarea"));

        // A tapped link is fetched off the UI thread: the tap returns before the link answers,
        // and the page follows the link once it has.
        ServerSocket link = new ServerSocket(0);
        // Holds the reply back until the test has checked that the tap returned, for at most three
        // seconds.
        CountDownLatch tapped = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        // Accepts exactly one connection on the free port that ServerSocket(0) picked. It waits
        // for the latch, sends a minimal HTTP/1.0 reply and then sets the flag.
        new Thread(() -> {
            try (Socket answer = link.accept()) {
                tapped.await(3, TimeUnit.SECONDS);
                answer.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nthanks".getBytes());
                answered.set(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
        String slow = "http://127.0.0.1:" + link.getLocalPort() + "/";
        // Calls the page's WebViewClient as a tapped link would. The call has to return while the
        // reply is still held back.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, slow);
        // false here shows the call did not wait for the reply.
        assertFalse(answered.get());
        // Releasing the latch lets the reply go, and settle then lets the page finish following
        // the link.
        tapped.countDown();
        app.settle();
        assertEquals(slow, shadowOf(page).getLastLoadedUrl());
        // Closing the listening socket frees the port; the accepted socket was already closed by
        // the thread's try-with-resources.
        link.close();

        // A link the network can't reach is still handed to the page.
        String unreachable = "http://127.0.0.1:1/";
        // A failed fetch still ends with the URL handed to the page, as the loaded-URL check
        // shows.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, unreachable);
        app.settle();
        assertEquals(unreachable, shadowOf(page).getLastLoadedUrl());
        // Held before the call so that the finishing check applies to this screen, even if another
        // screen becomes current.
        Activity feedback = app.current;
        // This path under the web base URL makes the feedback screen finish.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, RestClient.WEB_BASE_URL + "chalbai");
        app.settle();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void preferredLanguagePickedOrClosedOpensTheSettingsWithTheChoice() throws Exception {
        start(PreferedLangSetting.class);
        app.tap("FRENCH");
        app.click(R.id.bt_continue);
        assertTrue(app.screen(), app.current instanceof IndosatSettingMobActivity);
        // The settings screen receives the chosen code and name as extras, with is_language_change
        // set to true.
        assertEquals("fr", app.current.getIntent().getStringExtra("langcode"));
        assertEquals("FRENCH", app.current.getIntent().getStringExtra("langName"));
        assertTrue(app.current.getIntent().getBooleanExtra("is_language_change", false));

        app.open(new Intent(app.current, PreferedLangSetting.class));
        app.click(R.id.cross);
        assertTrue(app.screen(), app.current instanceof IndosatSettingMobActivity);
        // The default passed here is true, so false means the close button sent the extra and set
        // it to false.
        assertFalse(app.current.getIntent().getBooleanExtra("is_language_change", true));
    }

    @Test
    public void profileNameWithSpecialCharactersIsNotSent() throws Exception {
        start(ProfileTabMobActivity.class);
        // A name holding "<script>" is refused, and the server record keeps the old name.
        app.type(R.id.et_fullname, "Ann <script>");
        app.click(R.id.btn_save);
        assertEquals("Special characters are not allowed", ShadowToast.getTextOfLatestToast());
        assertEquals("Test Viewer", user().get("FullName"));
        // An empty name is not sent either; no toast is checked for it.
        app.type(R.id.et_fullname, "");
        app.click(R.id.btn_save);
        assertEquals("Test Viewer", user().get("FullName"));
    }

    // ---------------------------------------------------------------------------------------

    private AppRunner app() throws Exception {
        // A device starts each run with no storage paths cached; here the last test's would stay.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Started only after the cache is cleared, so FileProvider builds its paths afresh for
        // this run.
        app = AppRunner.startSignedIn();
        return app;
    }

    private void start(Class<? extends Activity> screen) throws Exception {
        // app() is called before app.current is read, since the field is null until it returns.
        app().open(new Intent(app.current, screen));
    }

    private Map<String, String> user() {
        // The server keys its users by email, and the signed-in account is AppRunner.EMAIL.
        return app.server.state.users.get(AppRunner.EMAIL);
    }

    private List<Map<String, Object>> tickets() {
        // Looked up by the user's UserID under "tickets". The filter test edits an entry of this
        // list directly, and the screen then reflects the change.
        return app.server.state.list(user().get("UserID"), "tickets");
    }

    /** Types into the dialog's field and presses its confirm button. */
    private void confirm(Dialog dialog, int field, String text) throws Exception {
        ((EditText) dialog.findViewById(field)).setText(text);
        app.tap(dialog.findViewById(R.id.contact_button));
    }

    /** Opens the status wheel, turns it to the entry and lets it settle there. */
    private void chooseStatus(int index) throws Exception {
        // Clicking the status label opens an AlertDialog that holds the wheel.
        app.click(R.id.txtStatus);
        WheelView wheel = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.wheel_view_wv);
        // The wheel's first child is a ViewGroup of rows, and the height of its first row is taken
        // as the height of every row.
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        // Scrolling by index times the row height puts that row at the top. For example, index 3
        // with 40-pixel rows scrolls to 120.
        wheel.scrollTo(0, itemHeight * index);
        // A lone ACTION_UP makes the wheel end its scroll as if a finger had lifted. The 200 ms of
        // looper time lets it settle on the row before OK is tapped.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        app.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // For codes of 400 and above the body is in the error stream, and getInputStream would
        // throw.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The "\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token, and an empty body gives "".
        try (Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // For example, a 200 reply with the body "ok" returns "200 ok".
            return connection.getResponseCode() + " " + (body.hasNext() ? body.next() : "");
        }
    }
}
