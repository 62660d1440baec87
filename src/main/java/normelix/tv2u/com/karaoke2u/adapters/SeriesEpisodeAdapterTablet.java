/*
 * Shows a series' episodes on a tablet as pages of six tiles in a ViewPager. Each tile has a cover
 * image loaded by Picasso, a two-digit episode number, a title and a description. getCount decides
 * how many pages exist from the list size. instantiateItem maps page position p to list indices 6p
 * through 6p+5 and hides the tile of any index past the end of the list. A tap on a tile passes
 * that tile's list index to the listener set through setSectionClickListener. Because
 * getItemPosition returns POSITION_NONE, each notifyDataSetChanged call rebuilds the pages from
 * dataList.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class SeriesEpisodeAdapterTablet extends PagerAdapter {

    Context mContext;
    /**
     * Held by reference, because the constructor assigns it without copying. getCount and
     * instantiateItem read its current size on each call, so list changes appear after
     * notifyDataSetChanged.
     */
    List<AllItem> dataList;
    private ConnectionDetector cd;


    public SeriesEpisodeAdapterTablet(Context context, List<AllItem> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        // Created once here and queried only by the first tile's click handler.
        cd = new ConnectionDetector(mContext);
    }

    /**
     * Page size. Page p starts at list index 6 * p, and getCount divides the list size by this
     * value.
     */
    private static final int NUMBER_OF_ITEMS_PER_PAGE = 6;
    /**
     * Offset of the second tile from the page's first index. Tiles three to six add further steps
     * of one, so tile k (counting from 1) reads index 6p + k - 1.
     */
    private static final int DIFFERENCE_OF_ITEMS_PER_PAGE = 1;
    /**
     * Stays null until setSectionClickListener is called. Every tile's click handler checks for
     * null and then does nothing.
     */
    private OnSectionClickListener mSectionClickListener;


    /**
     * Receives the zero-based index into dataList of the tapped tile, not the page position.
     */
    public interface OnSectionClickListener {
        public void onSectionClick(int position);
    }

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.mSectionClickListener = sectionClickListener;
    }

    /**
     * Passes a null callback to the dialog. The tap that led here is dropped rather than retried.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog customNoInternetDialog = new CustomNoInternetDialog(mContext);
        customNoInternetDialog.setCallBack(null);
        customNoInternetDialog.show();
    }

    /**
     * Builds one page. It inflates the six-tile layout, attaches it to the container, fills each
     * tile whose list index exists and hides the rest. It then returns the layout itself as the
     * page key, which isViewFromObject compares by identity. For page 1 of a 9-item list, tiles
     * read indices 6, 7 and 8, and tiles four to six are set GONE.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.series_episode_item_tablet, container, false);


        // PagerAdapter leaves attaching a page to instantiateItem, so the view is added here;
        // destroyItem removes it again.
        container.addView(layout);
        ImageView firstImageView = (ImageView) layout
                .findViewById(R.id.first_vod_iv);
        ImageView secondImageView = (ImageView) layout
                .findViewById(R.id.second_vod_iv);

        ImageView thirdImageView = (ImageView) layout
                .findViewById(R.id.third_vod_iv);

        ImageView fourthImageView = (ImageView) layout
                .findViewById(R.id.fourth_vod_iv);

        ImageView fiveImageView = (ImageView) layout
                .findViewById(R.id.five_vod_iv);

        ImageView sixImageView = (ImageView) layout
                .findViewById(R.id.six_vod_iv);

        TextView firstTitleTv = (TextView) layout.findViewById(R.id.first_vod_title);
        TextView firstEpisodeTv = (TextView) layout.findViewById(R.id.first_episode_number_tv);
        TextView firstDescription = (TextView) layout.findViewById(R.id.first_vod_description);
        TextView secondTitleTv = (TextView) layout.findViewById(R.id.second_vod_title);
        TextView secondEpisodeTv = (TextView) layout.findViewById(R.id.second_episode_number_tv);
        TextView secondDescription = (TextView) layout.findViewById(R.id.second_vod_description);
        TextView thirdTitleTv = (TextView) layout.findViewById(R.id.third_vod_title);
        TextView thirdEpisodeTv = (TextView) layout.findViewById(R.id.third_episode_number_tv);
        TextView thirdDescription = (TextView) layout.findViewById(R.id.third_vod_description);
        TextView fourthTitleTv = (TextView) layout.findViewById(R.id.fourth_vod_title);
        TextView fourthEpisodeTv = (TextView) layout.findViewById(R.id.fourth_episode_number_tv);
        TextView fourthDescription = (TextView) layout.findViewById(R.id.fourth_vod_description);
        TextView fiveTitleTv = (TextView) layout.findViewById(R.id.five_vod_title);
        TextView fiveEpisodeTv = (TextView) layout.findViewById(R.id.five_episode_number_tv);
        TextView fiveDescription = (TextView) layout.findViewById(R.id.five_vod_description);
        TextView sixTitleTv = (TextView) layout.findViewById(R.id.six_vod_title);
        TextView sixEpisodeTv = (TextView) layout.findViewById(R.id.six_episode_number_tv);
        TextView sixDescription = (TextView) layout.findViewById(R.id.six_vod_description);

        RelativeLayout firstRl = (RelativeLayout) layout.findViewById(R.id.rl_first);
        RelativeLayout secondRl = (RelativeLayout) layout.findViewById(R.id.rl_second);
        RelativeLayout thirdRl = (RelativeLayout) layout.findViewById(R.id.rl_third);
        RelativeLayout fourthRl = (RelativeLayout) layout.findViewById(R.id.rl_fourth);

        RelativeLayout fiveRl = (RelativeLayout) layout.findViewById(R.id.rl_five);
        RelativeLayout sixRl = (RelativeLayout) layout.findViewById(R.id.rl_six);


        // The first index is read without a size check, so this depends on getCount. With n items
        // the last page p is ceil(n/6) - 1, which keeps 6p below n. For 13 items the last page is
        // 2, and index 12 exists.
        AllItem firstItem = this.dataList
                .get(NUMBER_OF_ITEMS_PER_PAGE * position);

        // Covers a null element stored in the list; in that case the whole first tile is hidden.
        if (firstItem != null) {
            Picasso.with(mContext)
                    .load(firstItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(firstImageView);

            // Episode numbers are one-based list indices, zero-padded when below 10. On page 1 the
            // first tile shows index 6 as " 07", and on page 2 it shows " 13". The leading space
            // is part of the text.
            if (NUMBER_OF_ITEMS_PER_PAGE * position + 1 < 10) {
                firstEpisodeTv.setText(" 0" + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1));
            } else {
                firstEpisodeTv.setText(" " + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1));
            }
            firstTitleTv.setText(Utility.getStringFromJson(mContext, firstItem.getTitle()));
            firstDescription.setText(Utility.getStringFromJson(mContext, firstItem.getDescription()));

            // The click listener goes on the image view, not on the tile's RelativeLayout.
            firstImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);
                    // Only this first tile checks connectivity. With no connection it shows the
                    // dialog and returns without notifying the listener. The other five tiles call
                    // the listener directly.
                    if (!cd.isConnectingToInternet()) {
                        showNoInternetDialog();
                        return;
                    }
                    if (mSectionClickListener != null) {
                        // Reports 6 * position, the same index used for the lookup above, so page
                        // 2 reports 12.
                        mSectionClickListener.onSectionClick(NUMBER_OF_ITEMS_PER_PAGE * position);
                    }
                }
            });

        } else {
            // GONE rather than INVISIBLE, so the empty tile takes no space in the layout.
            firstRl.setVisibility(View.GONE);
        }

        // Tiles two to six start as null and are read only when their index is below the list
        // size. A short last page therefore leaves them null and their containers hidden. For
        // example, with 8 items on page 1, index 7 exists but index 8 does not.
        AllItem secondItem = null;
        if (NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE < this.dataList.size()) {
            secondItem = this.dataList.get(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE);
        }

        if (secondItem != null) {
            Picasso.with(mContext)
                    .load(secondItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(secondImageView);

            // Same padding rule one step further: page 0 shows " 02" and page 1 shows " 08".
            if (NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 < 10) {
                secondEpisodeTv.setText(" 0" + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1));
            } else {
                secondEpisodeTv.setText(" " + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1));
            }
            secondTitleTv.setText(Utility.getStringFromJson(mContext, secondItem.getTitle()));
            secondDescription.setText(Utility.getStringFromJson(mContext, secondItem.getDescription()));

            secondImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);

                    if (mSectionClickListener != null) {
                        // Reports 6p + 1, matching the index read for this tile.
                        mSectionClickListener.onSectionClick(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE);
                    }
                }
            });

        } else {
            secondRl.setVisibility(View.GONE);
        }

        AllItem thirdItem = null;
        if (NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 < this.dataList.size()) {
            thirdItem = this.dataList.get(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1);
        }

        if (thirdItem != null) {
            Picasso.with(mContext)
                    .load(thirdItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(thirdImageView);

            if (NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 < 10) {
                thirdEpisodeTv.setText(" 0" + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1));
            } else {
                thirdEpisodeTv.setText(" " + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1));
            }
            thirdTitleTv.setText(Utility.getStringFromJson(mContext, thirdItem.getTitle()));
            thirdDescription.setText(Utility.getStringFromJson(mContext, thirdItem.getDescription()));

            thirdImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);

                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1);
                    }
                }
            });

        } else {
            thirdRl.setVisibility(View.GONE);
        }

        AllItem fourthItem = null;
        if (NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 < this.dataList.size()) {
            fourthItem = this.dataList.get(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1);
        }

        if (fourthItem != null) {
            Picasso.with(mContext)
                    .load(fourthItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(fourthImageView);

            if (NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 < 10) {
                fourthEpisodeTv.setText(" 0" + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1));
            } else {
                fourthEpisodeTv.setText(" " + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1));
            }
            fourthTitleTv.setText(Utility.getStringFromJson(mContext, fourthItem.getTitle()));
            fourthDescription.setText(Utility.getStringFromJson(mContext, fourthItem.getDescription()));

            fourthImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);

                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1);
                    }
                }
            });

        } else {
            fourthRl.setVisibility(View.GONE);
        }

        AllItem fiveItem = null;
        if (NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 + 1 < this.dataList.size()) {
            fiveItem = this.dataList.get(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 + 1);
        }

        if (fiveItem != null) {
            Picasso.with(mContext)
                    .load(fiveItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(fiveImageView);

            if (NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 + 1 < 10) {
                fiveEpisodeTv.setText(" 0" + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 + 1));
            } else {
                fiveEpisodeTv.setText(" " + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 + 1));
            }
            fiveTitleTv.setText(Utility.getStringFromJson(mContext, fiveItem.getTitle()));
            fiveDescription.setText(Utility.getStringFromJson(mContext, fiveItem.getDescription()));

            fiveImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);

                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 + 1);
                    }
                }
            });

        } else {
            fiveRl.setVisibility(View.GONE);
        }

        AllItem sixItem = null;
        // Last tile, index 6p + 5. On page 0 of a 6-item list, index 5 is below 6, so the tile is
        // shown. No second page exists because 6 % 6 is 0.
        if (NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 + 1 + 1 < this.dataList.size()) {
            sixItem = this.dataList.get(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 + 1 + 1);
        }

        if (sixItem != null) {
            Picasso.with(mContext)
                    .load(sixItem.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(sixImageView);

            // Six steps of one give 6p + 6, the one-based number for index 6p + 5, so page 1 shows
            // " 12".
            if (NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 + 1 + 1 < 10) {
                sixEpisodeTv.setText(" 0" + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 + 1 + 1));
            } else {
                sixEpisodeTv.setText(" " + String.valueOf(NUMBER_OF_ITEMS_PER_PAGE * position + 1 + 1 + 1 + 1 + 1 + 1));
            }
            sixTitleTv.setText(Utility.getStringFromJson(mContext, sixItem.getTitle()));
            sixDescription.setText(Utility.getStringFromJson(mContext, sixItem.getDescription()));

            sixImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.doubleClickHandler(v);

                    if (mSectionClickListener != null) {
                        mSectionClickListener.onSectionClick(NUMBER_OF_ITEMS_PER_PAGE * position + DIFFERENCE_OF_ITEMS_PER_PAGE + 1 + 1 + 1 + 1);
                    }
                }
            });

        } else {
            sixRl.setVisibility(View.GONE);
        }

        // Returned as the page's key object; the same view later reaches destroyItem and
        // isViewFromObject.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, so the cast holds and the page's
        // views leave the container.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    /**
     * Rounds the page count up. 13 items give 13 / 6 = 2 full pages plus one for the remainder, so
     * 3 pages; 12 items give exactly 2; 1 item gives 1; an empty list gives no pages.
     */
    @Override
    public int getCount() {
        if (dataList.size() > 0) {
            if (dataList.size() > 1) {
                if (dataList.size() % NUMBER_OF_ITEMS_PER_PAGE > 0)
                    return dataList.size() / NUMBER_OF_ITEMS_PER_PAGE + 1;
                return dataList.size() / NUMBER_OF_ITEMS_PER_PAGE;
            } else {
                return 1;
            }

        } else {
            return 0;
        }

    }

    /**
     * POSITION_NONE tells ViewPager that every existing page is stale. After notifyDataSetChanged
     * each page is destroyed and built again from the current list instead of keeping old tiles.
     */
    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }
}
