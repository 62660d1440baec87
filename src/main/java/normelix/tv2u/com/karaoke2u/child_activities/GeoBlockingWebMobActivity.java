package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.GeoBlockingWebActivity;

/**
 * Phone entry of {@link GeoBlockingWebActivity}.
 */
public class GeoBlockingWebMobActivity extends GeoBlockingWebActivity {
}
