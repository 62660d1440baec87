/*
 * One no-argument callback, fired after the group team table refresh.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Told when the group team table has been refreshed, so the implementer can reload its own data.
 */
public interface CallbackGroupteamsApi {
    void callBackResponse();
}
