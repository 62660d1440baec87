/*
 * In the sign-up fragments, onFailure repeats the same request and goDefault reads the response
 * body.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Passed to Utility.isFailure with a response code: onFailure is called when the request should be
 * retried, goDefault when the response is to be handled as it is.
 */
public interface DynamicAPIHandler {
    void onFailure();

    void goDefault();
}
