/*
 * SignupFragment implements it to re-apply its translated texts.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Called when labels must be re-read, for example after the language or the login changed.
 */
public interface LabelUpdate {
    void labelUpdate();
}
