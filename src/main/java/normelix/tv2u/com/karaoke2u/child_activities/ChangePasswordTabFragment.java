package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.fragments.ChangePasswordFragment;

/**
 * Tablet entry of {@link ChangePasswordFragment}.
 */
public class ChangePasswordTabFragment extends ChangePasswordFragment {
}
