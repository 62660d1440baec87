package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.FeedBackActivity;

/**
 * Tablet entry of {@link FeedBackActivity}.
 */
public class FeedBackTabActivity extends FeedBackActivity {
}
