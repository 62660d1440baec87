package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PhotosDetailActivity;

/**
 * Tablet entry of {@link PhotosDetailActivity}.
 */
public class PhotosDetailTabActivity extends PhotosDetailActivity {
}
