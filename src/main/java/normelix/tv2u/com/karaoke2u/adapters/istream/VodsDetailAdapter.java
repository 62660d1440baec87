/*
 * Shows match highlight videos in a grid, with optional endless loading. A null list entry renders
 * as a loading spinner. Other entries show the poster, date and match day. When both teams are
 * found in teamsList, they also show a coloured "A vs B" title, a result line and the score. When
 * loadmore is true, a scroll listener calls mOnLoadMoreListener as the end nears and sets
 * isLoading; the owner must call setLoaded before another page can be requested. updateData swaps
 * both lists and redraws every row, and row taps pass the Items to the registered
 * OnVideoItemClickListener.
 */
package normelix.tv2u.com.karaoke2u.adapters.istream;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.ColoredString;
import normelix.tv2u.com.karaoke2u.custom.ScreenCalculator;
import normelix.tv2u.com.karaoke2u.interfaces.OnLoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnVideoItemClickListener;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.Teams;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * The generic RecyclerView.ViewHolder type lets one adapter return either a loading holder or a
 * match video holder.
 */
public class VodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<Items> highlightList;
    private List<Teams> teamsList;
    private OnVideoItemClickListener onVideoItemClickListener;
    private Translations translations;

    /**
     * getItemViewType returns one of these two constants, and onCreateViewHolder inflates a layout
     * to match.
     */
    private final int VIEW_TYPE_LOADING = 1, VIEW_TYPE_ITEM = 2;
    /**
     * isLoading stops the scroll listener from firing onLoadMore again until setLoaded clears it.
     */
    public boolean isLoading;
    /**
     * With a threshold of 1, loading starts only when the last item is visible. With 20 items,
     * last visible index 19 gives 20 <= 20 and triggers, while index 18 gives 20 <= 19 and does
     * not.
     */
    public int visibleThreshold = 1;
    public int lastVisibleItem, totalItemCount;
    public OnLoadMoreListener mOnLoadMoreListener;
    /**
     * isTablet comes from the is_tablet boolean resource. mSplit switches rows to computed fixed
     * widths and hides the team flags.
     */
    private boolean isTablet, mSplit;
    private ScreenCalculator widthCalculator;


    /**
     * When loadmore is true, recyclerView must already have a GridLayoutManager set; the cast
     * below throws a ClassCastException for any other layout manager.
     */
    public VodsDetailAdapter(Context mContext, List<Items> couponDetailTagItems, List<Teams> teams, boolean splitenable, RecyclerView
                              recyclerView, boolean loadmore) {
        this.mContext = mContext;
        this.highlightList = couponDetailTagItems;
        isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
        teamsList = teams;
        translations = Utility.getAllTranslations(mContext);
        mSplit = splitenable;
        widthCalculator = new ScreenCalculator(this.mContext);
        if (loadmore) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // Ask for the next page once the last visible item is within the threshold
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = gridLayoutManager.getItemCount();
                    lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (mOnLoadMoreListener != null)
                            mOnLoadMoreListener.onLoadMore();
                        // isLoading becomes true even when no listener is registered, so later
                        // scrolls trigger nothing until setLoaded is called.
                        isLoading = true;

                    }
                }
            });
        }

    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A loading row uses layout_loading_item; every other view type gets the match video
        // layout.
        if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.match_video_item, parent, false);
            return new MatchVideoViewHolder(v);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchVideoViewHolder) {

            MatchVideoViewHolder matchVideoViewHolder = (MatchVideoViewHolder) holder;
            // Both team lookups may come back null; the checks below then hide the flags' images
            // and the title, result and score.
            Teams teamsA = Utility.getTeamByID(teamsList, highlightList.get(position).getTeamAID());
            Teams teamsB = Utility.getTeamByID(teamsList, highlightList.get(position).getTeamBID());
            Items data = highlightList.get(position);
            // The pattern gives the full weekday and month names, in the default locale and time
            // zone.
            SimpleDateFormat sfd = new SimpleDateFormat("EEEE dd MMMM, yyyy");
            Date mdate = new Date(highlightList.get(position).getScheduledTimeInMiliSeconds());

            matchVideoViewHolder.matchDateTv.setText(sfd.format(mdate));
            matchVideoViewHolder.matchNoTv.setText(Utility.getStringFromJson(mContext, translations.getMatchday_text()) + " " + data.getMatchDay());
            // In split mode the row width is set on every bind. It is a third of the screen on
            // tablets and half on phones, minus 18dp converted to pixels, so recycled rows always
            // get the right width.
            if (mSplit) {
                if (isTablet) {
                    matchVideoViewHolder.itemView.getLayoutParams().width = (widthCalculator.getCell3rdOfScreenWidth() - Utility.convertDpToPixel(mContext, 18));
                } else {
                    matchVideoViewHolder.itemView.getLayoutParams().width = (widthCalculator.getCell2ndOfScreenWidth() - Utility.convertDpToPixel(mContext, 18));
                }
            }

            Picasso.with(mContext).load(highlightList.get(position).getImageURL()).into(matchVideoViewHolder.ivMain);
            // In split mode both flags are hidden. Otherwise each flag is shown and loaded only if
            // its team was found.
            if (mSplit) {
                matchVideoViewHolder.ivFlagTeamFirst.setVisibility(View.GONE);
                matchVideoViewHolder.ivFlagTeamSecond.setVisibility(View.GONE);
            } else {
                matchVideoViewHolder.ivFlagTeamFirst.setVisibility(View.VISIBLE);
                matchVideoViewHolder.ivFlagTeamSecond.setVisibility(View.VISIBLE);
                if (teamsA != null) {
                    // The first flag comes from teamsA's team-A flag and the second from teamsB's
                    // team-B flag.
                    Picasso.with(mContext).load(teamsA.getTeamAFlag()).into(matchVideoViewHolder.ivFlagTeamFirst);
                }

                if (teamsB != null) {
                    Picasso.with(mContext).load(teamsB.getTeamBFlag()).into(matchVideoViewHolder.ivFlagTeamSecond);
                }

            }

            if (teamsA != null && teamsB != null) {

                matchVideoViewHolder.matchTitleTv.setVisibility(View.VISIBLE);
                matchVideoViewHolder.videoTitleTv.setVisibility(View.VISIBLE);
                matchVideoViewHolder.matchScoreTv.setVisibility(View.VISIBLE);

                String videoTitle = Utility.getStringFromJson(mContext, data.getTitle());

                // Lowercasing makes the " vs " test case-insensitive, but the pieces come from the
                // lowercased text, so only their first letters are restored. "Team One VS team
                // two" becomes "Team one" in black, " vs " in red and "Team two" in black.
                if (videoTitle.toLowerCase().contains(" vs ")) {
                    // split takes a regular expression; " vs " has no special characters, so it
                    // matches literally. With more than one " vs ", only the first two pieces are
                    // shown.
                    String[] strings = videoTitle.toLowerCase().split(" vs ");

                    if (strings != null && strings.length > 0) {
                        List<ColoredString> stringList = new ArrayList<>();
                        StringBuilder builder1 = new StringBuilder(strings[0]);
                        ColoredString stringTeamA = new ColoredString();
                        stringTeamA.setColor(Color.BLACK);
                        // A title starting with " vs " yields an empty first piece, which leaves
                        // team A's text unset.
                        if (builder1.length() > 0) {
                            builder1.setCharAt(0, Character.toUpperCase(builder1.charAt(0)));
                            stringTeamA.setText(builder1.toString());
                        }
                        stringList.add(stringTeamA);

                        ColoredString coloredString1 = new ColoredString();
                        coloredString1.setColor(Color.RED);
                        coloredString1.setText(" vs ");
                        stringList.add(coloredString1);

                        ColoredString coloredStringTeamB = new ColoredString();
                        coloredStringTeamB.setColor(Color.BLACK);

                        // A title ending in " vs " splits into one piece, because split drops
                        // trailing empty strings, so team B's text stays unset.
                        if (strings.length > 1) {
                            StringBuilder builder2 = new StringBuilder(strings[1]);
                            if (builder2.length() > 0) {
                                builder2.setCharAt(0, Character.toUpperCase(builder2.charAt(0)));
                                coloredStringTeamB.setText(builder2.toString());
                            }
                        }
                        stringList.add(coloredStringTeamB);
                        if (stringList.size() > 0) {
                            // Utility.setColoredText receives the three pieces in order: team A,
                            // the red separator, then team B.
                            Utility.setColoredText(matchVideoViewHolder.videoTitleTv, stringList);
                        }
                    }
                } else {
                    matchVideoViewHolder.videoTitleTv.setText(videoTitle);
                }


                // The higher score names its team followed by the "won by" text. Equal scores, for
                // example 1-1, use the home-result and draw texts instead.
                String matchResult = "";
                if (data.getTeamAScore() > data.getTeamBScore()) {
                    matchResult = Utility.getStringFromJson(mContext, teamsA.getTeamName()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text());
                } else if (data.getTeamBScore() > data.getTeamAScore()) {
                    matchResult = Utility.getStringFromJson(mContext, teamsB.getTeamName()) + " " + Utility.getStringFromJson(mContext, translations.getWonby_text());

                } else {
                    matchResult = Utility.getStringFromJson(mContext, translations.getHome_result_match()) + " " + Utility.getStringFromJson(mContext, translations.getDraw_text());
                }

                matchVideoViewHolder.matchTitleTv.setText(matchResult);

                // The score is shown as team A's score, a hyphen, then team B's score, for example
                // "2-1".
                matchVideoViewHolder.matchScoreTv.setText(data.getTeamAScore() + "-" + data.getTeamBScore());
            } else {

                // If either team is missing from teamsList, all three text views are hidden.
                matchVideoViewHolder.matchTitleTv.setVisibility(View.GONE);
                matchVideoViewHolder.videoTitleTv.setVisibility(View.GONE);
                matchVideoViewHolder.matchScoreTv.setVisibility(View.GONE);
            }

        } else if (holder instanceof LoadingViewHolder) {

            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return highlightList == null ? 0 : highlightList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list marks a loading row and is drawn with the spinner layout.
        return highlightList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener listener) {
        onVideoItemClickListener = listener;
    }

    /**
     * The row's click listener is set once in the constructor and resolves the item at tap time.
     */
    public class MatchVideoViewHolder extends RecyclerView.ViewHolder {
        TextView matchTitleTv, matchScoreTv, matchNoTv, matchDateTv, videoTitleTv;
        ImageView ivMain,ivFlagTeamFirst, ivFlagTeamSecond;

        MatchVideoViewHolder(View v) {
            super(v);
            matchTitleTv = itemView.findViewById(R.id.match_title_tv);
            matchScoreTv = itemView.findViewById(R.id.match_score_text);
            matchNoTv = itemView.findViewById(R.id.match_no_tv);
            matchDateTv = itemView.findViewById(R.id.match_date_tv);
            videoTitleTv = itemView.findViewById(R.id.video_title_tv);
            ivMain = itemView.findViewById(R.id.iv_main);
            ivFlagTeamFirst = itemView.findViewById(R.id.iv_flag_team_first);
            ivFlagTeamSecond = itemView.findViewById(R.id.iv_flag_team_second);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utility.doubleClickHandler(view);
                    // The bounds check skips taps whose position no longer fits the list, for
                    // example after updateData has swapped in a shorter list.
                    if (onVideoItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < highlightList.size()) {
                        onVideoItemClickListener.onVideoItemClick(highlightList.get(getAdapterPosition()));

                    }
                }
            });
        }
    }

    /**
     * Both references are replaced and every row is redrawn. isLoading is not touched here, so the
     * owner still has to call setLoaded.
     */
    public void updateData(List<Items> highlightList, List<Teams> teams) {
        this.highlightList = highlightList;
        teamsList = teams;
        notifyDataSetChanged();
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // The spinner is set indeterminate on bind, since a loading row has no progress value.
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Clearing isLoading allows the scroll listener to request the next page once the end is near
     * again.
     */
    public void setLoaded() {
        isLoading = false;
    }


}
