/*
 * Empty class with no fields or methods; only its type is available to carry meaning.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class UpdateFavouritesData {
}
