/*
 * Builds the country list from DIAL_CODES: each entry gives the ISO code and dial code, the
 * English name comes from Locale, and the flag comes from a reflective lookup in R.drawable.
 * getCountryFromSIM matches the SIM's ISO code against that list. Every call of getAllCountries
 * parses the string again and returns new objects, so callers may change their list freely.
 */
package normelix.tv2u.com.karaoke2u.CountryPicker;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import normelix.tv2u.com.karaoke2u.R;

/**
 * A country of the country picker: ISO code, English name, international dial code and flag
 * drawable ("flag_" + lower-case code, 0 where the app has none).
 */
public class Country {

    /**
     * ISO code and dial code of every country offered, comma separated.
     */
    private static final String DIAL_CODES = "AF+93,AL+355,DZ+213,AS+1684,AD+376,AO+244,AI+1264,AG+1268,AR+54,AM+374,"
            + "AW+297,AU+61,AT+43,AZ+994,BS+1242,BH+973,BD+880,BB+1246,BY+375,BE+32,BZ+501,BJ+229,BM+1441,BT+975,"
            + "BO+591,BA+387,BW+267,BR+55,BN+673,BG+359,BF+226,BI+257,KH+855,CM+237,CA+1,CV+238,KY+1345,CF+236,"
            + "TD+235,CL+56,CN+86,CO+57,KM+269,CG+242,CD+243,CK+682,CR+506,CI+225,HR+385,CU+53,CY+357,CZ+420,"
            + "DK+45,DJ+253,DM+1767,DO+1809,EC+593,EG+20,SV+503,GQ+240,ER+291,EE+372,ET+251,FJ+679,FI+358,FR+33,"
            + "GF+594,PF+689,GA+241,GM+220,GE+995,DE+49,GH+233,GI+350,GR+30,GL+299,GD+1473,GP+590,GU+1671,GT+502,"
            + "GN+224,GW+245,GY+592,HT+509,HN+504,HK+852,HU+36,IS+354,IN+91,ID+62,IR+98,IQ+964,IE+353,IL+972,"
            + "IT+39,JM+1876,JP+81,JO+962,KZ+7,KE+254,KI+686,KP+850,KR+82,KW+965,KG+996,LA+856,LV+371,LB+961,"
            + "LS+266,LR+231,LY+218,LI+423,LT+370,LU+352,MO+853,MK+389,MG+261,MW+265,MY+60,MV+960,ML+223,MT+356,"
            + "MH+692,MQ+596,MR+222,MU+230,MX+52,FM+691,MD+373,MC+377,MN+976,ME+382,MS+1664,MA+212,MZ+258,MM+95,"
            + "NA+264,NR+674,NP+977,NL+31,NC+687,NZ+64,NI+505,NE+227,NG+234,NO+47,OM+968,PK+92,PW+680,PS+970,"
            + "PA+507,PG+675,PY+595,PE+51,PH+63,PL+48,PT+351,PR+1787,QA+974,RE+262,RO+40,RU+7,RW+250,KN+1869,"
            + "LC+1758,VC+1784,WS+685,SM+378,ST+239,SA+966,SN+221,RS+381,SC+248,SL+232,SG+65,SK+421,SI+386,"
            + "SB+677,SO+252,ZA+27,SS+211,ES+34,LK+94,SD+249,SR+597,SZ+268,SE+46,CH+41,SY+963,TW+886,TJ+992,"
            + "TZ+255,TH+66,TL+670,TG+228,TO+676,TT+1868,TN+216,TR+90,TM+993,TC+1649,TV+688,UG+256,UA+380,"
            + "AE+971,GB+44,US+1,UY+598,UZ+998,VU+678,VE+58,VN+84,VG+1284,VI+1340,YE+967,ZM+260,ZW+263";

    /**
     * Two-letter upper-case code as written in DIAL_CODES.
     */
    private String code;
    private String name;
    /**
     * Keeps the leading +, e.g. +93.
     */
    private String dialCode;
    /**
     * Drawable resource id, or 0 when R.drawable has no matching field.
     */
    private int flag;

    public Country(String code, String name, String dialCode, int flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public int getFlag() {
        return flag;
    }

    public static List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        for (String entry : DIAL_CODES.split(",")) {
            // Every entry starts with a two-letter code, so AF+93 splits into AF and +93;
            // everything after the first two characters is the dial code.
            String code = entry.substring(0, 2);
            // The display name comes from the platform's locale data, in English whatever the
            // device language.
            countries.add(new Country(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH),
                    entry.substring(2), getFlagResID(code)));
        }
        return countries;
    }

    /**
     * The country of the SIM card, or null when there is none or it is not in the list.
     */
    public static Country getCountryFromSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service is treated like an absent SIM.
        String iso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        if (iso == null || iso.isEmpty()) {
            return null;
        }
        for (Country country : getAllCountries()) {
            // Case is ignored, so a lower-case ISO such as af matches AF; the first match in list
            // order is returned.
            if (country.getCode().equalsIgnoreCase(iso)) {
                return country;
            }
        }
        return null;
    }

    private static int getFlagResID(String code) {
        try {
            // Looks up a field named like flag_af. Locale.ENGLISH keeps the lower-casing from
            // changing letters under other default locales, such as the dotless i of Turkish.
            return R.drawable.class.getField("flag_" + code.toLowerCase(Locale.ENGLISH)).getInt(null);
        } catch (Exception e) {
            // Any failure of the lookup, such as a missing field, gives 0.
            return 0;
        }
    }
}
