package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PhotosSlideActivity;

/**
 * Phone entry of {@link PhotosSlideActivity}.
 */
public class PhotosSlideMobActivity extends PhotosSlideActivity {
}
