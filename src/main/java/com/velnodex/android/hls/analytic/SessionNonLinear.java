package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticParser;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;
import com.velnodex.util.net.SecureConnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Session for on-demand (non-linear) playback whose ad breaks come from a VMAP document fetched
 * once at start; the playhead is mapped onto those breaks to raise break, advert and tracking
 * events.
 */
public class SessionNonLinear extends Session
{
	// Methods

	/**
	 * Analyse the specified url (which may be a VMap or other Url) for Nonlinear analytic content (Ad breaks, duration etc). <br>
	 * Note; this method returns before the response has been received, a callback is used so clients can be informed of completion.
	 * @param callback Method to execute upon completion of request
	 * @param params Requests parameters
	 */
	public static void create(final EventListener<Session> callback, final SessionProperties params)
	{
		// Construction and the VMAP request run on the shared executor, so create returns at once
		// and the callback fires later on another thread.
		EXECUTOR.submit(new Runnable()
		{
			@Override
			public void run()
			{
				SessionNonLinear session = new SessionNonLinear(params);
				session.initialiseSession(callback);
			}
		});
	}

	protected SessionNonLinear(SessionProperties params)
	{
		super(params);
	}

	@Override
	public int canSkip()
	{
		// Without a policy handler skipping is reported as 0 rather than delegated.
		return mPolicyHandler != null ? mPolicyHandler.canSkip(this.getPlayhead(), this.mAdBreaks, mDuration) : 0;
	}

	/**
	 * Retrieve the ad break of this session which matches the specified media playhead, or null if there is no ad break.
	 * @param playhead media playhead in ms
	 * @return corresponding {@link AdBreak} object, or null if no {@link AdBreak} exists.
	 */
	private synchronized AdBreak currentBreak(long playhead)
	{
		for(AdBreak b : mAdBreaks)
		{
			// The interval is half-open: a playhead equal to start plus duration is already back
			// in content, so adjacent breaks never both match.
			if(b.getStartMillis() <= playhead && playhead < b.getStartMillis() + b.getDuration())
			{
				return b;
			}
		}

		return null;
	}

	/**
	 * Returns the ad breaks of this session. <br><b>Note:</b>The returned list can not be modified.
	 * @return unmodifiable list of ad breaks
	 */
	public List<AdBreak> getAdBreaks()
	{
		return Collections.unmodifiableList(mAdBreaks);
	}

	/**
	 * Returns the duration of content in ms
	 *
	 * @return the duration of content in ms
	 */
	public int getDuration()
	{
		return mDuration;
	}

	@Override
	PlaybackMode getPlaybackMode()
	{
		return PlaybackMode.NONLINEAR;
	}

	/**
	 * Analyse the specified non-linear playhead to update the session state with any relevant ad breaks / adverts / events / beacons.
	 */
	private synchronized void handleHeartbeat(long playhead)
	{
		// The playhead is stored first because ping URLs built during the events below read
		// getPlayhead for the content playhead macro.
		setPlayhead(playhead);

		AdBreak theBreak = currentBreak(playhead);

		// Content was playing and the playhead is now inside a break.

		if((theBreak != null)&&(getCurrentAdBreak() == null))
		{
			YoLog.d(128,Constant.getLogTag(),
					"CONTENT -> BREAK (playhead:" + playhead + ")");
			onAdvertBreakStart(theBreak);
			// A break kept only for its tracking map has no advert to start.
			if (!theBreak.getAdverts().isEmpty())
			{
				onAdvertStart(theBreak.getAdverts().get(0));
			}
		}
		// There aren't any adverts coming up, but there's one missed. If it had trackings, callback anyway!
		else if((theBreak == null)&&(getCurrentAdBreak() == null))
		{
			// Only reached when the playhead is outside every break and no break is running, so
			// zero-length breaks that were jumped over still report their tracking.
			AdBreak missedBreak = missedOpportunityBreak(playhead);
			if (missedBreak != null)
			{
				scheduleAdBreakTrackingReport(missedBreak.getTimeBasedTrackingReport("breakStart"));
				scheduleAdBreakTrackingReport(missedBreak.getTimeBasedTrackingReport("breakEnd"));
			}
		}
		// A break was playing, but now we're back in content
		else if ((getCurrentAdBreak() != null)&&(theBreak == null))
		{
			YoLog.d(128,Constant.getLogTag(), "BREAK -> CONTENT");
			// Ending a break closes its last advert first, so advert end listeners run before
			// break end listeners.
			if (!getCurrentAdBreak().getAdverts().isEmpty())
			{
				onAdvertEnd(getCurrentAdBreak().getAdverts().get(getCurrentAdBreak().getAdverts().size()-1));
			}
			onAdvertBreakEnd(getCurrentAdBreak());
		}
		// Playhead position within a running break
		else
		{
			// The playhead is narrowed to int, so positions beyond Integer.MAX_VALUE ms would
			// wrap.
			Advert theAdvert = getCurrentAdBreak().getAdvert((int) playhead);
			if (theAdvert != null)
			{
				if (theAdvert != getCurrentAdvert())
				{
					// New creative
					YoLog.d(128,Constant.getLogTag(), "ADVERT -> ADVERT");
					onAdvertEnd(getCurrentAdvert());
					onAdvertStart(theAdvert);
				}
				else
				{
					// Same creative - advance quartile/other events if needed
					long offset = Math.max(playhead - getCurrentAdvert().getStartMillis(), 0);
					fireAllDueTrackingReports(offset);
				}
			}
		}
		// Kept for missedOpportunityBreak, which compares the previous heartbeat against break
		// starts to detect a jump across a zero-length break.
		mLastPosition = playhead;
	}


	void initialiseSession(final EventListener<Session> callback)
	{
		final long start = System.currentTimeMillis();
		final Session theSession = this;
		HttpConnection.get(
				new HttpRequest(
						getSessionProperties().getPrimaryUrl(),
						"",
						getSessionProperties().getConnectTimeout(),
						getSessionProperties().getReadTimeout(),
						getSessionProperties().getRequestTimeout()),
				new EventListener<HttpResponse>()
				{
					@Override
					public void handle(Event<HttpResponse> aEvent)
					{
						HttpResponse response = aEvent.getPayload();

						if (response.isSuccess())
						{
							YoLog.d(
									1,
									Constant.getLogTag(),
									"++++=> HTTP response time:" + (System.currentTimeMillis() - start));

							long begin = System.currentTimeMillis();
							VmapPayload payload = (VmapPayload) AnalyticParser.parse(response.getContent(), SessionNonLinear.this);
							YoLog.d(
									1,
									Constant.getLogTag(),
									"++++=> VMAP parse time:" + (System.currentTimeMillis() - begin));

							// A zero duration or a missing host suffix counts as a failed parse;
							// the player then falls back to the primary URL with no analytics.
							if(payload == null || payload.getStreamDuration() == 0 || payload.getHostSuffix() == null)
							{
								YoLog.d(1, Constant.getLogTag() ,"unable to parse VMAP data");
								setPlayerUrl(getSessionProperties().getPrimaryUrl());
								completeWithStatus(Session.State.NO_ANALYTICS, -10);
							}
							else
							{
								Matcher matcher = PATTERN_SCHEME.matcher(getSessionProperties().getPrimaryUrl());
								String scheme;
								if(matcher.find())
								{
									scheme = matcher.group(1);
								}
								else
								{
									// Without a scheme in the primary URL the player URL would
									// have none, so plain http is assumed.
									scheme = "http://";
									YoLog.w(Constant.getLogTag(), "Unable to match scheme in primary Url, assuming: " + scheme);
								}

								// Update URL for player
								setPlayerUrl(scheme + payload.getHostNode() + payload.getHostSuffix());

								// Store duration
								SessionNonLinear.this.setDuration(payload.getStreamDuration());

								// Store ad breaks
								for (AdBreak b : payload.getAdBreaks())
								{
									// A break with no adverts and no time-based tracking can raise
									// no event, so it is dropped before being stored.
									if (b.getAdverts().size() == 0 && b.getTimeBasedTrackingMap().isEmpty())
									{
										YoLog.w(Constant.getLogTag(), "Discarding empty ad break");
									}
									else
									{
										mAdBreaks.add(b);
									}
								}

								YoLog.d(
										1,
										Constant.getLogTag(),
										"++++=> TOTAL time:" + (System.currentTimeMillis() - begin));

								// Print summary
								YoLog.d(64, Constant.getLogTag(), "\n--------------- AD BREAK PARSING SUMMARY ---------------");
								for (AdBreak adBreak : mAdBreaks)
								{
									YoLog.d(64, Constant.getLogTag(), adBreak.toString());
								}

								YoLog.d(64, Constant.getLogTag(), "--------------- END PARSING SUMMARY ----------------\n");

								completeWithStatus(Session.State.INITIALISED, 0);
							}
						}
						else
						{
							YoLog.e(
									Constant.getLogTag(),
									"VMAP request failed, url: " + getSessionProperties().getPrimaryUrl()
										+ ", status: " + response.getStatus() + ", error: " + response.getErrorCode());

							int errCode = response.getErrorCode().getValue();

							completeWithStatus(Session.State.NOT_INITIALISED, errCode != 0 ? errCode : response.getStatus());
						}

						// The callback fires on every path, success or failure, after the state
						// has been set.
						callback.handle(new Event<Session>(theSession));
					}
				});
	}

	/** Method determines if the player's current playhead position is close (+/-1000 milliseconds) to any active
	 * AdBreak.
	 *
	 * @param aPlayhead current playback position
	 * @return true:playhead position is close to an active break; false otherwise
	 */
	private synchronized boolean isPlayheadCloseToActiveBreak(long aPlayhead)
	{
		for (AdBreak b : mAdBreaks)
		{
			// One second of slack on each side lets heartbeats just before or after a break still
			// reach handleHeartbeat, so start and end transitions are seen even with coarse
			// playhead updates.
			if (aPlayhead >= b.getStartMillis()-1000 && aPlayhead < (b.getStartMillis() + b.getDuration() + 1000))
			{
				if (b.isActive())
				{
					return true;
				}
			}
		}
		return false;
	}

	private AdBreak missedOpportunityBreak(long playhead)
	{
		for(AdBreak b : mAdBreaks)
		{
			// Check for playheads (bridging) between content and break that missed, but needed fired, the start tracking for
			// break and advert

			if(b.getDuration() == 0 && mLastPosition < b.getStartMillis() && playhead > b.getStartMillis() + b.getDuration())
			{
				return b;
			}
		}

		return null;
	}

	private synchronized void onAdvertBreakEnd(AdBreak aBreak)
	{
		// Check we have an ad break
		if(aBreak != null)
		{
			scheduleAdBreakTrackingReport(aBreak.getTimeBasedTrackingReport("breakEnd"));
		}

		for (AnalyticEventListener eventListener : getListeners("breakend"))
		{
			eventListener.onAdvertBreakEnd(aBreak);
		}

		// Cleared last, so listeners above still see the ending break as current.
		setCurrentAdBreak(null);
	}

	private void onAdvertBreakStart(AdBreak aBreak)
	{
		// Break start already handled
		if(getCurrentAdBreak() != null)
		{
			return;
		}

		// Check we have an ad break
		setCurrentAdBreak(aBreak);
		if(aBreak != null)
		{
			scheduleAdBreakTrackingReport(aBreak.getTimeBasedTrackingReport("breakStart"));
		}

		for (AnalyticEventListener eventListener : getListeners("breakstart"))
		{
			eventListener.onAdvertBreakStart(aBreak);
		}
	}

	private synchronized void onAdvertEnd(Advert anAdvert)
	{
		// Fires any tracking still due up to the advert's end; the duration is multiplied by 1000,
		// so it is taken as seconds while the start is in ms.
		fireAllDueTrackingReports(getCurrentAdvert().getStartMillis() + getCurrentAdvert().getDuration() * 1000);

		// Fire callback for ended advert
		for (AnalyticEventListener eventListener : getListeners("advertend"))
		{
			eventListener.onAdvertEnd(anAdvert);
		}

		// Marking the advert inactive lets isPlayheadCloseToActiveBreak stop waking the heartbeat
		// for a break once its adverts are spent.
		anAdvert.setActive(false);
		setCurrentAdvert(null);
	}

	private void onAdvertStart(Advert anAdvert)
	{
		// An advert already running is left alone, so advert start fires once per advert.
		if(getCurrentAdvert() != null)
		{
			return;
		}

		setCurrentAdvert(anAdvert);

		// Fire callback for started advert
		for (AnalyticEventListener eventListener : getListeners("advertstart"))
		{
			eventListener.onAdvertStart(anAdvert);
		}

		fireImpressionReport();

		// Offset 0 fires the tracking due at the very start of the advert, such as a start event.
		fireAllDueTrackingReports(0);
	}

	@Override
	public void onInteractiveUnitStopped()
	{
		// unused method.
	}

	@Override
	protected synchronized void onPlayerStateChange(PlayerState aState)
	{
		if (aState.getPlaybackState() == PlaybackState.PLAYHEAD_UPDATE)
		{
			// The position is narrowed with intValue before widening back to long.
			long playheadTime = aState.getPlaybackPosition().intValue();

			// Heartbeats are processed only near a still-active break, which limits work during
			// plain content.
			if (isPlayheadCloseToActiveBreak(playheadTime))
			{
				handleHeartbeat(playheadTime);
			}
		}
		super.onPlayerStateChange(aState);
	}

	@Override
	void pingUrl(Advert anAdvert, String aPingType, String aUrl, SessionProperties someParams, int aDuration)
	{
		// Any missing advert, ping type or URL makes the ping a no-op.
		if (anAdvert == null || TextUtils.isEmpty(aPingType) || TextUtils.isEmpty(aUrl))
		{
			return; // nothing to do!
		}

		String assetUri = anAdvert.getLinearCreative().getAssetUri();
		String contentPlayheadString = ConversionUtils.millisToTimeString(getPlayhead());

		try
		{
			assetUri = URLEncoder.encode(assetUri, "UTF-8");
			contentPlayheadString = URLEncoder.encode(contentPlayheadString, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		// Gives a value from 10000000 to 109999999, so the cache-busting number always has eight
		// or nine digits.
		String cacheBusting = Integer.toString(new Random().nextInt(100000000) + 10000000);

		String actualDuration = ConversionUtils.millisToTimeString(aDuration);

		// substitute strings in URL;
		String ping = aUrl
				.replace("[ASSETURI]", assetUri)
				.replace("[CACHEBUSTING]", cacheBusting)
				.replace("[CONTENTPLAYHEAD]", contentPlayheadString)
				.replace("[YO:ACTUAL_DURATION]", actualDuration);

		YoLog.d(16, Constant.getLogTag(), "PingUrl: " + ping);

		SecureConnection c = getSessionProperties().getProtectedConnection();
		// A protected connection, when configured, replaces the plain fire-and-forget request.
		if (c != null)
		{
			long start = System.currentTimeMillis();
			YoLog.d(2048, Constant.getLogTag(), "START Protected Connection request for " + aPingType);

			boolean result = c.secureGetForget(new HttpRequest(ping, someParams.getUserAgent()));

			if (!result)
			{
				long response = System.currentTimeMillis() - start;
				YoLog.e(
						Constant.getLogTag(),
						"Protected Connection request FAILED for " + aPingType + "(" + response + "millis)");
			}

			YoLog.d(
					2048,
					Constant.getLogTag(),
					"END Protected Connection request for " + aPingType + "("
					+ (System.currentTimeMillis() - start) + "millis)");
		}
		else
		{
			HttpConnection.getForget(new HttpRequest(ping, someParams.getUserAgent()));
		}
	}

	public void setDuration(int aDuration)
	{
		this.mDuration = aDuration;
	}

	// Members

	static final Pattern PATTERN_SCHEME = Pattern.compile("(.+?://)");

	private int	mDuration; // stream duration (millisecs)
	private long mLastPosition; // last known position reported by playhead updates

}
