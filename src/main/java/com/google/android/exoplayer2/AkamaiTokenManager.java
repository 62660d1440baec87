/*
 * Holds one shared token that, once set, turns on rewriting of stream URLs: the query after .m3u8
 * or .ts is cut off and the token is appended. Each rewritten URL goes to checkUrl, which counts
 * back-to-back repeats and calls the registered PlayerStreamCallBack on the third identical URL,
 * so setListerner must be called before any rewrite.
 */
package com.google.android.exoplayer2;

public class AkamaiTokenManager {
    private boolean akamaiEnable = false;
    private String akamaiToken;
    private static AkamaiTokenManager akamaiTokenManager;
    private AkamaiTokenManager(){

    }

    public boolean isAkamaiEnable() {
        return akamaiEnable;
    }

    public void setAkamaiEnable(boolean akamaiEnable) {
        this.akamaiEnable = akamaiEnable;
    }

    /**
     * Creates the shared instance on first use and returns that same one afterwards.
     */
    public static AkamaiTokenManager getInstance(){
        akamaiTokenManager = akamaiTokenManager == null ?
                new AkamaiTokenManager() : akamaiTokenManager;
        return akamaiTokenManager;
    }
    PlayerStreamCallBack playerStreamCallBack;
    public void setListerner(PlayerStreamCallBack listerner){
        this.playerStreamCallBack = listerner;
    }
    public String getAkamaiToken() {
        return akamaiToken;
    }

    public void setAkamaiTokenManager(AkamaiTokenManager akamaiTokenManager) {
        AkamaiTokenManager.akamaiTokenManager = akamaiTokenManager;
    }

    /**
     * A null token is ignored and leaves the old token and flag as they were.
     */
    public void setAkamaiToken(String akamaiToken) {
        if (akamaiToken != null) {
            this.akamaiToken = akamaiToken;
            setAkamaiEnable(true);
        }
    }

    /**
     * With token T, "a/b.m3u8?x=1" becomes "a/b.m3u8T". When disabled, the URL comes back
     * unchanged and is not counted.
     */
    public String getEncodedUrlIfAkamaiEnable(String url){
        if (isAkamaiEnable()) {
            if (url.contains(".m3u8?")) {
                url = url.substring(0, url.indexOf(".m3u8?")) + ".m3u8";
            }

            if (url.contains(".ts?")) {
                url = url.substring(0, url.indexOf(".ts?")) + ".ts";
            }

            url = url + akamaiToken;

            checkUrl(url);

        }

        return url;
    }
    private String streamUrl = "";
    private int checkCount = 0;
    // Notifies the listener when the same URL keeps being requested repeatedly.
    public void checkUrl(String currentUrl) {

        // A differing URL is not stored but clears the state, so the next call starts a new run
        // from its own URL.
        if (streamUrl != null && streamUrl.length() == 0) {
            streamUrl = currentUrl;
            checkCount = 0;
        }else if(streamUrl!=null && streamUrl.equalsIgnoreCase(currentUrl)){
            checkCount++;
        }else {
            streamUrl = "";
            checkCount = 0;
        }

        // This is reached on the third identical call in a row, after which three more are needed
        // to fire again.
        if (checkCount>=2) {
            streamUrl="";
            checkCount = 0;
            playerStreamCallBack.callBackStreamUrl();
        }

    }
}
