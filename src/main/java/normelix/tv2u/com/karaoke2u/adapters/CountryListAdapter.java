/*
 * Backs a list view of countries where the user picks one row. The constructor reads the saved
 * "country_name" preference, marks matching countries as checked, and records their name and code.
 * getView draws each row from its Country's isChecked flag. A tap runs invalidateOthers, which
 * clears every other flag, records the tapped country, and redraws the list. Callers read the
 * choice through getSelectedCountryName and getSelectedCountryCode, which stay null until a saved
 * name matches or a row is tapped.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.app_configuration.Country;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class CountryListAdapter extends BaseAdapter {

	private static LayoutInflater inflater = null;
	private final Context context;
	private ArrayList<Country> countrylist;
	private Typeface fontUnselectedTypface;
	private Typeface fontSelectedTypeface;
	private static SharedPreferences shared;
	/**
	 * The chosen country's name and code, set by the constructor and by invalidateOthers.
	 */
	private String selectedCountryName;
	private String selectedCountryCode;
	String countryName;

	public String getSelectedCountryName() {
		return selectedCountryName;
	}

	public String getSelectedCountryCode() {
		return selectedCountryCode;
	}

	public CountryListAdapter(Context ctx, ArrayList<Country> list) {
		context = ctx;
		countrylist = list;
		fontSelectedTypeface = Typeface.createFromAsset(ctx.getAssets(),"fonts/Roboto-Bold.ttf");
		fontUnselectedTypface = Typeface.createFromAsset(ctx.getAssets(),"fonts/Roboto-Light.ttf");
		inflater = LayoutInflater.from(this.context);
		shared = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Preselect the country saved in preferences
		for (int i = 0; i < list.size(); i++) {
			// The saved name is read on each pass; when none is saved it is null, equals returns
			// false, and nothing is preselected.
			countryName = shared.getString("country_name", null);
			if (list.get(i).getName().equals(countryName)) {
				// The flag is set on the shared Country object, so the caller's list sees it too;
				// if several entries share the saved name, the last one sets the stored name and
				// code.
				countrylist.get(i).setIsChecked(true);
				selectedCountryName = countrylist.get(i).getName();
				selectedCountryCode = countrylist.get(i).getCountryCode();
			}

		}

	}

	@Override
	public int getCount() {
		return countrylist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a new view is inflated and gets its views cached in a ViewHolder tag; a recycled
		// view reuses that tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.listrow_country_layout,
					parent, false);
			viewHolder = new ViewHolder();

			viewHolder.title = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.select = (RadioButton) convertView
					.findViewById(R.id.radioButton);
			viewHolder.selecteditem = (RelativeLayout) convertView
					.findViewById(R.id.selctrow);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Country menuItem = countrylist.get(position);
		viewHolder.title.setText(menuItem.getName());
		viewHolder.select.setChecked(countrylist.get(position).isChecked());

		// Checked rows get the bold font, primary text colour and selected background. Each branch
		// sets all three, so a recycled row keeps no styling from its previous position.
		if (countrylist.get(position).isChecked()) {
			viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.primary));
			viewHolder.title.setTypeface(fontSelectedTypeface);
			convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.trending_item_selected_bg_color));
		} else {
			viewHolder.title.setTextColor(ContextCompat.getColor(context, R.color.trending_item_unselected_text_color));
			viewHolder.title.setTypeface(fontUnselectedTypface);
			convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		}
		final ViewHolder mHolder = viewHolder;
		// The listener is attached on every bind so it captures the current position.
		// invalidateOthers then updates the model, and notifyDataSetChanged restyles every row.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utility.doubleClickHandler(v);
				invalidateOthers(position);
				mHolder.select.setChecked(true);
			}
		});


		return convertView;
	}

	private class ViewHolder {
		private TextView title;
		private RadioButton select = null;
		private RelativeLayout selecteditem;
	}

	/**
	 * Marks only the row at index as checked. For example, with three rows and index 1, rows 0 and
	 * 2 are cleared, and row 1's code and name become the selection.
	 */
	private void invalidateOthers(int index) {
		for (int i = 0; i < countrylist.size(); i++) {
			if (i != index) {
				countrylist.get(i).setIsChecked(false);
			} else {
				countrylist.get(i).setIsChecked(true);
				selectedCountryCode = countrylist.get(i).getCountryCode();
				selectedCountryName = countrylist.get(i).getName();
			}

		}

		notifyDataSetChanged();
	}
}
