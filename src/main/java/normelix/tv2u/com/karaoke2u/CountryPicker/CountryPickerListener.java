/*
 * Callback that receives a chosen country's name, code, dial code and flag drawable.
 */
package normelix.tv2u.com.karaoke2u.CountryPicker;

public interface CountryPickerListener {

    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);

}
