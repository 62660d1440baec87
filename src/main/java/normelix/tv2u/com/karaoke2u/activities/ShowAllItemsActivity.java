/*
 * Shows a full-screen grid of VOD items that arrive as a JSON string in the "list" intent extra,
 * under a toolbar title taken from the "title" extra. The JSON is decoded with Gson into a list
 * and handed to ShowAllItemsAdapter. The number of grid columns depends on whether the device
 * counts as a tablet. The back button finishes the activity.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.ShowAllItemsAdapter;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODLists;
import normelix.tv2u.com.karaoke2u.models.available_packages.VODs;

public class ShowAllItemsActivity extends AppCompatActivity {

    Intent intent;
    private Type type;
    private RecyclerView recyclerView;
    private ShowAllItemsAdapter showAllItemsAdapter;
    private VODLists vodLists;
    private List<VODs> list = new ArrayList<>();
    private int position;
    private boolean isTablet = false;
    private ImageView backBtn;
    private TextView Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_items);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        intent = getIntent();
        Title=(TextView) findViewById(R.id.toolbar_title_text);
        Title.setText(intent.getStringExtra("title"));
        backBtn = (ImageView) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The TypeToken subclass keeps the generic element type, so Gson builds VODs objects
        // rather than generic maps.
        type = new TypeToken<List<VODs>>() {
        }.getType();
        // The decoded list replaces the empty ArrayList the field starts with.
        list=new Gson().fromJson(intent.getStringExtra("list"),type);
        showAllItemsAdapter = new ShowAllItemsAdapter(this, list);
        recyclerView = findViewById(R.id.recyclerview);
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        int gridCount;
        // For example, a tablet shows 6 columns, so 12 items fill two rows; a phone shows 3
        // columns, so the same items take four rows.
        if (isTablet) {
            gridCount = 6;
        } else {
            gridCount = 3;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, gridCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(showAllItemsAdapter);

    }
}
