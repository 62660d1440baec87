/*
 * Serializable but declares no fields, so instances carry no data.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_detail;

import java.io.Serializable;

public class Program implements Serializable {

}
