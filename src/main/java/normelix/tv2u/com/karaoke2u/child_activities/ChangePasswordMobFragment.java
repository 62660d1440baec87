package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.fragments.ChangePasswordFragment;

/**
 * Phone entry of {@link ChangePasswordFragment}.
 */
public class ChangePasswordMobFragment extends ChangePasswordFragment {
}
