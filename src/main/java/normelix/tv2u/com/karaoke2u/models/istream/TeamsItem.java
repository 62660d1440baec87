/*
 * Declares an empty class holding no fields or methods.
 */
package normelix.tv2u.com.karaoke2u.models.istream;

public class TeamsItem {

}
