/*
 * Caches the views of a row that has an image, a title, a date, a tag label and a main layout.
 * Each view is looked up once when the holder is created, so an adapter only has to fill them in
 * on bind.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import normelix.tv2u.com.karaoke2u.R;

class UserViewHolder extends RecyclerView.ViewHolder {

    public ImageView imgNews;
    public TextView title, date, lblTag;
    LinearLayout mainLayout;

    public UserViewHolder(View view) {
        super(view);

        imgNews = (ImageView) view.findViewById(R.id.imgNews);
        title = (TextView) view.findViewById(R.id.title);
        date = (TextView) view.findViewById(R.id.date);
        lblTag = (TextView) view.findViewById(R.id.lblTag);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
    }
}
