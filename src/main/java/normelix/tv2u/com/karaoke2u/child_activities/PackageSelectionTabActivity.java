package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PackageSelectionActivityNew;

/**
 * Tablet entry of {@link PackageSelectionActivityNew}.
 */
public class PackageSelectionTabActivity extends PackageSelectionActivityNew {
}
