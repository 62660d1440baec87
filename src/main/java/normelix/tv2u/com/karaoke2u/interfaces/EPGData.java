/*
 * Channels are addressed by position, and programs by channel position plus program position, so
 * both indexes must stay within getChannelCount and that channel's program list.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

/**
 * Guide data by channel and program index.
 */
public interface EPGData {
    Item getChannel(int index);

    List<Programs> getProgramsList(int channelIndex);

    Programs getProgram(int channelIndex, int programIndex);

    int getChannelCount();

    boolean hasData();

    int findCurrentProgram(int channelIndex);

    List<Item> getChannels();

    void filterChannel();
}
