package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ActivitySignUp;

/**
 * Tablet entry of {@link ActivitySignUp}.
 */
public class ActivityTabSignUp extends ActivitySignUp {
}
