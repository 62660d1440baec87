package com.google.android.exoplayer2;

/**
 * This event Called from @AkamaiTokenManager.java
 */

public interface PlayerStreamCallBack {

    /**
     * Invoked when the same tokenized url is produced three times in a row.
     */
    void callBackStreamUrl();

}
