/*
 * Shows a bottom sheet of current matches, each row with teams, scores, schedule, stadium and two
 * actions. newInstance puts the section list into the fragment arguments; onCreateView reads it
 * back, asks Utility.getCurrentStatusBanners for the items to display, and binds them through an
 * anonymous GeneralRecyclerViewAdapter. The detail action opens a match-detail screen and
 * dismisses the sheet. The watch action picks the live player, a package selection screen or a
 * language screen from login state, the item's purchase type and subscription status.
 * Utility.isPortrait decides between the mobile and tablet variant of each screen.
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import normelix.tv2u.com.karaoke2u.PlayerLandscapeActivity;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.GeneralRecyclerViewAdapter;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PackageSelectionTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.PreferedLanguageTabActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.VodsDetailTabActivity;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.istream.VodMatchDetail;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Items;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.Sections;
import normelix.tv2u.com.karaoke2u.utils.SubscriptionMaster;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public  class LiveMatchBottomSheetDialog extends BottomSheetDialogFragment {

    RecyclerView mRecyclerView;
    GeneralRecyclerViewAdapter generalRecyclerViewAdapter;
    /**
     * Refers to this fragment so the click listeners can dismiss it; assigned in onCreateView
     * before the adapter is built.
     */
    LiveMatchBottomSheetDialog mContext;

    /**
     * Stores the list under "section"; its runtime class must implement Serializable, or the cast
     * throws ClassCastException.
     */
    public static  LiveMatchBottomSheetDialog newInstance(List<Sections> section){
        LiveMatchBottomSheetDialog playerBottomSheetDialogFragment = new LiveMatchBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("section", (Serializable) section);
        playerBottomSheetDialogFragment.setArguments(bundle);
        return playerBottomSheetDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the sheet parent's background to color 0, fully transparent; this runs after
     * onCreateView, so getView() returns the inflated layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_match_bottom_sheet, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.live_match_rv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,false);

        // getDimension returns a float and the int cast drops the fraction, so a 13.5px dimension
        // becomes a 13px gap.
        VerticalSpaceItemDecorator decoration = new VerticalSpaceItemDecorator((int) getResources()
                .getDimension(R.dimen.margin_5));

        mRecyclerView.addItemDecoration(decoration);

        mRecyclerView.setLayoutManager(layoutManager);

        Translations translations = Utility.getAllTranslations(getContext());

        mContext = this;
        List<Sections> mHomeSection = (List<Sections>)getArguments()
                .getSerializable("section");

        // Only these items are shown; the sections themselves are not used after this call.
        List<Items> currentBannerList = Utility.getCurrentStatusBanners(mHomeSection);

        // dismiss() does not end this method. The toast reports that no match is in play, but an
        // adapter over the empty list is still attached and the view is returned.
        if(currentBannerList.size()<1){
            Toast.makeText(getContext(),
                    Utility.getStringFromJson(getActivity(), translations.getMatchnotinplay_text()),
                    Toast.LENGTH_SHORT).show();


            dismiss();
        }

        generalRecyclerViewAdapter = new GeneralRecyclerViewAdapter(getContext(),currentBannerList) {
            @Override
            public int getSwipeLayoutResourceId(int i) {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder( getView(parent,R.layout.match_live_item) );
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

                ViewHolder viewHolder = (ViewHolder) holder;
                Items item = currentBannerList.get(position);


                viewHolder.team1Name.setText(Utility.getStringFromJson(getContext(),item.getTeamA()));
                viewHolder.team2Name.setText(Utility.getStringFromJson(getContext(),item.getTeamB()));

                // Both fields come from the same scheduled time in milliseconds, one with a
                // weekday-and-date pattern and one with an hour-minute pattern.
                viewHolder.date.setText(Utility.getDate(item.getScheduledTimeInMiliSeconds(),"EEE dd MMM, yyyy"));
                viewHolder.totalTime.setText(Utility.getDate(item.getScheduledTimeInMiliSeconds(),"HH:mm"));

                // The numeric scores are turned into strings with String.valueOf before they go
                // through the translation lookup.
                viewHolder.team1Point.setText(Utility.getStringFromJson(getContext(),String.valueOf(item.getTeamAScore())));
                viewHolder.team2Point.setText(Utility.getStringFromJson(getContext(),String.valueOf(item.getTeamBScore())));
                viewHolder.stadium.setText(item.getStadiumName());
                // The label comes from a freshly loaded Translations on every bind and is joined
                // to the match day with a single space.
                viewHolder.matchDay.setText(Utility.getStringFromJson(getContext(),Utility.getAllTranslations(getContext())
                        .getMatchday_text()) + " " + item.getMatchDay());

                Picasso.with(getContext()).load(item.getTeamAFlag())
                        .into(viewHolder.team1Image);
                Picasso.with(getContext()).load(item.getTeamBFlag())
                        .into(viewHolder.team2Image);




                viewHolder.matchDetailBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {

                        Utility.doubleClickHandler(view);

                        Bundle matchDetailBundle = new Bundle();

                        // Copies the item's IDs, streams, status, scores, type, purchase type and
                        // image URL, with a title built as "teamA vs teamB" from the translated
                        // names.
                        VodMatchDetail ivanxMatchDetail = new VodMatchDetail(
                                item.getMatchID(),
                                item.getScheduledTimeInMiliSeconds(),
                                item.getTeamAID(),
                                item.getTeamBID(),
                                item.getVideoID(),
                                item.getStream(),
                                item.getBackUpStream(),
                                item.getStatus(),
                                item.getChannelID(),
                                item.getTeamAScore(),
                                item.getTeamBScore(),
                                Utility.getStringFromJson(getContext(),item.getTeamA()) + " vs "
                                        + Utility.getStringFromJson(getContext(),item.getTeamB()),
                                item.getType(),
                                item.getPurchaseType(),
                                item.getImageURL()
                        );

                        long timeStamp  = item.getScheduledTimeInMiliSeconds();

                        long now = System.currentTimeMillis();


                        // The detail activities receive the object under the key
                        // "IndosatMatchDetail", so that key and the VodMatchDetail type must match
                        // what they read.
                        matchDetailBundle.putSerializable("IndosatMatchDetail", ivanxMatchDetail);
                        if(Utility.isPortrait(getActivity())){
                            Utility.startActivity(getActivity(), VodsDetailMobActivity.class, false, matchDetailBundle);
                        }else {
                            Utility.startActivity(getActivity(), VodsDetailTabActivity.class, false, matchDetailBundle);
                        }
                        mContext.dismiss();

                    }
                });


                // Has three outcomes: logged in and allowed to watch opens the live player; logged
                // in but not allowed opens package selection; logged out sends a free match to the
                // language screen and any other match to package selection. Only the player path
                // dismisses the sheet, so in the other cases it stays open behind the new screen.
                viewHolder.watchLiveBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Utility.doubleClickHandler(view);

                        if( Utility.isUserLogin(getContext()) ) {

                            // && binds tighter than ||, so this reads as (purchase type non-null
                            // and equal to "Free", ignoring case) or subscribed. A "free" item
                            // passes without a subscription, and a null purchase type passes only
                            // with one.
                            if ((item.getPurchaseType() != null
                                    && item.getPurchaseType().equalsIgnoreCase("Free")
                                    || new SubscriptionMaster(FacebookSdk.getApplicationContext())
                                    .isUserSubscribe())) {

                                // Both the item-id and channel-id extras carry the channel ID, and
                                // the player gets the main and backup stream paths with play type
                                // "live".
                                Bundle playLiveMatchBundle = new Bundle();
                                playLiveMatchBundle.putString("com.ivanx.file.name.extra",
                                        Utility.getStringFromJson(getContext(),item.getTeamA()) + " vs "
                                                + Utility.getStringFromJson(getContext(),item.getTeamB()));
                                playLiveMatchBundle.putString("com.ivanx.play.item.id.extra", item.getChannelID());
                                playLiveMatchBundle.putString("com.ivanx.play.channel_id.extra", item.getChannelID());
                                playLiveMatchBundle.putString("com.ivanx.play.type.extra", "live");
                                playLiveMatchBundle.putString("com.ivanx.play.property.extra", "Live");
                                playLiveMatchBundle.putString("com.ivanx.file.player.path.extra", item.getStream());
                                playLiveMatchBundle.putString("com.ivanx.file.backup.player.path.extra", item.getBackUpStream());
                                Utility.startActivity(getContext(), PlayerLandscapeActivity.class, false, playLiveMatchBundle);
                                mContext.dismiss();

                            } else {

                                Bundle packageBundle = new Bundle();
                                packageBundle.putString("purchase_item_name", item.getTitle());
                                if(Utility.isPortrait(getContext())){
                                    Utility.startActivity(getContext(), PackageSelectionMobActivity.class, false, packageBundle);
                                }else {
                                    Utility.startActivity(getContext(), PackageSelectionTabActivity.class, false, packageBundle);
                                }
                            }
                        }else{

                            // The same null-guarded, case-insensitive "Free" check as above, but
                            // when logged out the subscription status is never consulted.
                            if( item.getPurchaseType()!= null && item.getPurchaseType().equalsIgnoreCase("Free")){
                                Bundle playerBundle = new Bundle();
                                playerBundle.putString("com.ivanx.come.from.where.extra","com.ivanx.come.from.in_app.extra" );
                                if(Utility.isPortrait(getContext())){
                                    Utility.startActivity(getContext(), PreferedLanguageMobActivity.class, false, playerBundle);
                                }else {
                                    Utility.startActivity(getContext(), PreferedLanguageTabActivity.class, false, playerBundle);
                                }
                            }else {
                                Bundle packageBundle = new Bundle();
                                packageBundle.putString("purchase_item_name", item.getTitle());
                                if (Utility.isPortrait(getContext())) {
                                    Utility.startActivity(getContext(), PackageSelectionMobActivity.class, false, packageBundle);
                                } else {
                                    Utility.startActivity(getContext(), PackageSelectionTabActivity.class, false, packageBundle);
                                }
                            }
                        }
                    }
                });
            }


        };
        mRecyclerView.setAdapter(generalRecyclerViewAdapter);

        return view;
    }

    /**
     * Caches the row views of match_live_item. Every text view, including the two action buttons,
     * is cast to CustomTextFont and the flags to AppCompatImageView, so the layout must use those
     * types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextFont team1Name, team2Name, team1Point, team2Point, date, watchLiveBt, stadium, matchDetailBt, matchDay, totalTime;
        AppCompatImageView team1Image, team2Image;


        public ViewHolder(View view) {
            super(view);

            date             =(CustomTextFont) view.findViewById(R.id.date_tv);
            team2Image       =(AppCompatImageView) view.findViewById(R.id.team2_iv);
            team2Name        =(CustomTextFont) view.findViewById(R.id.team2_name_tv);
            watchLiveBt      =(CustomTextFont) view.findViewById(R.id.watch_live_bt);
            totalTime        =(CustomTextFont) view.findViewById(R.id.total_time_tv);
            team2Point       =(CustomTextFont) view.findViewById(R.id.team2_point_tv);
            team1Point       =(CustomTextFont) view.findViewById(R.id.team1_point_tv);
            stadium          =(CustomTextFont) view.findViewById(R.id.stadium_tv);
            team1Name        =(CustomTextFont) view.findViewById(R.id.team1_name_tv);
            team1Image       =(AppCompatImageView) view.findViewById(R.id.team1_iv);
            matchDay         =(CustomTextFont) view.findViewById(R.id.match_day_tv);

            watchLiveBt      =(CustomTextFont) view.findViewById(R.id.watch_live_bt);
            matchDetailBt    =(CustomTextFont) view.findViewById(R.id.match_detail_bt);


        }
    }

}
