/*
 * Builds an HS256-signed JWT for a channel whose JSON payload holds the channel ID, a fixed device
 * type and an expiry ten seconds from now, in whole seconds.
 */
package com.google.android.exoplayer2.source.hls;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AESKeyGenerator {

    public static String getToken(String channelId) throws UnsupportedEncodingException {
        // With a clock of 1,000,000,500 ms this gives 1,000,010,500 ms, and integer division gives
        // an expiry of 1,000,010 s.
        long expiryTime = System.currentTimeMillis() + (10000);
        long expiryTimeSeconds = expiryTime / 1000;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("Expiry", String.valueOf(expiryTimeSeconds));
            jSONObject.put("ChannelID", channelId);
            jSONObject.put("Device", "mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String token = Jwts.builder().setPayload(jSONObject.toString()).signWith(SignatureAlgorithm.HS256, "REPLACE_WITH_32_BYTE_SIGNING_KEY".getBytes("UTF-8")).compact();
        return token;
    }
}
