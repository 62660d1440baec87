/*
 * Declares no members, so parsing into it keeps no data.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_epg;

public class SingleChannelEpgModel {

}
