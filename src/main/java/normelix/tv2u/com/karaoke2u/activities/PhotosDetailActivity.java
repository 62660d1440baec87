/*
 * Shows one photo collection: the Item passed in the PhotoItem extra supplies the title,
 * description and date, and its ID is used to fetch the collection's images into a grid. onCreate
 * runs setViews, setValues and setActions in that order, because the later two use views that
 * setViews looks up. The image request goes through Utility.isFailure with a handler that either
 * re-sends the same request or binds the reply to a PhotoGalleryDetailAdapter. Banner ads load
 * only for users without a subscription.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.PhotoGalleryDetailAdapter;
import normelix.tv2u.com.karaoke2u.custom.SpacesItemDecoration;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.Item;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail.PhotoDetail;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.DateUtility;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PhotosDetailActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    Item photoItem;
    TextView txtTitle, txtPhotoTitle, txtDate, txtDescription;
    ImageView back_btn;
    private ProgressBar progressBar;
    private Call<PhotoDetail> photoDetail;
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String notificationID = intent.getStringExtra("notificationID");
        }
    };
    private Translations translations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.photo_gallery_detail);
        /**
         *  Get All Translations
         */
        translations = Utility.getAllTranslations(this);
        setViews();
        setValues();
        setActions();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void setViews() {
        recyclerView = findViewById(R.id.recyclerView);
        txtTitle = findViewById(R.id.toolbar_title_text);
        txtPhotoTitle = findViewById(R.id.photoTitle);
        txtDate = findViewById(R.id.date_tv);
        txtDescription = findViewById(R.id.description);
        progressBar = findViewById(R.id.progress_bar);
        back_btn = findViewById(R.id.back_btn);
        AdView mAdView = findViewById(R.id.adViewBottom);
        // Ads are requested only when no subscription is recorded; subscribers get the banner
        // hidden with GONE, so it takes no space.
        if (!Utility.isSubscriptionPurchase(this)) {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    public void setValues() {
        // Requires extras holding a serialized Item under PhotoItem; without them getExtras or the
        // Item access throws before anything is shown.
        photoItem = (Item) getIntent().getExtras().getSerializable("PhotoItem");
        int largePadding = 5;
        // addItemDecoration adds a new decoration on each call, which is safe here because
        // setValues runs once per onCreate.
        recyclerView.addItemDecoration(new SpacesItemDecoration(largePadding));
        // The is_tablet boolean resource picks 4 grid columns on tablets and 3 elsewhere.
        if (getResources().getBoolean(R.bool.is_tablet))
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        txtTitle.setText(Utility.getStringFromJson(this,translations.getPhoto_gallery_text()));
        txtPhotoTitle.setText(Utility.getStringFromJson(this, photoItem.getName()));
        txtDescription.setText(Utility.getStringFromJson(this, photoItem.getDescription()));
        txtDate.setText(DateUtility.getOnlyDateWithFormatter(photoItem.getCreatedAT()));
        // Images are fetched by the collection ID of the passed Item, after the header texts are
        // already filled from that Item.
        sendApiCall(photoItem.getID());
    }

    public void setActions() {
        back_btn.setOnClickListener(this);
    }

    /**
     * This Function is used to get PhotoDetail List
     */
    public void sendApiCall(final String collectionId) {
        // Offline, only a toast appears: the grid stays empty and no retry happens.
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            progressBar.setVisibility(View.VISIBLE);
            // The request sends the client ID, API key and login session ID from Utility along
            // with the collection ID.
            photoDetail = RestClient.getInstance(this).getApiService().getImagesCollectionDetail(Utility.getClientId(this), Utility.getApiKey(this), Utility.getLoginSessionId(this), collectionId);
            photoDetail.enqueue(new Callback<PhotoDetail>() {
                @Override
                public void onResponse(Call<PhotoDetail> call, Response<PhotoDetail> response) {

                    // The response code goes to Utility.isFailure together with a handler. Its
                    // onFailure repeats the request, and its goDefault binds the data.
                    Utility.isFailure(PhotosDetailActivity.this, response.code(), new DynamicAPIHandler() {
                        @Override
                        public void onFailure() {
                            // Re-sends with the same collectionId; this code sets no limit on
                            // repeats.
                            sendApiCall(collectionId);
                        }

                        @Override
                        public void goDefault() {
                            if (response.isSuccessful()) {
                                PhotoDetail photoDetail = response.body();
                                if (photoDetail != null) {
                                    // Binding is skipped when the status is exactly "FAILURE"; the
                                    // comparison is case-sensitive.
                                    if (!photoDetail.getStatus().equals("FAILURE")) {
                                        bindData(photoDetail);
                                    }
                                }
                            }

                        }
                    });


                    // Runs after isFailure returns, whichever handler path was taken.
                    if (progressBar != null && progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<PhotoDetail> call, Throwable t) {
                    // A network failure only hides the progress bar, with no message and no retry.
                    if (progressBar != null && progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            });

        } else
            Toast.makeText(this, Utility.getStringFromJson(this,translations.getNo_network_found()), Toast.LENGTH_LONG).show();
    }

    /**
     * This Function is used Bind Data With PhotoDetail
     */
    public void bindData(PhotoDetail photoDetail) {
        // A new adapter is built from the collection's items on each bind, replacing any earlier
        // one.
        PhotoGalleryDetailAdapter photoGalleryDetailAdapter = new PhotoGalleryDetailAdapter(this, photoDetail.getData().getCollection().getItems());
        recyclerView.setAdapter(photoGalleryDetailAdapter);
    }

    @Override
    public void onClick(View v) {


        // Only the back button has this activity as its listener, via setActions, so it is the
        // only id handled.
        switch (v.getId()) {

            case R.id.back_btn: {
                finish();
                break;
            }

        }


    }


}
