/*
 * Feeds a list view one radio row per language and keeps the user's pick in two fields that the
 * screen reads back. The constructor and onItemClick both go through select, which rewrites every
 * language's checked flag, records the code and name, and asks the list to redraw so getView reads
 * the new flags. Taps only change the pick once this adapter is also set as the list's item-click
 * listener.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.SystemLanguage;

/**
 * Language list of the preferred-language screen as radio rows; holds the language the user picked.
 * The checked flag on each SystemLanguage is the selection; the language with the given code starts
 * picked, and a tapped row becomes the only picked one.
 */
public class PreferdLanguageAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final LayoutInflater inflater;
    private final List<SystemLanguage> languages;
    private String selectedLanguageCode;
    private String selectedLanguageName;

    public PreferdLanguageAdapter(Context context, List<SystemLanguage> languages, String langCode) {
        inflater = LayoutInflater.from(context);
        this.languages = languages;
        // With no matching code nothing is picked and both getters return null until a row is
        // tapped; with several matches the last one wins.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getLangCode().equals(langCode)) {
                select(i);
            }
        }
    }

    public String getSelectedLanguageCode() {
        return selectedLanguageCode;
    }

    public String getSelectedLanguageName() {
        return selectedLanguageName;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a RadioButton or this cast fails.
        RadioButton row = (RadioButton) (convertView != null ? convertView
                : inflater.inflate(R.layout.listrow_language_layout, parent, false));
        row.setText(languages.get(position).getLangName());
        // Set on every call, because a reused row still carries the checked state of the row it
        // last showed.
        row.setChecked(languages.get(position).isChecked());
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        select(position);
    }

    /**
     * For three languages and index 1, the flags become false, true, false; an index outside the
     * list throws.
     */
    private void select(int index) {
        for (int i = 0; i < languages.size(); i++) {
            languages.get(i).setIsChecked(i == index);
        }
        selectedLanguageCode = languages.get(index).getLangCode();
        selectedLanguageName = languages.get(index).getLangName();
        notifyDataSetChanged();
    }
}
