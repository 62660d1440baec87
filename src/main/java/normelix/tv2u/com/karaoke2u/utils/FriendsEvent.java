/*
 * Empty class with no fields or methods; instances carry no data.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class FriendsEvent {

}
