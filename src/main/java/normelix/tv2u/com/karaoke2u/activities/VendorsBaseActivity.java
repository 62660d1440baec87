/*
 * Base for the vendor screens: it builds four translated filter labels, "All" first, then
 * channels, movies and radios. It creates a CardFilterByPopup over them and narrows category lists
 * by the label a user picks. onCreate fills the labels before building the popup, so the popup
 * starts with all four. Subclasses call filterCategories on fetched data, showFilters on a click,
 * and applyCategoriesFilter with the chosen label.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.custom.CardFilterByPopup;
import normelix.tv2u.com.karaoke2u.models.market_place.ContentAvailability;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.vendors_category.Categories;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public abstract class VendorsBaseActivity extends BaseActivity implements View.OnClickListener {
    protected CardFilterByPopup popup;
    /**
     * Labels in display order; subclasses select entries by position, and index 0 is "All".
     */
    protected ArrayList<String> filterByList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillFilters();
        initFilters();
    }

    protected void showFilters(View v) {
        // Anchors the popup to the clicked view; the numeric arguments are passed to showOnAnchor
        // as given.
        popup.showOnAnchor(v, 2, 3, false);
    }

    private void initFilters() {
        popup = new CardFilterByPopup(this, filterByList);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void fillFilters() {
        filterByList.add(Utility.getStringFromJson(mContext, translations.getAll_text(), "all_text"));
        filterByList.add(Utility.getStringFromJson(mContext, translations.getChannels_text(), "Channels_text"));
        filterByList.add(Utility.getStringFromJson(mContext, translations.getMovies_text(), "Movies_text"));
        filterByList.add(Utility.getStringFromJson(mContext, translations.getRadios_text(), "Radios_text"));

    }

    /**
     * "All", compared ignoring case, returns the input list itself. Any other label returns new
     * category objects holding only vendors that match the label. Categories left with no vendors
     * are dropped.
     */
    protected List<Categories> applyCategoriesFilter(String filterBy, List<Categories> marketPlaceList) {
        List<Categories> fiterObjectList = new ArrayList<>();
        String allText = Utility.getStringFromJson(mContext, translations.getAll_text(), "all_text");
        if (allText.equalsIgnoreCase(filterBy)) {
            return marketPlaceList;
        }
        for (int i = 0; i < marketPlaceList.size(); i++) {
            Categories marketPlaceModel = marketPlaceList.get(i);
            // Removals are made on the object returned by Categories.deepCopy, while the loop
            // reads vendors from the original category.
            Categories filterObject = Categories.deepCopy(marketPlaceModel);
            List<Vendors> vendorList = marketPlaceModel.getVendors();
            for (int j = 0; j < vendorList.size(); j++) {
                Vendors vendord = vendorList.get(j);
                if (!vendorContain(filterBy, vendord)) {
                    List<Vendors> vendorList1 = filterObject.getVendors();
                    for (int k = 0; k < vendorList1.size(); k++) {
                        // Vendors are matched by ID ignoring case, and only the first match is
                        // removed.
                        if (vendorList1.get(k).getID().equalsIgnoreCase(vendord.getID())) {
                            filterObject.getVendors().remove(k);
                            break;
                        }
                    }

                }

            }
            if (filterObject.getVendors().size() > 0) {
                fiterObjectList.add(filterObject);
            }
        }
        return fiterObjectList;
    }

    /**
     * Returns a new list without null categories and without categories whose vendor list is null
     * or empty; a null input gives an empty list.
     */
    protected List<Categories> filterCategories(List<Categories> marketPlaceList) {
        List<Categories> fiterObjectList = new ArrayList<>();
        if (marketPlaceList != null) {
            for (int i = 0; i < marketPlaceList.size(); i++) {
                Categories marketPlaceModel = marketPlaceList.get(i);
                if (marketPlaceModel == null) {
                    continue;
                }
                if (marketPlaceModel.getVendors() == null || marketPlaceModel.getVendors().size() <= 0) {
                    continue;
                }
                fiterObjectList.add(marketPlaceModel);
            }
        }
        return fiterObjectList;
    }

    /**
     * True when filterBy equals one of the three translated labels and the vendor's matching
     * availability flag is "1". A vendor with no ContentAvailability matches no content-type
     * filter.
     */
    private boolean vendorContain(String filterBy, Vendors vendord) {
        String channel = Utility.getStringFromJson(mContext, translations.getChannels_text(), "Channels_text");
        String video = Utility.getStringFromJson(mContext, translations.getMovies_text(), "Movies_text");
        String radio = Utility.getStringFromJson(mContext, translations.getRadios_text(), "Radios_text");
        ContentAvailability contentAvailability = vendord.getContentAvailability();
        if (contentAvailability == null) {
            return false;
        }
        return (filterBy.equalsIgnoreCase(channel) && contentAvailability.getChannel().equalsIgnoreCase("1")) ||
                (filterBy.equalsIgnoreCase(video) && contentAvailability.getVod().equalsIgnoreCase("1")) ||
                (filterBy.equalsIgnoreCase(radio) && contentAvailability.getRadio().equalsIgnoreCase("1"));
    }
}
