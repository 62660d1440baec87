/*
 * Shows the details of one subscription package. The launching intent's extras fill the title,
 * price, billing, expiry and vendor labels, and a package-detail request then fetches the packs
 * that the package contains. The response is split pack by pack into one ordered list of section
 * objects, plus four lists of positions (radio, channel, banner and VOD). SectionAdapter receives
 * all five lists and renders them in a single column. The shared counter index ties each object to
 * its position, so the objects and the index lists must be filled together. On every resume the
 * activity also checks the shared music player and, after a short delay, shows or hides the
 * playback pulse.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SectionAdapter;
import normelix.tv2u.com.karaoke2u.custom.CustomLoadingDialog;
import normelix.tv2u.com.karaoke2u.fragments.PlaybackPlayerControlsFragment;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODLists;
import normelix.tv2u.com.karaoke2u.models.market_place.Vendors;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.ChannelList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.PackagePacks;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.RadiosList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.SubscriptionDetailModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PremiumPackagesActivity extends AppCompatActivity {



    String vendorID;
    TextView pp_heading_tv, vendor_name_tv, price_heading_tv, billing_heading_tv,expiry_heading_tv, priceTv, duration_type, expiry_date_tv, main_tv;
    private PlayerScreen playerScreen;
    boolean isMusicPlaying;
    PlaybackPlayerControlsFragment mControlsFragmentMusic;
    boolean isMusicPulseVisible = true;
    private CustomLoadingDialog loadingDialog;
    private Translations translations;
    private RecyclerView sectionsRecyclerView;
    SubscriptionDetailModel subscriptionDetailModel;
    /**
     * Ordered section rows for SectionAdapter; each entry's position is recorded in exactly one of
     * the four index lists above, which tells the adapter how to draw that row.
     */
    List<Object> object = new ArrayList<>();
    Call<SubscriptionDetailModel> subscriptionDetailCall;
    List<Integer> bannerIndex = new ArrayList<>();
    List<Integer> radioIndex = new ArrayList<>();
    List<Integer> channelIndex = new ArrayList<>();
    List<Integer> vodindex = new ArrayList<>();
    Context mContext;
    String title,price,expiryat,durationType,ItemID;
    /**
     * Next free position in object. It is incremented right after every add, so it matches
     * object.size() as long as only calculateChannelRadioList fills the list.
     */
    int index = 0;
    RadiosList radiosList = new RadiosList();
    VODLists vodLists = new VODLists();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_premium_packages);
        loadingDialog = new CustomLoadingDialog(this);
        mContext = this;
        translations = Utility.getAllTranslations(mContext);
        Intent intent = getIntent();
        // Without extras every field stays null, including ItemID, which is later sent as the
        // package id.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                title = extras.getString("title", null);
                price = extras.getString("price", null);
                expiryat = extras.getString("expiryat", null);
                durationType = extras.getString("durationtype", null);
                ItemID = extras.getString("itemID", null);
                vendorID = extras.getString("vendorID", null);
            }
        }
        pp_heading_tv = (TextView)findViewById(R.id.pp_heading_tv);

        price_heading_tv = (TextView)findViewById(R.id.price_heading_tv);
        billing_heading_tv = (TextView)findViewById(R.id.billing_heading_tv);
        expiry_heading_tv = (TextView)findViewById(R.id.expiry_heading_tv);
        priceTv = (TextView)findViewById(R.id.price);
        duration_type = (TextView)findViewById(R.id.duration_type);
        expiry_date_tv = (TextView)findViewById(R.id.expiry_date_tv);
        main_tv = (TextView)findViewById(R.id.main_tv);
        vendor_name_tv = (TextView)findViewById(R.id.vendor_name_tv);
        sectionsRecyclerView = (RecyclerView)findViewById(R.id.sectionsRecyclerView);

        price_heading_tv.setText(Utility.getStringFromJson(mContext,translations.getPrice_text(),"Price_text"));
        billing_heading_tv.setText(Utility.getStringFromJson(mContext,translations.getBilling_text(),"Billing_text"));
        expiry_heading_tv.setText(Utility.getStringFromJson(mContext,translations.getExpireson_text(),"Expiry_text"));
        main_tv.setText(Utility.getStringFromJson(mContext,translations.getTv_channels_list_text(),"Tv_channels_list_text"));
        priceTv.setText(price);
        // The vendor label is left untouched when no vendor matches vendorID.
        Vendors vendor = Utility.getVendorByID(vendorID,mContext);
        if(vendor != null)vendor_name_tv.setText(Utility.getStringFromJson(mContext,vendor.getTitle()));
        duration_type.setText(durationType);
        pp_heading_tv.setText(title);
        // expiryat must be a string that Long.parseLong can read; a null or non-numeric value
        // throws here and stops onCreate.
        expiry_date_tv.setText(Utility.getDate(Long.parseLong(expiryat),"yyyy-MM-dd HH:mm"));


        // The close icon only finishes the activity; no result is set for the caller.
        findViewById(R.id.image_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



       // The request starts after every view is bound, so the callback can rely on
       // sectionsRecyclerView being set.
       getPackagesDetail();
    }

    public void getPackagesDetail() {
        // The isShowing guard keeps a retry from showing the dialog a second time.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        // The session id is concatenated with an empty string to pass it as text; ItemID from the
        // extras picks the package whose packs are returned.
        subscriptionDetailCall = RestClient.getInstance(mContext,true).getApiService().getPackageDetail(Utility.getClientId(mContext), Utility.getApiKey(mContext), Utility.getLoginSessionId(mContext)+"", ItemID);
        subscriptionDetailCall.enqueue(new Callback<SubscriptionDetailModel>() {
            @Override
            public void onResponse(Call<SubscriptionDetailModel> call, Response<SubscriptionDetailModel> response) {
                // Utility.isFailure gets the HTTP status code and two callbacks: onFailure
                // re-sends the whole request through getPackagesDetail, and goDefault handles the
                // body.
                Utility.isFailure(getApplicationContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        getPackagesDetail();
                    }

                    @Override
                    public void goDefault() {
                        // Only a successful response dismisses the dialog and is read; its packs
                        // are laid out unless the body's status string equals FAILURE.
                        if (response.isSuccessful()) {
                            loadingDialog.dismiss();
                            subscriptionDetailModel = response.body();
                            if (!subscriptionDetailModel.getStatus().equals("FAILURE")) {
                              calculateChannelRadioList(subscriptionDetailModel);
                            }
                        }
                    }});
            }
            @Override
            public void onFailure(Call<SubscriptionDetailModel> call, Throwable t) {
                // On a network error the dialog closes, no retry is made and the section list
                // stays empty.
                loadingDialog.dismiss();
            }
        });
    }
    // Sorts each pack into a radio, channel, banner or VOD section and records its position
    private void calculateChannelRadioList(SubscriptionDetailModel subscriptionDetailModel) {
        // A null package detail adds nothing and never attaches an adapter.
        if (subscriptionDetailModel != null && subscriptionDetailModel.getData().getPackageDetail() != null) {
            List<PackagePacks> packagePacks = subscriptionDetailModel.getData().getPackageDetail().getPackagePacks();
            for (int i = 0; i < packagePacks.size(); i++) {
                // A radio flag of "1" (case-insensitive) sends the pack to the radio branch;
                // getRadio must not return null, because equalsIgnoreCase is called on it.
                if(!packagePacks.get(i).getRadio().equalsIgnoreCase("1")){
                    // A non-null SVOD value other than "1" makes a channel row that carries the
                    // pack's full channel list.
                    if (packagePacks.get(i).getSVOD()!=null && !packagePacks.get(i).getSVOD().equalsIgnoreCase("1")) {
                        ChannelList channelList = new ChannelList();
                        channelList.setTitle(packagePacks.get(i).getTitle());
                        channelList.setImageURL(packagePacks.get(i).getImageUrl());
                        channelList.setDescription(packagePacks.get(i).getDescription());
                        channelList.setChannelsList(packagePacks.get(i).getChannels());
                        channelIndex.add(index);
                        object.add(channelList);
                        index++;
                    } else if (packagePacks.get(i).getSVOD()!=null && packagePacks.get(i).getSVOD().equalsIgnoreCase("1")) {
                        ChannelList channelList = new ChannelList();
                        channelList.setTitle(packagePacks.get(i).getTitle());
                        channelList.setImageURL(packagePacks.get(i).getImageUrl());
                        channelList.setDescription(packagePacks.get(i).getDescription());
                        bannerIndex.add(index);
                        object.add(channelList);
                        index++;
                    }else if(packagePacks.get(i).getSeries()!=null && packagePacks.get(i).getSeries().size() > 0){
                        // vodLists is given a new object for each VOD pack, so every VOD row
                        // keeps its own pack's title and items.
                        vodLists = new VODLists();
                        vodLists.setTitle(packagePacks.get(i).getTitle());
                        vodLists.setVodsList(packagePacks.get(i).getSeries());
                        vodindex.add(index);
                        object.add(vodLists);
                        index++;
                    }
                    else if(packagePacks.get(i).getMovies()!=null && packagePacks.get(i).getMovies().size() > 0) {
                        vodLists = new VODLists();
                        vodLists.setTitle(packagePacks.get(i).getTitle());
                        vodLists.setVodsList(packagePacks.get(i).getMovies());
                        vodindex.add(index);
                        object.add(vodLists);
                        index++;
                    }
                }else{
                    // radiosList is also given a new object for each radio pack, so every radio
                    // row shows its own pack.
                    radiosList = new RadiosList();
                    radiosList.setTitle(packagePacks.get(i).getTitle());
                    radiosList.setRadiosList(packagePacks.get(i).getRadios());
                    object.add(radiosList);
                    radioIndex.add(index);
                    index++;
                }
            }
            // Example: packs [radio, SVOD "0", SVOD "1", SVOD null with series] give radioIndex
            // [0], channelIndex [1], bannerIndex [2] and vodindex [3], with four objects in that
            // order.
            plugSectionsRecyclerView();
        }
    }
    private void plugSectionsRecyclerView() {
        // A span count of 1 makes the grid a single column, one section per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PremiumPackagesActivity.this, 1);
        if (sectionsRecyclerView != null) {
            sectionsRecyclerView.setLayoutManager(gridLayoutManager);
            feedList();
        }
    }

    private void feedList() {
        // The adapter receives these same list instances rather than copies made here, so it must
        // be created only after calculateChannelRadioList has filled them.
        SectionAdapter sectionAdapter = new SectionAdapter(mContext,object,radioIndex,channelIndex,vodindex,bannerIndex);
        sectionsRecyclerView.setAdapter(sectionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not only on creation, so returning from another screen
        // refreshes the pulse to match the player's current state.
        checkMusicPlayer();
    }

    public void checkMusicPlayer() {
        try {
            // The player's play-when-ready flag is read once, when this method is called; the
            // delayed task below uses that stored value.
            playerScreen = PlayerScreen.getInstance(PremiumPackagesActivity.this);
            isMusicPlaying = playerScreen.getPlayWhenReady();
            // The controls fragment is looked up before the delay and used inside the delayed
            // task.
            mControlsFragmentMusic = (PlaybackPlayerControlsFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_playback_controls_fragment);

            Handler handler = new Handler();
            // After 100 ms the pulse and album art are shown only while music is set to play and
            // isMusicPulseVisible is true; in every other case the pulse is hidden.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMusicPlaying && isMusicPulseVisible) {
                        mControlsFragmentMusic.setAlbumArtImage();
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.VISIBLE);
                    }else {
                        mControlsFragmentMusic.pulseEffect.setVisibility(View.GONE);
                    }
                }
            },100);

        }catch (Exception e){
            // An exception while getting the player or the fragment is only printed, and the pulse
            // keeps whatever visibility it had.
            e.printStackTrace();
        }
    }


}
