/*
 * Immutable record of an advert's price as three strings, kept unparsed so that value and currency
 * reach the caller as written in the document.
 */
package com.velnodex.android.hls.analytic.advert;

/**
 * The VAST Pricing of an advert: its value, currency and pricing model (CPM, CPC, ...).
 */
public class Pricing {

    private final String mValue;
    private final String mCurrency;
    private final String mPricingModel;

    /**
     * Any argument may be null; nothing is checked.
     */
    public Pricing(String value, String currency, String pricingModel) {
        mValue = value;
        mCurrency = currency;
        mPricingModel = pricingModel;
    }

    public String getValue() {
        return mValue;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getPricingModel() {
        return mPricingModel;
    }
}
