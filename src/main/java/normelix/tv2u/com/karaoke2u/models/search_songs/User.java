/*
 * Declares no members, so Gson parsing into it keeps no data.
 */
package normelix.tv2u.com.karaoke2u.models.search_songs;

public class User {

}
