/*
 * Exercises the shared AkamaiTokenManager instance. With no token a url comes back unchanged; once
 * a token is set, it replaces any query on each url; and a repeated url reaches the listener.
 */
package com.google.android.exoplayer2;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AkamaiTokenManagerTest {

    @Test
    public void tokenizesUrlsAndReportsARepeatedUrl() {
        AkamaiTokenManager.getInstance().setAkamaiTokenManager(null);
        AkamaiTokenManager manager = AkamaiTokenManager.getInstance();
        String plain = "http://127.0.0.1/live/ch1/index.m3u8?old=1";
        assertEquals(plain, manager.getEncodedUrlIfAkamaiEnable(plain));

        final int[] repeats = {0};
        manager.setListerner(() -> repeats[0]++);
        manager.setAkamaiToken("?hdnts=exp=1700000000~hmac=ab12");
        assertEquals("http://127.0.0.1/live/ch1/index.m3u8?hdnts=exp=1700000000~hmac=ab12", manager.getEncodedUrlIfAkamaiEnable(plain));
        // The old query, even an earlier token, is dropped before the new token is appended.
        assertEquals("http://127.0.0.1/live/ch1/seg7.ts?hdnts=exp=1700000000~hmac=ab12",
                manager.getEncodedUrlIfAkamaiEnable("http://127.0.0.1/live/ch1/seg7.ts?hdnts=old"));
        assertEquals(0, repeats[0]);

        // The same tokenized url three times in a row tells the listener once.
        for (int i = 0; i < 3; i++) {
            // Three identical calls in a row must raise the listener count by exactly one.
            manager.getEncodedUrlIfAkamaiEnable("http://127.0.0.1/live/ch1/seg8.ts");
        }
        assertEquals(1, repeats[0]);
    }
}
