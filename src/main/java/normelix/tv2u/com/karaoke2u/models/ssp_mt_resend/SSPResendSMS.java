/*
 * Declares no members, so JSON mapped onto it is ignored entirely.
 */
package normelix.tv2u.com.karaoke2u.models.ssp_mt_resend;

public class SSPResendSMS {

}
