/*
 * Holds a response code and a message that the constructor sets; only the message has a getter,
 * and the package-private code field can be reached only from this package.
 */
package normelix.tv2u.com.karaoke2u.utils;

/**
 * Outcome of an in-app billing operation: a response code and a message.
 */
public class IabResult {

    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
