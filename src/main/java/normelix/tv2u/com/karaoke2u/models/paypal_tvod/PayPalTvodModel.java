/*
 * Declares a class with no fields or methods; it carries no data.
 */
package normelix.tv2u.com.karaoke2u.models.paypal_tvod;

public class PayPalTvodModel {

}
