/*
 * Shows a swipeable full-screen pager over a list of photos passed in the intent, starting at a
 * given index, with a "n of total" toolbar counter and the current photo's title and description.
 * onCreate reads the PhotoItemList and position extras, fills the texts for the starting photo and
 * attaches an ImageAdapter. The page-change listener then repeats the same text update for each
 * newly selected page.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.istream.ImageAdapter;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail.Item;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PhotosSlideActivity extends AppCompatActivity {
    ImageView back_btn;
    TextView toolbar_title_text, photoTitle, description;
    int postion;
    private Translations translations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.photo_slider_layout);
        translations = Utility.getAllTranslations(this);

        Bundle bundle = getIntent().getExtras();
        final List<Item> photoItemList = (List<Item>) bundle.getSerializable("PhotoItemList");
        // The position extra is a string; it must parse as an int, or parseInt throws
        // NumberFormatException. It must also lie between 0 and size-1, or the list lookups below
        // throw.
        postion = Integer.parseInt(bundle.getString("position"));

        ViewPager mViewPager = findViewById(R.id.viewPage);
        toolbar_title_text = findViewById(R.id.toolbar_title_text);
        photoTitle = findViewById(R.id.photoTitle);
        photoTitle = findViewById(R.id.photoTitle);
        description = findViewById(R.id.description);
        back_btn = findViewById(R.id.back_btn);



        // The expression evaluates left to right, so the int addition happens before string
        // concatenation: position 2 in a list of 5 gives "3 " + of_text + " 5".
        toolbar_title_text.setText(postion + 1 + " "+Utility.getStringFromJson(this,translations.getOf_text())+" " + photoItemList.size());
        String photoTitleTxt = Utility.getStringFromJson(this, photoItemList.get(postion).getTitle());
        String photoDescriptionTxt = Utility.getStringFromJson(this, photoItemList.get(postion).getDescription());
        photoTitle.setText(photoTitleTxt);
        description.setText(photoDescriptionTxt);
        ImageAdapter mImageAdapter = new ImageAdapter(PhotosSlideActivity.this, photoItemList);
        mViewPager.setAdapter(mImageAdapter);
        // The listener is attached only after this call, so the starting page does not fire
        // onPageSelected; that is why the texts are filled by hand above.
        mViewPager.setCurrentItem(postion);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is the pager's new zero-based index, shown one-based in the counter
                // exactly as in onCreate.
                toolbar_title_text.setText(position + 1 + " "+Utility.getStringFromJson(PhotosSlideActivity.this,translations.getOf_text())+" " + photoItemList.size());
                String photoTitleTxt = Utility.getStringFromJson(PhotosSlideActivity.this, photoItemList.get(position).getTitle());
                String photoDescriptionTxt = Utility.getStringFromJson(PhotosSlideActivity.this, photoItemList.get(position).getDescription());
                photoTitle.setText(photoTitleTxt);
                description.setText(photoDescriptionTxt);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
