/*
 * In-memory guide data built from a list of channel items and a list of categories. The
 * constructor copies both lists into its own lists, and all lookups then read epgData by channel
 * index and program index. findCurrentProgram compares each program of a channel with the current
 * system time to choose the program to show first.
 */
package normelix.tv2u.com.karaoke2u.models;

import com.google.common.collect.Lists;

import java.util.List;

import normelix.tv2u.com.karaoke2u.interfaces.EPGData;
import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

public class EPGDataImpl implements EPGData {

    private List<Item> orignalData = Lists.newArrayList();
    private List<Item> epgData = Lists.newArrayList();
    private List<Category> filterList = Lists.newArrayList();

    /**
     * addAll copies the element references into lists owned by this object, so later adding or
     * removing items in the caller's lists does not change them.
     */
    public EPGDataImpl(List<Item> channels, List<Category> category) {
        epgData.clear();
        epgData.addAll(channels);
        orignalData.clear();
        orignalData.addAll(channels);
        filterList.clear();
        filterList.addAll(category);
    }

    @Override
    public Item getChannel(int index) {
        // Returns null when the index is at or past the end, e.g. index 5 with 5 channels.
        // Negative indexes still reach get.
        if (epgData == null || epgData.size() <= index)
            return null;
        return epgData.get(index);
    }

    @Override
    public List<Programs> getProgramsList(int channelindex) {
        // Only checks that some channel exists, so an out-of-range channel index still reaches
        // get.
        if (epgData != null && epgData.size() > 0)
            return epgData.get(channelindex).getPrograms();
        else return null;
    }

    @Override
    public Programs getProgram(int channelIndex, int programIndex) {
        if (epgData != null && epgData.size() > 0)
            return epgData.get(channelIndex).getPrograms().get(programIndex);
        else return null;
    }

    @Override
    public int getChannelCount() {
        if (epgData == null)
            return 0;
        return epgData.size();
    }

    @Override
    public boolean hasData() {
        if (epgData == null)
            return false;
        return !epgData.isEmpty();
    }

    @Override
    public int findCurrentProgram(final int channelIndex) {

        // Taken once, so every program of the channel is compared with the same instant.
        long currentTime = System.currentTimeMillis();
        // Returns -1 with no channels. It returns the index of the first program whose isCurrent
        // is true, and 0 if none matches. With programs A, B, C and only B current, the result is
        // 1.
        if (epgData.size() > 0) {
            for (int i = 0; i < epgData.get(channelIndex).getPrograms().size(); ++i) {
                boolean currentProgram = epgData.get(channelIndex).getPrograms().get(i).isCurrent(currentTime);
                if (currentProgram)
                    return i;
            }
        } else return -1;
        return 0;

    }

    @Override
    public List<Item> getChannels() {
        // Returns the internal list itself, so changes a caller makes to it change this object's
        // channels.
        return epgData;
    }

    @Override
    public void filterChannel() {
    }


}
