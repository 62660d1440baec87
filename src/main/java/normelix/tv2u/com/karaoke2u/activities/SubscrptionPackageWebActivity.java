/*
 * Changes only which address the PurchaseHistoryWebActivity page loads.
 */
package normelix.tv2u.com.karaoke2u.activities;

import normelix.tv2u.com.karaoke2u.networking.RestClient;

/**
 * Shows the subscription packages web page. A payment page handed over in
 * "com.ivanx.current.movie.extra" (the browser fallback of a gateway) is opened as given;
 * otherwise the packages page for the current login session is opened.
 */
public class SubscrptionPackageWebActivity extends PurchaseHistoryWebActivity {

    @Override
    protected String getPageUrl(String token) {
        String paymentUrl = getIntent().getStringExtra("com.ivanx.current.movie.extra");
        if (paymentUrl != null) {
            return paymentUrl;
        }
        // An empty extra is not null, so it is returned as given. Otherwise the token is appended
        // straight to RestClient.PACKAGES.
        return RestClient.PACKAGES + token;
    }
}
