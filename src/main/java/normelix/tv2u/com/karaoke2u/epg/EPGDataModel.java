/*
 * Holds EPG channel items and a category list, and serves lookups by channel index and then by
 * program index within that channel; every reader works on epgData.
 */
package normelix.tv2u.com.karaoke2u.epg;

import com.google.common.collect.Lists;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

public class EPGDataModel {
    private List<Item> orignalData = Lists.newArrayList();
    private List<Item> epgData = Lists.newArrayList();
    private List<Category> filterList = Lists.newArrayList();

    /**
     * Copies the elements into the model's own lists, so later changes to the caller's lists don't
     * reach it, though the Item objects are shared.
     */
    public EPGDataModel(List<Item> epgData, List<Category> filterData) {
        this.epgData.clear();
        this.epgData.addAll(epgData);
        this.orignalData.clear();
        this.orignalData.addAll(epgData);
        this.filterList.clear();
        this.filterList.addAll(filterData);
    }

    public void filterChannel()
    {

    }

    public Item getChannel(int channel)
    {
        // A too-high index gives null, but a negative one still throws.
        if (epgData == null || epgData.size() <= channel) return null;

        return epgData.get(channel);
    }

    public List<Programs> getProgramsList(int channel)
    {
        // Only emptiness is checked, so channel must be a valid index.
        if (epgData != null && epgData.size() > 0)
        {
            return epgData.get(channel).getPrograms();
        }
        return null;
    }

    public Programs getProgram(int channel, int program)
    {
        if (epgData != null && epgData.size() > 0)
        {
            return epgData.get(channel).getPrograms().get(program);
        }
        return null;
    }

    public int getChannelCount() {
        if (epgData == null) return 0;

        return epgData.size();
    }

    public boolean hasData() {
        if (epgData == null) return false;
        return !epgData.isEmpty();
    }

    /**
     * Returns the first program whose isCurrent matches now, 0 if none does, -1 with no channels;
     * e.g. if the second of three programs is airing, it returns 1.
     */
    public int findCurrentProgram(int channel) {
        final long time = System.currentTimeMillis();

        if (epgData.size() > 0) {
            for (int i = 0; i < epgData.get(channel).getPrograms().size(); i++) {
                if (epgData.get(channel).getPrograms().get(i).isCurrent(time)) {
                    return i;
                }
            }
            return 0;
        }

        return -1;
    }

    public List<Item> getChannels() {
        // Returns the live list, so caller edits change the model.
        return epgData;
    }
}
