// Stand-in for a DRM SDK's ContentTypes (the kinds of protected content, each with the content type
// a player's media source is given), which EPGChannelFragment names without an import and which is
// not served. It stands in the caller's package so that the unimported name resolves; only the
// member the app uses is here.
package normelix.tv2u.com.karaoke2u.fragments;

public enum ContentTypes {

    /** DRM Content Format (OMA DRM) content. */
    DCF("application/vnd.oma.drm.dcf");

    private final String mediaSourceParamsContentType;

    ContentTypes(String mediaSourceParamsContentType) {
        this.mediaSourceParamsContentType = mediaSourceParamsContentType;
    }

    public String getMediaSourceParamsContentType() {
        return mediaSourceParamsContentType;
    }
}
