package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.ActivitySignUp;

/**
 * Phone entry of {@link ActivitySignUp}.
 */
public class ActivityMobSignUp extends ActivitySignUp {
}
