/*
 * Shows the packages a user can buy, lets them pick packages and add-on packs, and forwards the
 * picks to an order summary screen. onCreate reads the intent extras and starts getPackagesList,
 * whose async callback fills one shared list: main packages first, then additional packs.
 * additionalPack marks where the main packages end. That list is read by the adapter, by
 * onSectionClick and tabOpen for selection and expansion, by calculatePrice for the bottom bar
 * total, and by the Continue handler when it builds the next screen's intent.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PackageViewAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.OrderSummaryTabActivity;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.sign_in.Data;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PackageViewActivityOld extends AppCompatActivity implements PackageViewAdapter.OnSectionClickListener{

    PackageViewAdapter adapter;
    /**
     * Shared row list: main packages first, then additional packs. Every entry is cast to Package
     * when read, so only Package instances may be added.
     */
    List<Object> object;
    private CustomTextFont customTextFont;
    AvailablePakages availablePakagesModel;

    String channelId, radioId, vod, ItemName;
    boolean isTablet;
    boolean isFromSignUpSignIn = false;
    Context mContext;
    RecyclerView my_recycler_view;
    private CustomLoadingDialog loadingDialog;
    Button btnContinue;
    /**
     * Index of the last main package, set to size minus one once main packages are added; rows
     * above it are additional packs. If no main packages come back, it keeps its value of 0.
     */
    int additionalPack = 0;
    private TextView textPrice;
    private RelativeLayout bottomView;
    /**
     * True when any returned package reports isSubscribed "1". It is briefly forced true while the
     * additional packs are flagged, then reset.
     */
    private boolean isSubscribed = false;
    /**
     * Read from the intent; when false, getPackagesList clears the channel, radio and vod ids
     * before each request.
     */
    private boolean isSubscribedFromApi;
    String priceCurrencySymbolLeft;

    String comeFromActivity;
    String showFacebookProfile;
    Data dataSignIn;
    normelix.tv2u.com.karaoke2u.models.sign_up.Data dataSignUp;
    normelix.tv2u.com.karaoke2u.models.signup_social.Data dataSignInSocial;
    private Translations translations;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A resource boolean picks the orientation, so this screen is locked to portrait or to
        // landscape, never left free.
        if(getResources().getBoolean(R.bool.portrait_only)){

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        // Android requires window features to be requested before content is added, so this must
        // run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_package_view);

        mContext =this;
        // Loaded before any label is set, because the Continue and title texts below are read from
        // these translations.
        translations = Utility.getAllTranslations(mContext);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnContinue = (Button) findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assumed from its name to guard against a double tap on Continue.
                Utility.doubleClickHandler(v);
                // Gathers every selected row, main packages and additional packs alike.
                // gatewayPackageID ends up as the id of the last selected row that has a non-null
                // one; for example, if rows 0 and 3 are selected and only row 0 has an id, row 0's
                // id is sent.
                List<Package> packageList= new ArrayList<>();
                String gatewayPackageID = "";
                for (int i = 0; i < object.size(); i++) {
                    Package tempObject = (Package) object.get(i);
                    if (tempObject.isSelected()) {
                        packageList.add(tempObject);
                        if(tempObject.getGatewayPackageID() != null){
                            gatewayPackageID = tempObject.getGatewayPackageID();
                        }

                    }
                }

                // With nothing selected the tap does nothing, so the order summary never opens
                // with an empty list.
                if(packageList.size() > 0 ){
                    Intent intent;
                    // The portrait check picks the mobile or tablet summary screen; both get the
                    // same extras.
                    if(Utility.isPortrait(PackageViewActivityOld.this))
                        intent = new Intent(PackageViewActivityOld.this, OrderSummaryMobActivity.class);
                    else
                        intent = new Intent(PackageViewActivityOld.this, OrderSummaryTabActivity.class);
                    // The cast relies on the list being an ArrayList, which is Serializable, so it
                    // can travel as an intent extra.
                    intent.putExtra("packageList", (Serializable) packageList);
                    intent.putExtra("gatewayId", gatewayPackageID);
                    intent.putExtra("come_from", comeFromActivity);
                    intent.putExtra("signin_extra", dataSignIn);
                    intent.putExtra("signup_extra", dataSignUp);
                    intent.putExtra("social_sign_extra", dataSignInSocial);
                    // The origin and the social profile flag are sent under both a short key and
                    // the extra key this screen reads them from.
                    intent.putExtra("com.ivanx.come.from.where.extra", comeFromActivity);
                    intent.putExtra("com.ivanx.show.genre", showFacebookProfile);

                    startActivity(intent);
                }

            }
        });

        customTextFont = (CustomTextFont) findViewById(R.id.toolbar_title_text);
        textPrice = (TextView) findViewById(R.id.textPrice);
        bottomView = (RelativeLayout) findViewById(R.id.bottomView);
        my_recycler_view = (RecyclerView) findViewById(R.id.recycle_view);
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        my_recycler_view.addItemDecoration(new VerticalSpaceItemDecorator((int)getResources().getDimension(R.dimen.margin_5)));

        loadingDialog = new CustomLoadingDialog(mContext);

        // getStringFromJson is given the translated value and a key name; assumed from its name to
        // fall back to that key when no translation is loaded.
        btnContinue.setText(Utility.getStringFromJson(mContext,translations.getContinue_text(),"Continue_text"));
        customTextFont.setText(Utility.getStringFromJson(mContext,translations.getPackages_text(),"Packages_text"));

        if(isTablet){
            customTextFont.setTextSize(22);
        }

        // The key "com.ivanx.show.extra" is read twice: first as the vod string, then, for
        // sign-in, sign-up or social sign-in origins, as the serialized account data. Which model
        // it is cast to depends on comeFromActivity.
        Bundle intentValues = getIntent().getExtras();
        if (intentValues != null) {
            channelId = intentValues.getString("com.ivanx.current.live.extra", "");
            radioId = intentValues.getString("com.ivanx.play.item.id.extra", "");
            vod = intentValues.getString("com.ivanx.show.extra", "");
            isSubscribedFromApi = intentValues.getBoolean("com.ivanx.file.name.extra", false);
            comeFromActivity = intentValues.getString("com.ivanx.come.from.where.extra", "");
            ItemName = intentValues.getString("itemname", "");
            // The origin match ignores case, and only these three origins set isFromSignUpSignIn
            // and keep the account data for the Continue intent.
            if (comeFromActivity != null && comeFromActivity.length() > 0 && comeFromActivity.equalsIgnoreCase("signin")) {
                isFromSignUpSignIn = true;
                dataSignIn = (Data) getIntent().getSerializableExtra("com.ivanx.show.extra");
            }else if (comeFromActivity != null && comeFromActivity.length() > 0 && comeFromActivity.equalsIgnoreCase("signup")) {
                isFromSignUpSignIn = true;
                dataSignUp = (normelix.tv2u.com.karaoke2u.models.sign_up.Data) getIntent().getSerializableExtra("com.ivanx.show.extra");
            }else if (comeFromActivity != null && comeFromActivity.length() > 0 && comeFromActivity.equalsIgnoreCase("signin_social")) {
                dataSignInSocial = (normelix.tv2u.com.karaoke2u.models.signup_social.Data) getIntent().getSerializableExtra("com.ivanx.show.extra");
                showFacebookProfile = (String) intentValues.get("com.ivanx.show.genre");
                isFromSignUpSignIn = true;
            }

        }else{
            // Without extras, all ids are empty and the request is sent unfiltered.
            channelId = "";
            radioId = "";
            vod = "";
            isSubscribedFromApi = false;
        }
        // Created before the request starts, because the response callback appends to this list.
        object = new ArrayList<>();

        // Runs at the end of onCreate, so every view and intent field it reads is already set.
        getPackagesList();

    }

    public void getPackagesList() {
        // The show is skipped when the dialog is already up, so a retry from the failure handler
        // does not stack a second dialog.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // The ids are cleared again here, not only in onCreate, so each retry also sends empty ids
        // when the user is not subscribed per the intent.
        if(!isSubscribedFromApi){
            channelId = "";
            radioId = "";
            vod = "";
        }

        // The session id is turned into a string for the call. The request runs asynchronously,
        // and the views are only changed inside the callback.
        Call<AvailablePakages> call1 = RestClient.getInstance(mContext).getApiService().getPackages(Utility.getClientId(mContext), Utility.getApiKey(mContext), String.valueOf(Utility.getLoginSessionId(mContext)), channelId, radioId,vod);
        availablePakagesCall = call1;
        call1.enqueue(new Callback<AvailablePakages>() {
            @Override
            public void onResponse(Call<AvailablePakages> call, Response<AvailablePakages> response) {
                // Utility.isFailure gets the HTTP code and two paths: onFailure, which sends the
                // same request again, and goDefault, which handles the body.
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesList();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }

                            availablePakagesModel = response.body();


                            // A body status of "FAILURE" leaves the list, adapter and bottom bar
                            // untouched, with the recycler view in its initial state.
                            if (!availablePakagesModel.getStatus().equals("FAILURE")) {
                                my_recycler_view.setVisibility(View.VISIBLE);

                                boolean isPackagesAvailable = false;
                                boolean isSubscribedApi = false;

                                boolean hasTrialPack = false;
                                // One pass over the main packages does three things: it notes
                                // whether any is a trial, marks the user subscribed if any reports
                                // isSubscribed "1", and appends each package to the shared list.
                                if(availablePakagesModel != null && availablePakagesModel.getData() != null && availablePakagesModel.getData().getPackages() != null)
                                    for (int i = 0; i < availablePakagesModel.getData().getPackages().size() ; i++) {
                                        if(availablePakagesModel.getData().getPackages().get(i).getPackageType() != null && availablePakagesModel.getData().getPackages().get(i).getPackageType().equalsIgnoreCase("trial"))
                                            hasTrialPack = true;

                                        if(availablePakagesModel.getData().getPackages().get(i).getIsSubscribed().equalsIgnoreCase("1")){
                                            isSubscribed = true;
                                        }

                                        object.add(availablePakagesModel.getData().getPackages().get(i));
                                    }

                                // additionalPack is only set when main packages were added. For
                                // example, three main packages give 2, so rows 0 to 2 are main and
                                // row 3 onward are add-ons.
                                if (object.size() > 0) {
                                    additionalPack = object.size() - 1;
                                    isPackagesAvailable = true;
                                } else {
                                    // With no main packages and a non-trial subscription,
                                    // isSubscribed is set true for the add-on loop below, and
                                    // isSubscribedApi records that this was temporary.
                                    if (!availablePakagesModel.getData().getSubscriptionType().equalsIgnoreCase("trial")) {
                                        isSubscribed = true;
                                        isSubscribedApi = true;
                                    }
                                }

                                // Each add-on is flagged as additional and appended after the main
                                // packages. It starts hidden unless the user is subscribed and no
                                // trial package exists; for example, a subscribed user whose list
                                // includes a trial sees add-ons hidden at first.
                                if(availablePakagesModel != null && availablePakagesModel.getData()!= null && availablePakagesModel.getData().getAdditionalPacks() != null ){

                                    for (int i = 0; i < availablePakagesModel.getData().getAdditionalPacks().size() ; i++) {
                                        if(isSubscribed && hasTrialPack == false){
                                            // do nothing
                                        }else{

                                            availablePakagesModel.getData().getAdditionalPacks().get(i).setHideAdditionalPack(true);
                                        }

                                        availablePakagesModel.getData().getAdditionalPacks().get(i).setAdditionalPack(true);
                                        object.add(availablePakagesModel.getData().getAdditionalPacks().get(i));
                                    }
                                }

                                // The temporary subscribed state is undone here, so onSectionClick
                                // later treats this user as not subscribed.
                                if(isSubscribedApi){
                                    isSubscribed = false;
                                }

                                // Runs before the adapter is attached so the bottom bar shows the
                                // total for any packages already marked selected by the server.
                                calculatePrice();
                                bottomView.setVisibility(View.VISIBLE);

                                // The adapter is built with the boundary index and the package
                                // flag, so it can tell main rows from add-on rows itself.
                                adapter = new PackageViewAdapter(mContext,object, additionalPack,isPackagesAvailable,ItemName,comeFromActivity);
                                adapter.setSectionClickListener(PackageViewActivityOld.this);
                                my_recycler_view.setAdapter(adapter);

                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<AvailablePakages> call, Throwable t) {
                // On a network error the dialog is closed and nothing is retried; the list stays
                // empty.
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Holds the most recent packages request, assigned in getPackagesList.
     */
    private Call<AvailablePakages> availablePakagesCall;
    @Override
    public void onSectionClick(int position) {
        // A tap on a main package toggles it and clears every other main package, so at most one
        // main package is selected at a time. It also updates the add-on rows.
        if (position <= additionalPack) {
            boolean isAdditionalPackSelected = false;
            for (int i = 0; i < object.size(); i++) {
                // Main rows come before add-on rows, so isAdditionalPackSelected is already
                // settled by the clicked row before any add-on is handled in this same loop.
                if(i <= additionalPack){
                    if (i == position) {
                        Package tempObject = (Package) object.get(i);
                        if (tempObject.isSelected()) {
                            tempObject.setSelected(false);
                            isAdditionalPackSelected = false;
                        } else {
                            tempObject.setSelected(true);
                            isAdditionalPackSelected = true;
                        }
                        object.set(i, tempObject);
                        adapter.notifyItemChanged(i);
                    } else {
                        Package tempObject = (Package) object.get(i);
                        if (tempObject.isSelected()) {
                            tempObject.setSelected(false);
                            object.set(i, tempObject);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }else{
                    Package selectedPack = (Package) object.get(position);
                    // When the clicked main package is a now-selected trial, every add-on is
                    // deselected, hidden and collapsed.
                    if (selectedPack.getPackageType().equalsIgnoreCase("trial")) {
                        if (selectedPack.isSelected()) {
                            Package tempObject = (Package) object.get(i);
                            if (tempObject.isSelected()) {
                                tempObject.setSelected(false);
                            }
                            tempObject.setHideAdditionalPack(true);
                            tempObject.setTabOpen(false);
                            object.set(i, tempObject);
                            adapter.notifyItemChanged(i);
                        }
                    } else {
                        // For a subscribed user the add-ons are left alone. Otherwise they are
                        // shown when the main package was just selected, and deselected, hidden
                        // and collapsed when it was just cleared.
                        if(isSubscribed){
                            // do nothing
                        }else{
                            Package tempObject = (Package) object.get(i);
                            if(isAdditionalPackSelected){
                                tempObject.setHideAdditionalPack(false);
                            }else{
                                if (tempObject.isSelected()) {
                                    tempObject.setSelected(false);
                                }

                                tempObject.setHideAdditionalPack(true);
                                tempObject.setTabOpen(false);
                            }

                            object.set(i, tempObject);
                            adapter.notifyItemChanged(i);
                        }
                    }

                }


            }
        }else{

            // A tap on an add-on toggles only that add-on; the other rows keep their state.
            for (int i = 0; i < object.size(); i++) {
                if(i > additionalPack){
                    if (i == position) {
                        Package tempObject = (Package) object.get(i);
                        if (tempObject.isSelected()) {
                            tempObject.setSelected(false);
                        } else {
                            tempObject.setSelected(true);
                        }
                        object.set(i, tempObject);
                        adapter.notifyItemChanged(i);
                    }
                }

            }

        }

        // The total is recalculated after every tap, whichever branch ran.
        calculatePrice();

    }

    @Override
    public void tabOpen(int position, boolean isTabOpen) {
        // Sets the expanded state of the tapped row, then collapses every other open row. At most
        // one row stays open, and only the collapsed rows are sent to the adapter.
        Package tempObject = (Package) object.get(position);
        if(isTabOpen){
            tempObject.setTabOpen(true);

        }else{
            tempObject.setTabOpen(false);
        }

        object.set(position, tempObject);

        for (int i = 0 ; i < object.size(); i++) {

            Package tempObjectForLock = (Package) object.get(i);
            if(i != position){
                if(tempObjectForLock.isTabOpen()){
                    tempObjectForLock.setTabOpen(false);
                    object.set(i, tempObjectForLock);
                    adapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Adds up the selected rows, using price when present and actualPrice otherwise. Both are
     * parsed with Float.parseFloat, which throws on text that is not a number.
     */
    private void calculatePrice() {
        float netPrice = 0;
        for (int i = 0; i < object.size(); i++) {
            Package tempObject = (Package) object.get(i);
            if (tempObject.isSelected()) {

                if (tempObject.getPrice() != null) {
                    float price = Float.parseFloat(tempObject.getPrice());
                    netPrice += price;
                }else{
                    if (tempObject.getActualPrice() != null) {
                        float price = Float.parseFloat(tempObject.getActualPrice());
                        netPrice += price;
                    }
                }
            }
            // The currency symbol is taken from every row, selected or not, so the last row in the
            // list decides it.
            priceCurrencySymbolLeft = tempObject.getPriceCurrencySymbolLeft();
        }

        // A zero total, for example with nothing selected, greys out the Continue text and price
        // and turns the bar black; any positive total uses white text on the primary color.
        if(netPrice > 0){
            btnContinue.setTextColor(getResources().getColor(R.color.white));
            textPrice.setTextColor(getResources().getColor(R.color.white));
            bottomView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }else{
            btnContinue.setTextColor(getResources().getColor(R.color.colorLockedText));
            textPrice.setTextColor(getResources().getColor(R.color.colorLockedText));
            bottomView.setBackgroundColor(getResources().getColor(R.color.black));
        }


        // For example, selected prices "10" and "5" with the symbol "$" show "$ 15.0", since the
        // float sum is shown in Java's default float format.
        textPrice.setText(priceCurrencySymbolLeft +" "+netPrice);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed here because a dialog still showing when its activity is destroyed
        // makes Android report a leaked window.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }

    }
}
