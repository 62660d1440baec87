package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HelpCategories;

/**
 * Phone entry of {@link HelpCategories}.
 */
public class HelpMobCategories extends HelpCategories {
}
