/*
 * Declares no members, so any JSON parsed into it is dropped.
 */
package normelix.tv2u.com.karaoke2u.models.single_channel_catch_up;

public class ChannelCatchUpModel {

}
