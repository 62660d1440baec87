/*
 * Tracks device location through the platform LocationManager and reverse-geocodes each fix into
 * address text. getInstance keeps one shared Gps and stores the given Context for it. getLocation
 * registers this object for network and/or GPS updates and seeds location from a last known fix,
 * after which onLocationChanged keeps it current. Each fix goes through setAddress, which stores
 * country, code, state, city and street in static fields that the getters return, so these read as
 * empty strings until a geocode succeeds. stopUsingGPS unregisters, letting a later getLocation
 * register again.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Gps implements LocationListener {

    /**
     * Minimum movement in metres between updates, passed as minDistance to each
     * requestLocationUpdates call.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    /**
     * Minimum interval between updates: 60000 ms, one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 60000;
    // flag for GPS status
    boolean isGPSEnabled = false;
    // flag for network status
    boolean isNetworkEnabled = false;
    // set once at least one provider is enabled
    boolean canGetLocation = false;
    /**
     * Latest fix; null until a last known location or an update arrives.
     */
    Location location; // location
    // set once location updates have been requested from a provider
    private boolean updatesRequested = false;
    protected LocationManager locationManager;
    /**
     * Static and start empty. setAddress overwrites them, but city is kept when the new address
     * has neither a locality nor a sub-admin area.
     */
    private static String country = "", countryCode = "", state = "", city = "", street = "";
    private static Gps gps;
    /**
     * Replaced on every getInstance call; read for the location service, the permission checks and
     * the Geocoder.
     */
    private static Context mContext;
    /**
     * Cached coordinates: 0.0 until a fix arrives, and kept from the previous fix while location
     * is null.
     */
    private double latitude;
    private double longitude;

    /**
     * Every call replaces the shared context, even when the instance already exists; the instance
     * is created on the first call.
     */
    public static Gps getInstance(Context context) {
        mContext = context;
        if (gps == null) gps = new Gps();
        return gps;
    }

    /**
     * Can get location boolean.
     *
     * @return the boolean
     */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;

        // These getters are called to copy the new fix into the cached fields that setAddress
        // reads; calling setAddress first would geocode the previous coordinates.
        getLatitude();
        getLongitude();

        setAddress();

    }

    /**
     * Gets latitude.
     *
     * @return the latitude
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    /**
     * Gets longitude.
     *
     * @return the longitude
     */
    public double getLongitude() {

        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle extras) {

    }

    /**
     * Stop using gps.
     */
    public void stopUsingGPS() {
        // Without ACCESS_FINE_LOCATION granted, nothing is removed and updatesRequested stays
        // true, so getLocation still returns early.
        if (locationManager != null && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(this);
            updatesRequested = false;
        }
    }

    /**
     * Gets location.
     */
    public void getLocation() {
        // Once updates have been requested, later calls return at once, even if providers have
        // changed since.
        if (locationManager != null && updatesRequested)
            return;
        try {

            // Looked up on every call that passes the early return, replacing any earlier manager.
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled, nothing is registered and canGetLocation keeps its
            // earlier value.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no location provider enabled
            } else {
                this.canGetLocation = true;
                // First get location from Network Provider
                if (isNetworkEnabled) {

                    // Network updates and the cached network fix are used only when
                    // ACCESS_FINE_LOCATION is granted; without it, this branch does nothing.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, Gps.this);
                        updatesRequested = true;

                        Log.d("Network", "Network");

                        if (locationManager != null) {
                            // The network provider's last known fix, if any, fills location and
                            // the coordinates at once, before any update arrives, and is geocoded.
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                                setAddress();
                            }
                        }
                    }

                }
                // if GPS Enabled get lat/long using GPS Services
                if (isGPSEnabled) {
                    // GPS is registered only when location is still null, so a last known network
                    // fix, or one kept from an earlier call, skips GPS entirely.
                    if (location == null) {

                            locationManager.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    MIN_TIME_BW_UPDATES,
                                    MIN_DISTANCE_CHANGE_FOR_UPDATES, Gps.this);

                        updatesRequested = true;
                        Log.d("GPS Enabled", "GPS Enabled");

                        if (locationManager != null) {
                            // Replaces location with the GPS provider's last known fix, which may
                            // be null.
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                                setAddress();

                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception in the steps above is printed and swallowed; fields set before it keep
            // their values.
            e.printStackTrace();
        }

    }

    private void setAddress() {

        // Locale.US gives English place names; getFromLocation blocks the calling thread while it
        // looks up at most one address.
        Geocoder geocoder = new Geocoder(mContext, Locale.US);
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            // Only the first result is read; an empty list leaves every address field unchanged.
            if (addressList.size() > 0) {
                country = addressList.get(0).getCountryName();
                countryCode = addressList.get(0).getCountryCode();
                state = addressList.get(0).getAdminArea();
                // City prefers the locality, then the sub-admin area; with neither, it keeps its
                // earlier value.
                if (addressList.get(0).getLocality() != null)
                    city = addressList.get(0).getLocality();
                else if (addressList.get(0).getSubAdminArea() != null)
                    city = addressList.get(0).getSubAdminArea();

                // When all three are non-empty, feature name F, thoroughfare T and sub-locality S
                // give "F, T, S".
                if (addressList.get(0).getFeatureName() != null && addressList.get(0).getFeatureName().length() > 0)
                    street = addressList.get(0).getFeatureName();
                if (addressList.get(0).getThoroughfare() != null && addressList.get(0).getThoroughfare().length() > 0)
                    street = street + ", " + addressList.get(0).getThoroughfare();
                if (addressList.get(0).getSubLocality() != null && addressList.get(0).getSubLocality().length() > 0)
                    street = street + ", " + addressList.get(0).getSubLocality();
            }

        } catch (IOException e) {
            // An IOException, such as when the geocoding service is unreachable, is printed, and
            // the fields stay as they were.
            e.printStackTrace();
        }

    }

    /**
     * Gets country.
     *
     * @return the country
     */
    public String getCountry() {
        return country;
    }

    /**
     * Gets country code.
     *
     * @return the country code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Gets street.
     *
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * Gets city.
     *
     * @return the city
     */
    public String getCity() {
        return city;
    }
}
