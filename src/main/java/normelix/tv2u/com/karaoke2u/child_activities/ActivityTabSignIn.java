package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ActivitySignIn;

/**
 * Tablet entry of {@link ActivitySignIn}.
 */
public class ActivityTabSignIn extends ActivitySignIn {
}
