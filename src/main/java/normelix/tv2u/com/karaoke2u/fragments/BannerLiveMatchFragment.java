/*
 * Renders one banner page for a match: onCreate reads a Banner from the fragment arguments, and
 * onCreateView fills in team names, flags, a live or "live on" label, and a date. Tapping the
 * detail area sends "matches" for an upcoming match, or "livetab" for any other status, to the
 * host activity. The host has to implement BannerValueSend, because the context is cast to that
 * interface.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomNoInternetDialog;
import normelix.tv2u.com.karaoke2u.interfaces.BannerValueSend;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.Banner;
import normelix.tv2u.com.karaoke2u.utils.ConnectionDetector;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class BannerLiveMatchFragment extends Fragment {

    private Banner itemValue;
    private ImageView imgTeamA, imgTeamB;
    private TextView lblTeamA, lblTeamB, lblLive, lblDate;
    private Context mContext;
    private LinearLayout layoutMoveDetail;
    private Translations translations;
    private BannerValueSend mOnEventListener;
    private ConnectionDetector cd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments containing a Serializable Banner under this key. Without arguments,
        // getArguments() returns null and this line throws.
        itemValue = (Banner) getArguments().getSerializable("com.ivanx.banner.extra");
        cd = new ConnectionDetector(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_match_landing_page, container, false);
        mContext = getActivity();
        // A host activity that does not implement BannerValueSend causes a ClassCastException
        // here.
        mOnEventListener = (BannerValueSend) mContext;
        translations = Utility.getAllTranslations(mContext);

        imgTeamA = (ImageView) view.findViewById(R.id.imgTeamA);
        imgTeamB = (ImageView) view.findViewById(R.id.imgTeamB);
        lblTeamA = (TextView) view.findViewById(R.id.lblTeamA);
        lblTeamB = (TextView) view.findViewById(R.id.lblTeamB);
        lblLive = (TextView) view.findViewById(R.id.lblLive);
        lblDate = (TextView) view.findViewById(R.id.lblDate);
        layoutMoveDetail = (LinearLayout) view.findViewById(R.id.layoutMoveDetail);
        // This is the default label; the UPCOMING branch below overwrites it.
        lblLive.setText(Utility.getStringFromJson(mContext, translations.getLive_text()));

        if (itemValue != null) {
            lblTeamA.setText(Utility.getStringFromJson(mContext, itemValue.getTeamA()));
            lblTeamB.setText(Utility.getStringFromJson(mContext, itemValue.getTeamB()));
            // For an upcoming match the scheduled time string is parsed as a long number of
            // milliseconds, so a non-numeric value throws NumberFormatException. Every other
            // status shows the "today" text instead of a date.
            if (itemValue.getStatus().equals("UPCOMING")) {
                lblLive.setText(Utility.getStringFromJson(mContext, translations.getLiveon_text()));
                lblDate.setText(Utility.getDate(Long.parseLong(itemValue.getScheduledTimeInMiliSeconds()), "dd-MM-yy HH:mm"));
            } else {
                lblDate.setText(Utility.getStringFromJson(mContext, translations.getToday_text()));
            }
            // Picasso loads each flag asynchronously and shows flag_unknown if loading fails.
            Picasso.with(mContext)
                    .load(itemValue.getTeamAFlag())
                    .error(R.mipmap.flag_unknown)
                    .into(imgTeamA);
            Picasso.with(mContext)
                    .load(itemValue.getTeamBFlag())
                    .error(R.mipmap.flag_unknown)
                    .into(imgTeamB);
        }
        // The tab name depends only on the status: "UPCOMING" gives "matches", and anything else
        // gives "livetab".
        layoutMoveDetail.setOnClickListener(v -> launchHomeActivity(itemValue.getStatus().equals("UPCOMING") ? "matches" : "livetab"));
        return view;
    }

    public void launchHomeActivity(String value) {
        mOnEventListener.callBackResponse(value);
    }

    /**
     * Shows the no-internet dialog with no callback, so dismissing it triggers no follow-up action
     * from this fragment.
     */
    public void showNoInternetDialog() {
        CustomNoInternetDialog noInternetDialog = new CustomNoInternetDialog(getActivity());
        noInternetDialog.setCallBack(null);
        noInternetDialog.show();
    }

    public String ensure_has_protocol(String url) {
        if ((!url.contains("http://")) && (!url.contains("https://"))) {
            url = "http://" + url;
        }
        return url;
    }
}
