/*
 * Tests package purchase, payments, saved cards, the trial, line-billing screens and the
 * subscription panel against the server held by AppRunner. The server refuses payments unless
 * PackagesRoutes.acceptPayments turns them on, so most tests check that an order is recorded with
 * Status "0" and no subscription appears. Each test starts its own signed-in app, which the @After
 * method stops. Helpers read the current activity's views and the signed-in user's server lists,
 * and subscribed() asks the app's own SubscriptionMaster for the result the user would see.
 */
package normelix.tv2u.com.karaoke2u.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import me.philio.pinentry.PinEntryView;
import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.PackageSelectionActivityNew;
import normelix.tv2u.com.karaoke2u.activities.SubscrptionPackageWebActivity;
import normelix.tv2u.com.karaoke2u.child_activities.BrainTreeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.CardDetailsMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.IndosatSettingMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.NineMobilePackageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.custom.TrailDialog;
import normelix.tv2u.com.karaoke2u.fragments.PurchaseHistoryFragment;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import stubserver.PackagesRoutes;

/**
 * Packages and payments against the stand-in server, as a signed-in user. Payments are refused
 * there unless the test itself lets them through.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    /**
     * Set by startSignedIn in each test; stays null if start-up fails, which stop() allows for.
     */
    private AppRunner app;

    @After
    public void stop() {
        if (app != null) {
            // Stops each test's app so that its state does not carry into the next test.
            app.stop();
        }
    }

    private void startSignedIn() throws Exception {
        app = AppRunner.startSignedIn();
    }

    private void open(Intent intent, long millis) throws Exception {
        // The millis value lets delayed work run before settle; 0 only settles.
        app.open(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        app.settle();
    }

    private View row(int listId, int index) {
        // getChildAt counts attached child views, not adapter positions, so the index only means
        // the row's position while the list is scrolled to its top.
        return ((RecyclerView) app.current.findViewById(listId)).getChildAt(index);
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private List<Map<String, Object>> serverList(String name) {
        return app.server.state.list(app.server.state.users.get(AppRunner.EMAIL).get("UserID"), name);
    }

    private boolean subscribed() {
        // Asks the app itself, so this reflects what the app unlocks and not just the server's
        // records.
        return new SubscriptionMaster(app.current).isUserSubscribe("1");
    }

    /**
     * Buys the first package with the default gateway; returns what the package list showed,
     * scrolled to its end and back as a user reads it.
     */
    private String buyFromPackages() throws Exception {
        // The 200 ms lets the package list load before its text is read.
        open(new Intent(app.current, PackageSelectionMobActivity.class), 200);
        RecyclerView list = app.current.findViewById(R.id.packages_rv);
        String packages = app.screen();
        // The list is read at both ends because rows near the end are only bound after scrolling;
        // it then returns to the top, so row 0 is the first package.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
        packages += app.screen();
        list.scrollToPosition(0);
        app.settle();
        app.tap(row(R.id.packages_rv, 0).findViewById(R.id.package_btn));
        // The order screen shows the first package's price, 4.99 USD.
        assertEquals("4.99 USD", text(R.id.price_value_tv));
        app.click(R.id.send_sms_btn);
        return packages;
    }

    @Test
    public void packagesAreListedAndTheirPaymentIsRefused() throws Exception {
        startSignedIn();
        String screen = buyFromPackages();

        assertTrue(screen, screen.contains("Starter") && screen.contains("Premium") && screen.contains("9mobile Daily"));
        // After the refused payment the app ends up on PackageSelectionActivityNew.
        assertTrue(app.current instanceof PackageSelectionActivityNew);
        // The order is recorded but with Status "0", and no subscription is created.
        assertEquals("0", serverList("orders").get(0).get("Status"));
        assertTrue(serverList("subscriptions").isEmpty());
        assertFalse(subscribed());
    }

    @Test
    public void onlyAPaymentTheTestLetsThroughUnlocksTheContent() throws Exception {
        startSignedIn();
        PackagesRoutes.acceptPayments(app.server, true);
        buyFromPackages();

        // Once payments are accepted, the same purchase creates a subscription to p1 and the app
        // counts the user as subscribed.
        assertEquals("p1", serverList("subscriptions").get(0).get("PackageID"));
        assertTrue(subscribed());
    }

    @Test
    public void orderSummaryOrdersTheChosenContractOnTheChosenGateway() throws Exception {
        startSignedIn();
        // The last extra is a JSON array of contracts; the first is 29.97 with 10 percent off
        // (26.97), and the second is 119.88 with 20.00 off (99.88).
        open(new Intent(app.current, OrderSummaryMobActivity.class)
                .putExtra("com.ivanx.show.extra", "Premium")
                .putExtra("com.ivanx.current.live.extra", "p2")
                .putExtra("com.ivanx.banner.extra", false)
                .putExtra("com.ivanx.play.type.extra", "$")
                .putExtra("com.ivanx.come.from.where.extra", "[{\"Type\":\"3\",\"ActualPrice\":\"29.97\",\"DiscountType\":\"percentage\","
                        + "\"DiscountPer\":\"10\",\"DiscountPrice\":\"26.97\"},{\"Type\":\"12\",\"ActualPrice\":\"119.88\","
                        + "\"DiscountType\":\"amount\",\"DiscountAmount\":\"20.00\",\"DiscountPrice\":\"99.88\"}]"), 0);
        // The first contract is chosen by default; its DiscountPrice is shown after the "$" play
        // type.
        assertEquals("$ 26.97", text(R.id.textPrice));
        assertEquals("Wallet", text(R.id.selected_gateway_tv));
        app.click(R.id.btnContinue);
        // The default gateway's payment is refused and only a toast is shown.
        assertEquals("The payment was not completed.", ShadowToast.getTextOfLatestToast());

        // Row 1 of the contract list picks the 99.88 contract, and row 1 of the gateway list picks
        // the second gateway.
        app.tap(row(R.id.order_summary_rv, 1));
        app.tap(row(R.id.recycle_view, 1));
        assertEquals("$ 99.88", text(R.id.textPrice));
        app.click(R.id.btnContinue);

        assertTrue(app.current instanceof SubscrptionPackageWebActivity);
        // Index 1 is this second order, because the refused first attempt was recorded at index 0.
        Map<String, Object> order = serverList("orders").get(1);
        assertEquals("99.88", order.get("Price"));
        assertEquals("paystack", order.get("PaymentGateway"));
        assertEquals("0", order.get("Status"));
        assertFalse(subscribed());
    }

    @Test
    public void aCardSubmittedWithoutTheGatewaysTokenIsRefusedOnTheForm() throws Exception {
        startSignedIn();
        // The card form is opened directly, without the gateway's token that the test name refers
        // to.
        open(new Intent(app.current, BrainTreeMobActivity.class), 0);
        app.type(R.id.et_card_number, "4111111111111111");
        app.type(R.id.et_expire_date, "12/30");
        app.type(R.id.et_cvv_code, "123");
        app.click(R.id.send_sms_btn);

        // Submitting keeps the user on the form and shows only a generic toast.
        assertTrue(app.current instanceof BrainTreeMobActivity);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedCardsAreListedMadeDefaultAndRemoved() throws Exception {
        startSignedIn();
        open(new Intent(app.current, CardDetailsMobActivity.class), 0);
        // The server holds three saved cards for this user.
        assertEquals(3, ((RecyclerView) app.current.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        app.tap(row(R.id.recyclerView, 1).findViewById(R.id.txtMakeDefault));
        // Making a card the default needs confirmation; afterwards only card 1 has IsDefault "1".
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_button));
        assertEquals("0", serverList("paystack_cards").get(0).get("IsDefault"));
        assertEquals("1", serverList("paystack_cards").get(1).get("IsDefault"));

        app.tap(row(R.id.recyclerView, 2).findViewById(R.id.txt_Remove));
        // Removing also needs confirmation, and the removed card's name disappears from the
        // screen.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_button));
        assertEquals(2, serverList("paystack_cards").size());
        assertFalse(app.screen().contains("Petit Savings"));
    }

    @Test
    public void theTrialIsRefusedAndTheContentStaysLocked() throws Exception {
        startSignedIn();
        // Registers a test code for this number, so the sign-in check completes without a real
        // SMS.
        PhoneAuthProvider.setTestVerificationCode("+2348012345678", "123456");
        TrailDialog trial = new TrailDialog(app.current);
        trial.show();
        app.settle();
        ((TextView) trial.findViewById(R.id.countryNumber)).setText("+234");
        ((EditText) trial.findViewById(R.id.etMobileNumber)).setText("8012345678");
        // Continue sends the number and opens the code dialog, which is the latest dialog.
        app.tap(trial.findViewById(R.id.btContinue));
        Dialog otp = ShadowDialog.getLatestDialog();
        ((PinEntryView) otp.findViewById(R.id.pin_entry_simple)).setText("123456");
        app.tap(otp.findViewById(R.id.btConfirm));

        // The trial is ordered as p3 but refused (Status "0"), and the trial dialog stays open.
        assertEquals("p3", serverList("orders").get(0).get("ItemID"));
        assertEquals("0", serverList("orders").get(0).get("Status"));
        assertTrue(trial.isShowing());
        assertFalse(subscribed());
    }

    @Test
    public void lineBillingScreensFollowTheUsersLine() throws Exception {
        startSignedIn();
        open(new Intent(app.current, IndosatSettingMobActivity.class), 0);
        // The first line-billing settings screen loads and shows its language choice.
        assertTrue(app.screen(), app.screen().contains("English"));

        Intent nineMobile = new Intent(app.current, NineMobilePackageMobActivity.class);
        // The second screen either finishes itself at once or sends the user on to another screen;
        // either outcome passes.
        app.open(nineMobile);
        assertTrue(app.current.isFinishing() || !(app.current instanceof NineMobilePackageMobActivity));
    }

    /**
     * The subscription panel: the app's only host, the tablet profile list, is never created, so
     * the panel is hosted here as that list would add it.
     */
    @Test
    public void theSubscriptionShowsItsPacksAndItsAutoRenewalTurnsOff() throws Exception {
        // Payments are accepted and a purchase is made first, so there is a subscription for the
        // panel to show.
        startSignedIn();
        PackagesRoutes.acceptPayments(app.server, true);
        buyFromPackages();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PurchaseHistoryFragment history = new PurchaseHistoryFragment();
        Bundle from = new Bundle();
        // The "profile" value under this key is the argument that the panel is given here.
        from.putString("com.ivanx.come.from.where.extra", "profile");
        history.setArguments(from);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        // Pointing app.current at the host makes screen() and tap() read the panel.
        app.current = host;
        app.settle();
        assertTrue(app.screen(), app.screen().contains("Starter") && app.screen().contains("USD 4.99"));

        app.tap(host.findViewById(R.id.auto));
        // Turning auto-renewal off asks for confirmation; afterwards the server stores AutoRenewal
        // "0" and the toggle is shown off.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_button));
        assertEquals("0", serverList("subscriptions").get(0).get("AutoRenewal"));
        assertFalse(((ToggleButton) host.findViewById(R.id.auto)).isChecked());

        // Tapping the "View details" text lists the subscription's packs with their counts.
        app.tap("View details");
        assertTrue(app.screen(), app.screen().contains("News pack (1)") && app.screen().contains("Sport pack (1)"));
    }
}
