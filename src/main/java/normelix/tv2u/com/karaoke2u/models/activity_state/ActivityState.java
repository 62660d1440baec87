/*
 * Declares an empty class with no fields, methods or JSON mapping.
 */
package normelix.tv2u.com.karaoke2u.models.activity_state;

public class ActivityState {

}
