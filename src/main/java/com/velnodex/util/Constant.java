/*
 * Holds the library's user agent, log tag and transport error codes. HttpResponse.isSuccess and
 * TransferDetails.isError both compare against NONE.
 */
package com.velnodex.util;

/**
 * Constants shared by the utility classes: the log tag, the default user agent and the transport
 * error codes reported in an HttpResponse.
 */
public final class Constant {

    public static final String USER_AGENT = "VelnodexSDK/1.0 (Android)";

    private static final String LOG_TAG = "Velnodex";

    /** Transport failures; NONE (0) when the request reached the server. */
    public enum ResponseErrorCode {
        NONE(0),
        /**
         * Failures carry negative values, so their sign alone sets them apart from NONE's 0.
         */
        ERR_CONNECTION_FAILED(-1),
        ERR_READ_TIMEOUT(-2),
        ERR_UNRESOLVABLE_HOST(-3),
        ERR_MALFORMED_URL(-4);

        private final int mValue;

        ResponseErrorCode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private Constant() {
    }

    public static String getLogTag() {
        return LOG_TAG;
    }
}
