/*
 * Callback interface for a session's ad events and timeline updates. The session raises each event
 * on a fresh copy of its listener list, so a listener may register or drop others while it is
 * being called.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.VmapPayload;

/**
 * Receives a session's ad events, raised as the playhead enters and leaves breaks and adverts,
 * and the timeline updates of polled sessions. Register with {@link Session#addAnalyticListener}.
 */
public interface AnalyticEventListener
{
    void onAdvertBreakStart(AdBreak adBreak);

    void onAdvertBreakEnd(AdBreak adBreak);

    void onAdvertStart(Advert advert);

    void onAdvertEnd(Advert advert);

    void onTimelineUpdateReceived(VmapPayload payload);
}
