package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.WebViewsActivity;

/**
 * Tablet entry of {@link WebViewsActivity}.
 */
public class WebViewsTabActivity extends WebViewsActivity {
}
