/*
 * Declares a single callback with no arguments and no result.
 */
package normelix.tv2u.com.karaoke2u.custom;

/**
 * Asked to reload the seasons for the season picker.
 */
public interface SeasonOnItemClick {
    void updateseason();
}
