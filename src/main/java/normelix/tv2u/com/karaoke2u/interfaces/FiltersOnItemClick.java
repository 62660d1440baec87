/*
 * Delivers a single name and id pair for each pick from the sheet.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Receives the name and id chosen in a filter bottom sheet; "all", "all" means no filter.
 */
public interface FiltersOnItemClick {
    void filterclub(String name, String id);
}
