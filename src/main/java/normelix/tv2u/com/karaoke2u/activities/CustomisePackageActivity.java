/*
 * Shows a package's name and price above two sections, additional packs and à la carte channels.
 * The section data, name and price all come from the launching intent's extras. onCreate picks the
 * orientation from a boolean resource before the layout is set. It wraps each list in its own
 * section object with a title and gives both, in a fixed order, to CustomisePackageSectionAdapter
 * in a one-column grid. Name and price are shown only when present in the extras; otherwise the
 * layout's own text stays.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.CustomisePackageSectionAdapter;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AdditionalPacks;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AdditionalPacksList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AlCarteChannelList;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.AlCarteChannels;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CustomisePackageActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    Context mContext;
    ArrayList<AdditionalPacks> additionalPacksList;
    ArrayList<AlCarteChannels> alCartePacksList;
    String name,price;
    TextView packageName,packagePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When portrait_only is false the screen is forced to landscape; when it is true, to
        // portrait.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The title feature must be requested before setContentView, so this precedes the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_customise_package);
        mContext = this;

        packageName = (TextView)findViewById(R.id.package_name);
        packagePrice = (TextView)findViewById(R.id.package_price);
        recyclerView = (RecyclerView) findViewById(R.id.customePackageRecyclerView);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked casts of serializable extras. A missing extra yields null, and that null
            // list is passed unchanged into its section below.
            additionalPacksList = (ArrayList<AdditionalPacks>) intent.getSerializableExtra("com.ivanx.banner.extra");
            alCartePacksList = (ArrayList<AlCarteChannels>) intent.getSerializableExtra("com.ivanx.show.extra");
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Price and name are cast to String, so an extra of any other type would throw
                // ClassCastException.
                price = (String) bundle.get("com.ivanx.file.name.extra");
                name = (String) bundle.get("com.ivanx.current.live.extra");

            }
        }

        // Text is replaced only when the extra was present; otherwise the layout's own text
        // remains.
        if (price != null){
            packagePrice.setText(price);
        }

        if (name != null){
            packageName.setText(name);
        }



        // A span count of 1 gives one item per row, laying the sections out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);


        AdditionalPacksList additionalPacks = new AdditionalPacksList();
        additionalPacks.setTitle("Avaible Packs");
        additionalPacks.setChannelsList(additionalPacksList);

        AlCarteChannelList channelList = new AlCarteChannelList();
        channelList.setTitle("AlaCarte Channels");
        channelList.setChannelsList(alCartePacksList);
        // Holds plain Objects so both section types can share one list; additional packs come
        // first, then the à la carte channels.
        List<Object> dataList = new ArrayList<>();
        dataList.add(additionalPacks);
        dataList.add(channelList);

        CustomisePackageSectionAdapter genericCategoriesHandler = new CustomisePackageSectionAdapter(mContext, dataList);
        recyclerView.setAdapter(genericCategoriesHandler);

    }

    @Override
    public void onClick(View view) {
        // Every click is passed through Utility.doubleClickHandler before the view ID is examined.
        Utility.doubleClickHandler(view);
        switch (view.getId()){

        }

    }
}
