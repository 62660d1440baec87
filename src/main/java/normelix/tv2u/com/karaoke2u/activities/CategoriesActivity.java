/*
 * Shows a full-screen list of top-level categories and a horizontal strip of vendors, both taken
 * from intent extras, and lets the user narrow both lists by kind of content through a popup
 * filter. onCreate reads the extras and keeps only categories whose parent genre ID is "0". It
 * then runs initView, which finds views and builds adapters, before setViewsData, which wires
 * layouts, listeners and translated labels; setViewsData depends on the adapters already existing.
 * Choosing a filter runs onViewClick, which builds filtered lists with applyContentFilter and
 * applyVendorFilter, pushes them into the adapters and switches headings or an empty message on or
 * off. Tapping a category opens a sub-category screen; tapping a vendor saves it and opens the
 * home screen.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.CategoriesAdapter;
import normelix.tv2u.com.karaoke2u.adapters.MPPremiumChannelProviderAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.HomeMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.HomeTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubCategoryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.SubCategoryTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VendorDetailTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CardFilterByPopup;
import normelix.tv2u.com.karaoke2u.custom.HorizontalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.category_content.Content;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategory;
import normelix.tv2u.com.karaoke2u.models.market_place.Categories;
import normelix.tv2u.com.karaoke2u.models.market_place.ContentAvailability;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CategoriesActivity extends AppCompatActivity implements CategoriesAdapter.OnCategoryClickListener,View.OnClickListener,MPPremiumChannelProviderAdapter.OnVendorClickListener,CardFilterByPopup.OnViewClickListener{

    private CategoriesAdapter categoriesAdapter;
    private MPPremiumChannelProviderAdapter providerAdapter;
    private TextView categoriesTv,showAllTv,vendorTv;
    private ProgressBar progressBar;
    private View detailsCv;
    private RecyclerView categoriesRecyclerView,vendorsRecyclerView;


    /**
     * Every category from the "categories_list" extra, child genres included; used only to derive
     * allCategoriesList.
     */
    private List<Categories> categoriesList;
    /**
     * Categories whose parent genre ID is "0"; it backs the categories adapter and is the master
     * list for every content filter.
     */
    private List<Categories> allCategoriesList;
    /**
     * Assigned only from the "vendors_list" extra, so it stays null when that extra is absent; it
     * is passed to the provider adapter and to applyVendorFilter as is.
     */
    private List<Vendors> vendorsList;

    private Context mContext;
    private Translations translations;
    private Handler handler;
    private View backBtn;

    protected TextView tv_filter;
    protected CardFilterByPopup popup;
    /**
     * Translated filter labels in a fixed order: all, live channels, video content, radios. Popup
     * positions index into this list, so position 0 is the "all" label.
     */
    protected ArrayList<String> filterByList = new ArrayList<>();
    private View rl_heading;
    protected TextView empty_vendor;
    private LinearLayout layoutHeadings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_categories);

        mContext = this;
        handler = new Handler();

        // Empty defaults let the loop below run zero times when the extras are missing.
        categoriesList = new ArrayList<>();
        allCategoriesList = new ArrayList<>();
        // If reading or casting an extra throws, the error is only logged and the empty defaults
        // stay in place.
        try {
            Bundle b = getIntent().getExtras();
            if (b != null && b.containsKey("categories_list")) {
                categoriesList = (ArrayList<Categories>) b.getSerializable("categories_list");
            }
            if (b != null && b.containsKey("vendors_list")) {
                vendorsList = (ArrayList<Vendors>) b.getSerializable("vendors_list");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // For example, entries with parent genre IDs "0", "5" and "0" give two top-level
        // categories.
        for(int i=0;i<categoriesList.size();i++){
            if(categoriesList.get(i).getParentGenreID().equalsIgnoreCase("0")){
                allCategoriesList.add(categoriesList.get(i));
            }
        }
        // initView has to run first, because setViewsData attaches the adapters it creates.
        initView();
        setViewsData();
    }

    private void setViewsData() {

        // translations must be loaded before fillFilters and before every label lookup below.
        translations = Utility.getAllTranslations(mContext);

        detailsCv.setVisibility(View.GONE);
        categoriesAdapter.setCategoryClickListener(this);
        categoriesRecyclerView.addItemDecoration(new SpacesItemDecoration(7));
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoriesRecyclerView.setAdapter(categoriesAdapter);

        vendorsRecyclerView.addItemDecoration(new HorizontalSpaceItemDecorator(10));
        vendorsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vendorsRecyclerView.setAdapter(providerAdapter);
        providerAdapter.setOnVendorClickListener(this);

        progressBar.setVisibility(View.GONE);
        detailsCv.setVisibility(View.VISIBLE);
        categoriesTv.setText(Utility.getStringFromJson(mContext,translations.getCategories_text()));
        vendorTv.setText(Utility.getStringFromJson(mContext,translations.getTopvendors_text()));
        backBtn.setOnClickListener(this);
        showAllTv.setText(Utility.getStringFromJson(this,translations.getShow_all_text()));
        showAllTv.setOnClickListener(this);

        // Runs after translations are loaded and before the read of filterByList.get(0) below,
        // which would fail on an empty list.
        fillFilters();

        tv_filter.setText(Utility.getStringFromJson(mContext,translations.getAll_text(),"all_text"));
        rl_heading.setOnClickListener(this);

        empty_vendor.setVisibility(View.GONE);
        // Replaces the text set above; both come from the same translation and key.
        tv_filter.setText(filterByList.get(0));

    }

    private void initView() {
        categoriesTv = findViewById(R.id.categories_tv);
        showAllTv = findViewById(R.id.show_all_tv);
        vendorTv = findViewById(R.id.vendor_tv);
        progressBar = findViewById(R.id.progress_bar);
        categoriesRecyclerView = findViewById(R.id.categories_rv);
        vendorsRecyclerView = findViewById(R.id.top_vendors_rv);
        detailsCv = findViewById(R.id.details_cv);
        backBtn = findViewById(R.id.back_btn);
        categoriesAdapter = new CategoriesAdapter(this,allCategoriesList);
        providerAdapter = new MPPremiumChannelProviderAdapter(this,vendorsList);

        rl_heading = findViewById(R.id.rl_heading);
        tv_filter = findViewById(R.id.tv_filter);
        empty_vendor=findViewById(R.id.empty_vendor);

        layoutHeadings=findViewById(R.id.headings);
    }

    /**
     * position indexes the list the adapter passes in, which may be a filtered list. The
     * sub-category screen, tablet or phone depending on the is_tablet resource, gets the
     * category's ID and title as the "id" and "title" extras.
     */
    @Override
    public void OnCategoryClick(int position, List<Categories> categoryList) {
        Categories categories = categoryList.get(position);
        Intent intent;
        if(getResources().getBoolean(R.bool.is_tablet)) {
            intent = new Intent(this, SubCategoryTabActivity.class);
        }else {
            intent = new Intent(this, SubCategoryMobActivity.class);
        }
        intent.putExtra("id", categories.getID());
        intent.putExtra("title", categories.getTitle());
        startActivity(intent);
    }

    /**
     * The vendor is saved to default shared preferences first, so the home screen can read it.
     * Removing any pending callback before posting means several quick taps start the home screen
     * only once, 300 ms after the last tap.
     */
    @Override
    public void OnVendorClick(Vendors vendors) {
        Utility.saveCurrentVendor(vendors, PreferenceManager.getDefaultSharedPreferences(mContext));
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable,300l);
    }

    /**
     * Picks the phone home screen in portrait and the tablet one otherwise, based on orientation
     * and not on is_tablet. It then finishes this activity so Back does not return here.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = null;
            if (Utility.isPortrait(CategoriesActivity.this)) {
                intent = new Intent(CategoriesActivity.this, HomeMobActivity.class);
            }else {
                intent = new Intent(CategoriesActivity.this, HomeTabActivity.class);
            }
            startActivity(intent);
            finish();
        }
    };

    /**
     * Back and show-all are exclusive branches; the heading check is a separate if.
     */
    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        if(v == backBtn){
            finish();
        } else if(v == showAllTv){
            launchVendorDetail();
        }

        if(v==rl_heading){

            // A new popup is created on every tap, and the popup field keeps the latest one so
            // that onViewClick can dismiss it.
            popup = new CardFilterByPopup(v.getContext(), filterByList);

            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            popup.showOnAnchor(v, 2, 3, false);
            popup.setViewClickListener(this);
        }

    }

    /**
     * Appends four labels in the order that onViewClick positions rely on; setViewsData calls it
     * once.
     */
    private void fillFilters() {
        filterByList.add(Utility.getStringFromJson(mContext,translations.getAll_text(),"all_text"));
        filterByList.add(Utility.getStringFromJson(mContext,translations.getFilter_liveChannels_text(),"LiveChannel_text"));
        filterByList.add(Utility.getStringFromJson(mContext,translations.getFilter_videoContent_text(),"VideoContent_text"));
        filterByList.add(Utility.getStringFromJson(mContext,translations.getRadios_text(),"Radios_text"));

    }

    /**
     * Opens the tablet or phone vendor detail screen, chosen by the is_tablet resource, with no
     * extras.
     */
    private void launchVendorDetail() {
        if(getResources().getBoolean(R.bool.is_tablet)) {
            Utility.startActivity(mContext, VendorDetailTabActivity.class, false, null);
        }else {
            Utility.startActivity(mContext, VendorDetailMobActivity.class, false, null);
        }
    }


    /**
     * position is an index into filterByList. Every section is made visible first, then hidden per
     * result. Example: with the radio filter, if some category has genre type "radio" but no
     * vendor has radio set to "1", the categories stay shown while the vendor strip and headings
     * are hidden. If neither list has entries, the card is hidden and the translated no-content
     * message appears.
     */
    @Override
    public void onViewClick(int position) {

        List<Categories> list1  = applyContentFilter(filterByList.get(position),allCategoriesList);
        List<Vendors> list2  = applyVendorFilter(filterByList.get(position),vendorsList);

        categoriesAdapter.updateListNotify(list1);
        providerAdapter.updateListNotify(list2);
        detailsCv.setVisibility(View.VISIBLE);
        layoutHeadings.setVisibility(View.VISIBLE);
        categoriesTv.setVisibility(View.VISIBLE);
        empty_vendor.setVisibility(View.INVISIBLE);
        vendorsRecyclerView.setVisibility(View.VISIBLE);
        boolean has = false;
        if(list1!=null && list1.size()>0){
            categoriesTv.setVisibility(View.VISIBLE);
            has = true;
        }else {
            categoriesTv.setVisibility(View.GONE);
        }

        if(list2!=null && list2.size()>0){
            vendorsRecyclerView.setVisibility(View.VISIBLE);
            layoutHeadings.setVisibility(View.VISIBLE);
            has = true;
        }else {
            vendorsRecyclerView.setVisibility(View.GONE);
            layoutHeadings.setVisibility(View.GONE);
        }


        if(!has){
            layoutHeadings.setVisibility(View.GONE);
            categoriesTv.setVisibility(View.GONE);
            detailsCv.setVisibility(View.INVISIBLE);
            empty_vendor.setVisibility(View.VISIBLE);
            empty_vendor.setText(Utility.getStringFromJson(mContext, translations.getNo_content_available_text(), "no_vendor_available_text"));
        }

        tv_filter.setText(filterByList.get(position));
        // popup is the instance created in onClick for the heading tap that opened this menu.
        popup.dismiss();
    }


    /**
     * For each sub-category it works on the result of SubCategory.deepCopy. Every item whose type
     * does not fit the label is removed from that copy by matching item ID. Live channels keeps
     * "Channel", video keeps "movie" or "Series", radios keeps "Radio", all ignoring case; any
     * other label removes nothing. Example: a sub-category holding a Channel item and a movie item
     * keeps only the movie under the video filter. Copies left with no items are dropped.
     */
    protected List<SubCategory> applyCategoriesFilter(String lable,List<SubCategory> masterList ) {
        List<SubCategory> clonedList = new ArrayList<>();
        for (int i = 0; i < masterList.size(); i++) {
            SubCategory subCategory = masterList.get(i);
            SubCategory cloned = SubCategory.deepCopy(subCategory);
            List<Content> contentList= subCategory.getContent();
            if (contentList != null && contentList.size() > 0) {
                for (int j = 0; j < contentList.size(); j++) {
                    Content content = contentList.get(j);
                    boolean remove = false;

                    if (lable.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getFilter_liveChannels_text(), "LiveChannel_text"))) {
                        remove = !(content.getType().equalsIgnoreCase("Channel"));
                    } else if (lable.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getFilter_videoContent_text(), "VideoContent_text"))) {
                        remove = !(content.getType().equalsIgnoreCase("movie") || content.getType().equalsIgnoreCase("Series"));
                    } else if (lable.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getRadios_text(), "Radios_text"))) {
                        remove = !(content.getType().equalsIgnoreCase("Radio"));
                    }


                    if (remove) {
                        List<Content> list = cloned.getContent();
                        for (int k = 0; k < list.size(); k++) {
                            if (list.get(k).getItemID().equalsIgnoreCase(content.getItemID())) {
                                cloned.getContent().remove(k);
                                break;
                            }
                        }

                    }
                }

            }

            if(cloned.getContent().size()>0){
                clonedList.add(cloned);
            }

        }

        return clonedList;

    }

    /**
     * The "all" label returns masterList itself and not a new list. Otherwise each category is
     * appended, then removed again by ID when contentContain rejects it, so matching categories
     * are kept in their original order. Example: genre types channel, vod and radio under the
     * radio filter leave just the radio category.
     */
    protected List<Categories> applyContentFilter(String lable,List<Categories> masterList ) {
        if (lable.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getAll_text(), "All_text"))) {
            return masterList;
        }

        List<Categories> clonedList = new ArrayList<>();

        for (int i = 0; i < masterList.size(); i++) {

            clonedList.add(masterList.get(i));

            Categories categories = masterList.get(i);
            boolean remove = !contentContain(lable,categories);
            if (remove) {

                 for(int j=0;j<clonedList.size();j++) {
                     Categories temp = clonedList.get(j);
                     if (temp.getID().equalsIgnoreCase(categories.getID())) {
                         clonedList.remove(j);
                         break;
                     }
                 }

            }

        }
        return clonedList;
    }

    /**
     * Same append-then-remove pattern as applyContentFilter, using vendorContain; the "all" label
     * returns masterList itself.
     */
    protected List<Vendors> applyVendorFilter(String lable,List<Vendors> masterList ) {
        if (lable.equalsIgnoreCase(Utility.getStringFromJson(mContext, translations.getAll_text(), "All_text"))) {
            return masterList;
        }

        List<Vendors> clonedList = new ArrayList<>();

        for (int i = 0; i < masterList.size(); i++) {

            clonedList.add(masterList.get(i));

            Vendors vendor = masterList.get(i);

            boolean remove = !vendorContain(lable,vendor);
            if (remove) {

                for(int j=0;j<clonedList.size();j++) {
                    Vendors temp = clonedList.get(j);

                    if (temp.getID().equalsIgnoreCase(vendor.getID())) {
                        clonedList.remove(j);
                        break;
                    }
                }
            }

        }
        return clonedList;
    }

    /**
     * A category matches when the label equals the live-channel, video or radio filter text and
     * its genre type is "channel", "vod" or "radio" respectively. Any other label gives false, and
     * so does any exception, such as a null genre type.
     */
    private  boolean contentContain(String lable,Categories categories){

        String channel_filter = Utility.getStringFromJson(mContext, translations.getFilter_liveChannels_text(), "Channels_text");
        String movie_filter = Utility.getStringFromJson(mContext, translations.getFilter_videoContent_text(), "Movies_text");
        String radio_filter = Utility.getStringFromJson(mContext, translations.getRadios_text(), "Radios_text");
        String available_content=categories.getGenreType();
        boolean exists=false;
        try {
            if (lable.equalsIgnoreCase(channel_filter) && available_content.equalsIgnoreCase("channel")) {
               exists=true;
            } else if (lable.equalsIgnoreCase(movie_filter) && available_content.equalsIgnoreCase("vod")) {
                exists=true;
            } else if (lable.equalsIgnoreCase(radio_filter) && available_content.equalsIgnoreCase("radio")) {
                exists=true;
            }
        }catch (Exception e){}
            return exists;
    }

    /**
     * A vendor matches when its content-availability flag for the chosen kind equals "1"; a vendor
     * with no content availability never matches.
     */
    private  boolean vendorContain(String lable,Vendors vendors){

        String channel_filter = Utility.getStringFromJson(mContext, translations.getFilter_liveChannels_text(), "Channels_text");
        String movie_filter = Utility.getStringFromJson(mContext, translations.getFilter_videoContent_text(), "Movies_text");
        String radio_filter = Utility.getStringFromJson(mContext, translations.getRadios_text(), "Radios_text");
        boolean matches =false;

        ContentAvailability contentAvailability=vendors.getContentAvailability();
        if(contentAvailability!=null){

            if (lable.equalsIgnoreCase(channel_filter) && contentAvailability.getChannel().equalsIgnoreCase("1")) {
               matches=true;
            } else if (lable.equalsIgnoreCase(movie_filter) && contentAvailability.getVod().equalsIgnoreCase("1")) {
               matches=true;
            } else if (lable.equalsIgnoreCase(radio_filter) && contentAvailability.getRadio().equalsIgnoreCase("1")) {
               matches=true;
            }

        }
        return matches;
    }

}
