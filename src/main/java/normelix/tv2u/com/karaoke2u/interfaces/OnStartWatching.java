/*
 * Each choice is a separate no-argument method, so implementers must handle all three.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * The three choices of the Smartfren auto-detect dialog.
 */
public interface OnStartWatching {
    void onStartWatchingClick();

    void onTermAndConditionClick();

    void callLoginScreen();
}
