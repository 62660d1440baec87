/*
 * Declares an empty class with no fields or methods yet.
 */
package normelix.tv2u.com.karaoke2u.models.home_drawer;

public class ChildDrawer {

}
