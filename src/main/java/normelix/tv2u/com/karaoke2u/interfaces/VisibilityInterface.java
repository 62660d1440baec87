/*
 * Two no-argument calls, one for each change of visibility.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Told when the implementer's page is shown or hidden inside its parent pager.
 */
public interface VisibilityInterface {
    void isShow();

    void isHide();
}
