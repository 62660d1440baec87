package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.WebViewsActivity;

/**
 * Phone entry of {@link WebViewsActivity}.
 */
public class WebViewsMobActivity extends WebViewsActivity {
}
