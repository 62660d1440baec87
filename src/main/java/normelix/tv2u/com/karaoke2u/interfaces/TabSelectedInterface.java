/*
 * The tab is named by a plain string, which the implementer matches.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Switches to the tab with the given name, for example "home", "live" or "vod".
 */
public interface TabSelectedInterface {
    void tabSelectedInterface(String tab);
}
