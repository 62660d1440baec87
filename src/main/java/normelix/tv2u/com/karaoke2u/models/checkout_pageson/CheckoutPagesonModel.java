/*
 * Declares an empty model class that holds no state and defines no behaviour.
 */
package normelix.tv2u.com.karaoke2u.models.checkout_pageson;

public class CheckoutPagesonModel {

}
