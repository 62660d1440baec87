package normelix.tv2u.com.karaoke2u.child_activities;

import normelix.tv2u.com.karaoke2u.activities.HelpCategories;

/**
 * Tablet entry of {@link HelpCategories}.
 */
public class HelpTabCategories extends HelpCategories {
}
