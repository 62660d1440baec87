/*
 * Holds one callback, implemented by the host and invoked by the banner.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Lets a banner fragment ask its host activity to switch to the named tab.
 */
public interface BannerValueSend {
    void callBackResponse(String value);
}
