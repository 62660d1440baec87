package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.PackageSelectionActivityNew;

/**
 * Phone entry of {@link PackageSelectionActivityNew}.
 */
public class PackageSelectionMobActivity extends PackageSelectionActivityNew {
}
