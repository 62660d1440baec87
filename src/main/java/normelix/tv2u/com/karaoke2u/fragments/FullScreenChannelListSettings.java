/*
 * Lets the user choose whether the full-screen channel list is laid out horizontally or
 * vertically, and keeps the choice in MyConfiguration. onCreateView reads the cached app
 * configuration JSON from shared preferences to label the two options and creates MyConfiguration.
 * onActivityCreated then finds the two radio buttons, registers this fragment as their listener
 * and checks the one matching the saved orientation. onCheckedChanged keeps the pair exclusive and
 * stores each new choice.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.utils.MyConfiguration;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class FullScreenChannelListSettings extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public View view;
    Context mContext;

    private RadioButton horizontal;
    private RadioButton vertical;
    private MyConfiguration myConfiguration;
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;
    private TextView horizontal_text, vertical_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.full_screen_channel_list_setting, container, false);
        mContext = getActivity();
        shared = PreferenceManager.getDefaultSharedPreferences(mContext);

        // The configuration is cached as JSON under the key MyObject and parsed with Gson; both
        // option labels come from its translations.
        String appConfiguration_str = shared.getString("MyObject", null);
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(new StringReader(appConfiguration_str));
        jsonReader.setLenient(true);
        appConfiguration = gson.fromJson(appConfiguration_str, AppConfiguration.class);


        horizontal_text = view.findViewById(R.id.horizontal_text);
        vertical_text = view.findViewById(R.id.vertical_text);
        horizontal_text.setText(appConfiguration.getData().getTranslations().getHorizontal_text());
        vertical_text.setText(appConfiguration.getData().getTranslations().getVertical_text());


        myConfiguration = new MyConfiguration(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.horizontal = (RadioButton) view.findViewById(R.id.horizontal);
        this.horizontal.setOnCheckedChangeListener(this);
        this.vertical = (RadioButton) view.findViewById(R.id.vertical);
        this.vertical.setOnCheckedChangeListener(this);


        // Listeners are attached before the initial check, so restoring the saved orientation also
        // runs onCheckedChanged and writes the same value back.
        if (myConfiguration.isHorizontal()) {
            this.horizontal.setChecked(true);
        } else {
            this.vertical.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts. It unchecks the other button, whose resulting
        // unchecked event is ignored here, and saves its own orientation.
        if (isChecked) {
            if (buttonView.getId() == R.id.horizontal) {
                this.vertical.setChecked(false);
                myConfiguration.setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation.HORIZONTAL);
            }
            if (buttonView.getId() == R.id.vertical) {
                this.horizontal.setChecked(false);
                myConfiguration.setOrientationFullScreenChannelList(Utility.FullScreenChannelListOrientation.VERTICAL);
            }
        }
    }
}
