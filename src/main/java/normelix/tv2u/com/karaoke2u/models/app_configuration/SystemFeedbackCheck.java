/*
 * Declares an empty class; it holds no data and defines no behaviour.
 */
package normelix.tv2u.com.karaoke2u.models.app_configuration;

public class SystemFeedbackCheck {

}
