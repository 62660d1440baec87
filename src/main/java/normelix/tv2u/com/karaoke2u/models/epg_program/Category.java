/*
 * Declares an empty class that only marks itself Serializable for Java serialization.
 */
package normelix.tv2u.com.karaoke2u.models.epg_program;

import java.io.Serializable;

public class Category implements Serializable {

}
