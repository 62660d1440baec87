/*
 * A popup that lets the user pick a season. Intent extras supply the title, the season count and
 * the currently selected season. It lists the seasons as the strings "1" to N. Tapping an entry
 * returns its position to the caller as the activity result, and the cross button closes the popup
 * without a result.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.SeriesListPopupAdapter;
import normelix.tv2u.com.karaoke2u.custom.VerticalSpaceItemDecorator;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SeriesListPopupActivity extends Activity implements View.OnClickListener, SeriesListPopupAdapter.OnSectionClickListener {
    TextView seasonMessageTv, crossBtn, seasonTitleTv;
    RecyclerView recyclerView;
    SharedPreferences shared;
    private String seasonTitle;
    /**
     * Defaults to 0 when the extra is missing, which leaves the season list empty.
     */
    private int totalSeasonCount = 0;
    private Translations translations;
    private int selectedSeason = 0;
    List<String> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If the portrait_only resource is false, the screen is locked to landscape. If it is
        // true, it is locked to portrait.
        boolean tablet = getResources().getBoolean(R.bool.portrait_only);
        if (!tablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_series_list_popup);
        shared = PreferenceManager.getDefaultSharedPreferences(getApplication());
        translations = Utility.getAllTranslations(SeriesListPopupActivity.this);
        seasonMessageTv = (TextView) findViewById(R.id.season_message_tv);
        seasonTitleTv = (TextView) findViewById(R.id.season_title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        crossBtn = (TextView) findViewById(R.id.cross);
        dataList = new ArrayList<>();
        seasonMessageTv.setText(translations.getSelect_season());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecorator((int) getResources().getDimension(R.dimen.margin_5)));

        // All three values come from the starting intent. Without extras, the title stays null and
        // both numbers stay 0.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            seasonTitle = mBundle.getString("com.ivanx.season.detail.selected.season.name.extra");
            totalSeasonCount = mBundle.getInt("com.ivanx.season.detail.number.of.season.extra");
            // This value is treated as a 1-based season number when the list is scrolled below.
            selectedSeason = (mBundle.getInt("com.ivanx.season.detail.selected.season.extra"));
        }

        if (seasonTitle != null) {
            seasonTitleTv.setText(seasonTitle);
        }

        // Builds one label per season. Example: a count of 3 gives "1", "2" and "3".
        for (int i = 0; i < totalSeasonCount; i++) {
            dataList.add(String.valueOf(i + 1));
        }

        // The adapter gets the selected season so it can show which one is current.
        SeriesListPopupAdapter adapter = new SeriesListPopupAdapter(this, dataList, selectedSeason);
        recyclerView.setAdapter(adapter);
        adapter.setSectionClickListener(this);
        // Converts the 1-based season to a list index. Example: season 3 scrolls to position 2.
        recyclerView.getLayoutManager().scrollToPosition(selectedSeason - 1);

        crossBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        switch (v.getId()) {
            // Closing with the cross sets no result, so the caller gets Android's default
            // RESULT_CANCELED.
            case R.id.cross:
                finish();
                break;
        }
    }

    @Override
    public void onSeriesListSectionClick(int position) {

        Intent intent = new Intent();
        intent.putExtra("com.ivanx.season.detail.selected.season.extra", position);

        setResult(Activity.RESULT_OK,intent);
        finish();

    }
}
