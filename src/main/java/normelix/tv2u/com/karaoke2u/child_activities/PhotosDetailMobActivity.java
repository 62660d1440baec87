package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PhotosDetailActivity;

/**
 * Phone entry of {@link PhotosDetailActivity}.
 */
public class PhotosDetailMobActivity extends PhotosDetailActivity {
}
