/*
 * Declares no members, so parsing JSON into it keeps nothing.
 */
package normelix.tv2u.com.karaoke2u.models.telco_payment;

public class TelcoPaymentModel {

}
