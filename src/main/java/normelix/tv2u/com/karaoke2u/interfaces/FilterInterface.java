/*
 * The whole chosen list arrives in one call to Applyfilter, not one filter at a time.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.live_tab.FiltersList;

/**
 * Receives the filters chosen in the filter screen.
 */
public interface FilterInterface {
    void Applyfilter(List<FiltersList> filtersList);
}
