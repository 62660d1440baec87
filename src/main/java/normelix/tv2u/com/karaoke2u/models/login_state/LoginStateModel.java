/*
 * Declares an empty class carrying no fields or methods.
 */
package normelix.tv2u.com.karaoke2u.models.login_state;

public class LoginStateModel {

}
