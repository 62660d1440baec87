/*
 * An empty class with no fields or methods; instances hold nothing.
 */
package normelix.tv2u.com.karaoke2u.models.songs;

public class Songs {

}
