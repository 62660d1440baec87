/*
 * Declares a class with no members; Gson mapping into it reads nothing.
 */
package normelix.tv2u.com.karaoke2u.models.otp_verify_new;

public class Data {

}
