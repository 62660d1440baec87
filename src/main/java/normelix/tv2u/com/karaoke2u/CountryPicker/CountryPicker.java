/*
 * Dialog fragment showing a country list. newInstance puts the title in the arguments, and
 * setCountriesList and setListener must be called before the view is created. onCreateView turns
 * each country into a text row whose position maps straight back to the list.
 */
package normelix.tv2u.com.karaoke2u.CountryPicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing countries by name and dial code; a tap reports the country to the listener.
 */
public class CountryPicker extends DialogFragment {

    /**
     * Own list, filled by copying in setCountriesList, so later changes to the caller's list do
     * not show here.
     */
    private List<Country> countries = new ArrayList<>();
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    public void setCountriesList(List<Country> newCountries) {
        countries.clear();
        countries.addAll(newCountries);
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getArguments() != null) {
            // The title is set only when the fragment is shown as a dialog; when embedded,
            // getDialog is null.
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        List<String> rows = new ArrayList<>();
        for (Country country : countries) {
            // Rows follow the order of countries, so a tapped position indexes countries directly.
            rows.add(country.getName() + " (" + country.getDialCode() + ")");
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener a tap does nothing; this code never dismisses the dialog
                // itself, even with a listener.
                if (listener != null) {
                    Country country = countries.get(position);
                    listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode(), country.getFlag());
                }
            }
        });
        return listView;
    }
}
