/*
 * Shows the video-quality panel with a translated title. onCreateView parses the app configuration
 * stored as JSON under "MyObject"; onActivityCreated, which runs afterwards, reads the title text
 * from it.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.custom.CustomTextFont;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;

public class PlayerVideoQualityFragment extends Fragment {
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_player_video_quality, container, false);

        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        // The stored entry must hold a configuration with data and translations, since
        // onActivityCreated dereferences them without checks.
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CustomTextFont title_tv = getView().findViewById(R.id.title_tv);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        title_tv.setText(appConfiguration.getData().getTranslations().getPlayer_video_quality());

    }
}
