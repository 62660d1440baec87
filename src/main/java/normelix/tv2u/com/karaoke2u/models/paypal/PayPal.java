/*
 * A class with no fields or methods, so it carries no data.
 */
package normelix.tv2u.com.karaoke2u.models.paypal;

public class PayPal {

}
