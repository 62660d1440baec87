/*
 * Keeps subscription state in the default SharedPreferences and answers queries from it.
 * Active-subscription models from the server are turned into Subscription objects, which may also
 * set the ad-hide flag. That list is saved as JSON on a background thread, then read back and
 * searched by vendor ID. A boolean subscription flag, the active matches and the package list each
 * live under their own key and have static save and read helpers. Every read re-parses the stored
 * JSON with Gson and returns an empty list when the key is absent or parsing throws.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveMatch;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscription;
import normelix.tv2u.com.karaoke2u.models.available_packages.Package;
import normelix.tv2u.com.karaoke2u.models.sign_in.Subscription;

public class SubscriptionMaster {
    /**
     * Used for the vendor-home check and for reading the stored list; the other methods fetch the
     * preferences again from a Context.
     */
    private Context mContext;
    /**
     * Only getSubscriptionsfromActiveModel writes through this cached instance.
     */
    private SharedPreferences mPreferences;

    public SubscriptionMaster(Context ctx) {
        this.mContext = ctx;
        this.mPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * True when the stored list has an entry that matches under the lookup rules below, which in
     * vendor-home mode include the vendor "0" fallback.
     */
    public boolean isUserSubscribe(String vendorID) {
        boolean is_user = false;
        Subscription subscription = getSubscriptionByVendorID(vendorID, mContext);
        if (subscription != null) {
            is_user = true;
        }
        return is_user;
    }

    /**
     * Null entries are skipped, and a null or empty input returns an empty list without touching
     * the ad flag; the result is not saved here.
     */
    public List<Subscription> getSubscriptionsfromActiveModel(List<ActiveSubscription> subscriptions) {
        List<Subscription> datalist = new ArrayList<>();
        if (subscriptions != null && subscriptions.size() > 0) {
            for (ActiveSubscription model : subscriptions) {
                if (model != null) {
                    Subscription subscription = new Subscription(model.getVendorID(), model.getID(), model.getPackageID()
                            , model.getTitle(), model.isTvodEnable(), model.isSvodEnable(), model.isRadioSubscribed(), model.isChannelSubscribed());
                    datalist.add(subscription);
                }
                // Any non-trial subscription hides ads
                if (model != null && !model.getType().equalsIgnoreCase("trial")) {
                    SharedPreferences.Editor editor = this.mPreferences.edit();
                    editor.putBoolean(Utility.isadshide, true);
                    editor.apply();
                }
            }
        }
        return datalist;
    }

    /**
     * Returns at once and serializes on the thread pool, so a getSubscriptions call made right
     * after may still see the old JSON. The list is read when the task runs, not when this method
     * is called, and any exception is swallowed, which leaves the previous value stored.
     */
    public void saveSubscription(final List<Subscription> subscriptions) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(subscriptions);
                    editor.putString(Utility.SUBSCRIPTION_ALL, json);
                    editor.apply();
                } catch (Exception e) {
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns whatever Gson parses from the stored JSON; with no key, a null value or a parse
     * error it returns the empty list created here.
     */
    public List<Subscription> getSubscriptions(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<Subscription> data = new ArrayList<>();
        if (prefs.contains(Utility.SUBSCRIPTION_ALL)) {
            String jsonUserData2 = prefs.getString(Utility.SUBSCRIPTION_ALL, null);
            if (jsonUserData2 != null) {
                try {
                    Type type = new TypeToken<List<Subscription>>() {
                    }.getType();
                    data = new Gson().fromJson(jsonUserData2, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Returns the first entry in list order that matches, and null for a null vendorID or list.
     * Any exception inside the loop is caught and also gives null.
     */
    public Subscription getSubscriptionByVendorID(String vendorID, List<Subscription> subscriptions) {
        try {
            if (vendorID == null || subscriptions == null) {
                return null;
            }
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getVendorID().equals(vendorID)) {
                    return subscriptions.get(i);
                }
                else if (Utility.isVendorHome(mContext) && subscriptions.get(i).getVendorID().equals("0")) {
                    return subscriptions.get(i);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public Subscription getSubscriptionByVendorID(String vendorID, Context context) {
        return getSubscriptionByVendorID(vendorID, getSubscriptions(context));
    }

    /**
     * The answer comes from one of two sources: the stored subscription list in vendor-home mode,
     * otherwise the boolean written by the static saveSubscription, which defaults to false.
     */
    public boolean isUserSubscribe() {
        boolean is_user = false;
        if (Utility.isVendorHome(mContext)) {
            // In vendor-home mode the boolean flag is never consulted.
            return is_user = isUserSubscribe("0");
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (prefs.contains(Utility.SUBSCRIPTION)) {
            is_user = prefs.getBoolean(Utility.SUBSCRIPTION, false);
        }
        return is_user;
    }

    /**
     * Writes a different key from the list-based saveSubscription overload, and does so at once on
     * the caller's thread.
     */
    public static void saveSubscription(boolean is_subscribe, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(Utility.SUBSCRIPTION, is_subscribe);
        editor.apply();
    }

    /**
     * Replaces the whole stored match list on the caller's thread; getActiveMatches and the
     * isMatchActive methods read it back.
     */
    public static void saveActiveMatches(Context ctx, List<ActiveMatch> matches) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        Gson gson = new Gson();
        String json = gson.toJson(matches);
        editor.putString(Utility.SUBSCRIPTIONACTIVEMATCHES, json);
        editor.apply();
    }

    /**
     * Replaces the whole stored package list, which getActivePackages later parses.
     */
    public static void savePackageList(Context ctx, List<Package> matches) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        Gson gson = new Gson();
        String json = gson.toJson(matches);
        editor.putString(Utility.SUBSCRIPTIONPACKAGES, json);
        editor.apply();
    }

    /**
     * Uses the same fallback as getSubscriptions: an empty list when the key is missing, the value
     * is null or parsing throws.
     */
    public static List<Package> getActivePackages(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<Package> data = new ArrayList<>();
        if (prefs.contains(Utility.SUBSCRIPTIONPACKAGES)) {
            String jsonUserData2 = prefs.getString(Utility.SUBSCRIPTIONPACKAGES, null);
            if (jsonUserData2 != null) {
                try {
                    Type type = new TypeToken<List<Package>>() {
                    }.getType();
                    data = new Gson().fromJson(jsonUserData2, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Each call re-parses the stored JSON, so the lookups below pay that cost on every query.
     */
    public static List<ActiveMatch> getActiveMatches(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<ActiveMatch> data = new ArrayList<>();
        if (prefs.contains(Utility.SUBSCRIPTIONACTIVEMATCHES)) {
            String jsonUserData2 = prefs.getString(Utility.SUBSCRIPTIONACTIVEMATCHES, null);
            if (jsonUserData2 != null) {
                try {
                    Type type = new TypeToken<List<ActiveMatch>>() {
                    }.getType();
                    data = new Gson().fromJson(jsonUserData2, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Compares IDs ignoring case, so a stored "M12" matches a query for "m12". matchid must be
     * non-null because it is the receiver of the comparison.
     */
    public static boolean isMatchActive(Context ctx, String matchid) {
        List<ActiveMatch> active_matches = getActiveMatches(ctx);
        // The null check covers Gson returning null for stored JSON that holds null.
        if (active_matches != null && active_matches.size() > 0) {
            for (int i = 0; i < active_matches.size(); i++) {
                if (matchid.equalsIgnoreCase(active_matches.get(i).getMatchID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search as isMatchActive, but returns the matching entry itself, or null when none
     * matches.
     */
    public static ActiveMatch isMatchActiveObject(Context ctx, String matchid) {
        List<ActiveMatch> active_matches = getActiveMatches(ctx);
        if (active_matches != null && active_matches.size() > 0) {
            for (int i = 0; i < active_matches.size(); i++) {
                if (matchid.equalsIgnoreCase(active_matches.get(i).getMatchID())) {
                    return active_matches.get(i);
                }
            }
        }
        return null;
    }

}
