/*
 * Backs a ViewPager of photos, creating one ImageView per page and loading its image URL with
 * Picasso. Each page's view is also its key object, so adding, matching and removing pages all
 * work on that same ImageView.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail.Item;

public class ImageAdapter extends PagerAdapter {

    Context mContext;
    List<Item> photoList;

    public ImageAdapter(Context context, List<Item> phoList) {
        mContext = context;
        photoList = phoList;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself, so a plain identity comparison finds the
        // page's view.
        return view == ((ImageView) o);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER keeps the whole photo visible at its aspect ratio inside the page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(mContext).load(photoList.get(position).getImageURL()).into(imageView);
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list given to the constructor; that list is kept, not copied.
        return photoList.size();
    }

}
