/*
 * Each overlay control has its own method, all without arguments, so the implementer reads any
 * state it needs itself. Play and pause are separate calls rather than one toggle, while
 * orientation uses a single toggle.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * The buttons of the overlay shown over the live player.
 */
public interface OverlayClickListener {
    void onBackPress();

    void onGallaryPress();

    void onCatchUpPress();

    void onChannelPress();

    void onEpgPress();

    void onPinIconPress();

    void onChromeCastPress();

    void onPlayPressed();

    void onPausePressed();

    void onForwardPressed();

    void onPrevoiusPressed();

    void onToggleScreenOrientationPress();

    void onAbrSettingsPress();

    void onInfoPressed();

    void onLayoutClicked();

    void onSettingPress();
}
