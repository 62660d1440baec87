/*
 * Being Parcelable, implementations must also write themselves to and recreate themselves from a
 * Parcel; the fragment and tag describe the overlay to place.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Shows a club or player profile over the current screen. It travels to the profile fragments in
 * their arguments under "listener", hence Parcelable.
 */
public interface ClubProfileListener extends Parcelable {
    void setOverlayClubProfileFragment(Fragment fragment, String tag);
}
