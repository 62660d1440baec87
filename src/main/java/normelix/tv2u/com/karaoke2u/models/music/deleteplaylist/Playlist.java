/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package normelix.tv2u.com.karaoke2u.models.music.deleteplaylist;

public class Playlist {

}
