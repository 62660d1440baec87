package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.xml.AnalyticParser;
import com.velnodex.android.xml.AnalyticPayload;
import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.DashManifestParser;
import com.velnodex.android.xml.HlsManifestParser;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.HttpResponse;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;

/**
 * This child class of Session adds support for non-linear playback using "start over" methods.
 */
public class SessionNonLinearStartOver extends SessionNonLinear
{
	/**The {@link AnalyticPoller} instance for handling Timeline Event Stream polling*/
	private AnalyticPoller 								mAnalyticPoller;

	/**
	 * Creates a SessionNonLinearStartOver from the given {@link SessionProperties} instance and returns
	 * the instance via {@link EventListener}
	 *
	 * @param aCallback - {@link EventListener} to receive callbacks
	 * @param aSessionProperties - {@link SessionProperties} to use
	 */
	public static void create(final EventListener<Session> aCallback, final SessionProperties aSessionProperties)
	{
		EXECUTOR.submit(new Runnable()
		{
			@Override
			public void run()
			{
				SessionNonLinearStartOver aSession = new SessionNonLinearStartOver(aSessionProperties);
				aSession.initialiseSession(aCallback);
			}
		});
	}

	/**
	 * Constructs a {@link SessionNonLinearStartOver} session
	 *
	 * @param aSessionProperties - {@link SessionProperties} to use
	 */
	private SessionNonLinearStartOver(SessionProperties aSessionProperties)
	{
		super(aSessionProperties);
	}

	/**
	 * @return PlaybackMode.NONLINEARSTARTOVER
	 */
	@Override
	Session.PlaybackMode getPlaybackMode()
	{
		return Session.PlaybackMode.NONLINEARSTARTOVER;
	}

	/**
	 * Attempts to initialise an {@link AnalyticPoller} instance using the url from {@link #getAnalyticsUrl()} if the
	 * session state ({@link #getState()}) is {@link State#INITIALISED}
	 */
	private void initialisePoller()
	{
		// The poller is made only after a successful initialisation that found an analytics URL;
		// otherwise none exists and playback start does not poll.
		if (getAnalyticsUrl() != null && getState() == Session.State.INITIALISED)
		{
			mAnalyticPoller = new AnalyticPoller(getAnalyticsUrl(), this);
			mAnalyticPoller.addListener(new EventListener<AnalyticPayload>()
			{
				@Override
				public void handle(Event<AnalyticPayload> aEvent)
				{
					onSessionStateChanged(aEvent.getPayload());
				}
			});
		}
	}

	/**
	 * Performs initialisation of the parent class analysing the primary url using a {@link HttpConnection}. The HTTP response
	 * payload is parsed using {@link AnalyticParser}
	 */
	@Override
	void initialiseSession(final EventListener<Session> aListener)
	{
		final Session theSession = this;
		HttpConnection.get(
			new HttpRequest(
					getSessionProperties().getPrimaryUrl(),
					getSessionProperties().getUserAgent(),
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
						// Same VMAP checks as the parent, except a failure here gives no player
						// URL fallback.
						VmapPayload payload = (VmapPayload)
								AnalyticParser.parse(response.getContent(), SessionNonLinearStartOver.this);

						if(payload == null || payload.getStreamDuration() == 0 || payload.getHostSuffix() == null)
						{
							YoLog.d(1, Constant.getLogTag(),"unable to parse VMAP data");
							completeWithStatus(Session.State.NO_ANALYTICS, -10);
							aListener.handle(new Event<Session>(theSession));
						}
						else
						{
							String scheme;
							Matcher matcher = PATTERN_SCHEME.matcher(getSessionProperties().getPrimaryUrl());
							boolean match = matcher.find();
							if(match)
							{
								scheme = matcher.group(1);
							}
							else
							{
								scheme = "http://";
							}

							if(!match)
							{
								YoLog.w(Constant.getLogTag(), "Unable to match scheme in primary Url, assuming: " + scheme);
							}

							setDuration(payload.getStreamDuration());
							setPlayerUrl(scheme + payload.getHostNode() + payload.getHostSuffix());

							// Store ad breaks
							for (AdBreak b : payload.getAdBreaks())
							{
								if (b.getAdverts().size() == 0 && b.getTimeBasedTrackingMap().isEmpty())
								{
									YoLog.w(Constant.getLogTag(), "Discarding empty ad break");
								}
								else
								{
									mAdBreaks.add(b);
								}
							}

							// Print summary
							YoLog.d(64, Constant.getLogTag(), "\n--------------- AD BREAK PARSING SUMMARY ---------------");

							for (AdBreak adBreak : mAdBreaks)
							{
								YoLog.d(64, Constant.getLogTag(), adBreak.toString());
							}

							YoLog.d(64, Constant.getLogTag(), "--------------- END PARSING SUMMARY ----------------\n");

							// Retrieve DASH/HLS manifest
							final String finalScheme = scheme;
							// The second request uses the player URL built from the VMAP; the
							// callback fires only after it finishes, so aListener is called once
							// per path.
							HttpConnection.get(
								new HttpRequest(
										getPlayerUrl(),
										getSessionProperties().getUserAgent(),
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
											String manifest = new String(response.getContent());
											PlaylistPayload playlistPayload = null;

											// A body starting with "#EXTM3U", in any case, is
											// taken as HLS; anything else is parsed as DASH.
											if (manifest.length() >= 7
												&& "#EXTM3U".equalsIgnoreCase(manifest.substring(0, 7)))
											{
												YoLog.d(
														2,
														Constant.getLogTag(),
														"Processing HLS master playlist: " + getPlayerUrl());

												// The HLS base URL is the player URL up to and
												// including its last slash, used to resolve relative
												// playlist entries.
												String baseUrl =
													getPlayerUrl().substring(0, getPlayerUrl().lastIndexOf("/")) + "/";
												playlistPayload =
													HlsManifestParser.parse(getPlayerUrl(), manifest, baseUrl);
											}
											else
											{
												YoLog.d(
														2,
														Constant.getLogTag(),
														"Processing DASH manifest: " + getPlayerUrl());
												playlistPayload =
													DashManifestParser.parse(manifest.getBytes());
											}

											// Now we MUST have the analytics url
											if(playlistPayload != null && !TextUtils.isEmpty(playlistPayload.getAnalyticUrl()))
											{
												setAnalyticsUrl(playlistPayload.getAnalyticUrl());
												YoLog.i(1, Constant.getLogTag(), "analytics Url: " + getAnalyticsUrl());

												URL playerURL = HttpConnection.getUrl(getPlayerUrl());
												if(playerURL != null)
												{
													String query = playerURL.getQuery();
													String path = playerURL.getPath();

													// Update the session id, preserving any query string
													setPlayerUrl(finalScheme + playlistPayload.getHostNode()
															+ path
															+ ";jsessionid=" + playlistPayload.getSessionIdentifier()
															+ (query != null ? "?" + query : ""));
													YoLog.i(1, Constant.getLogTag(), "Player Url: " + getPlayerUrl());

													// The state must be INITIALISED before
													// initialisePoller, which checks it.
													completeWithStatus(Session.State.INITIALISED, 0);

													// And start poller
													initialisePoller();
												}
												else
												{
													YoLog.e(Constant.getLogTag(), "Player Url is invalid: " + getPlayerUrl());
													completeWithStatus(Session.State.NO_ANALYTICS, -10);
												}
											}
											else
											{
												YoLog.e(Constant.getLogTag(), "Unable to process master manifest");
												completeWithStatus(Session.State.NO_ANALYTICS, -10);
											}
										}
										else
										{
											YoLog.e(
													Constant.getLogTag(),
													"Manifest request failed, url: " + payload.getHostNode() + payload.getHostSuffix()
														+ ", status: " + response.getStatus() + ", error: " + response.getErrorCode());

											int errCode = response.getErrorCode().getValue();

											// Clearing the player URL on manifest failure leaves
											// the player nothing to play.
											setPlayerUrl(null);

											completeWithStatus(Session.State.NOT_INITIALISED, errCode != 0 ? errCode : response.getStatus());
										}

										aListener.handle(new Event<Session>(theSession));
									}
								});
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

						aListener.handle(new Event<Session>(theSession));
					}
				}
			});
	}

	/**
	 * Updates the parent class {@link PlaybackState} attribute to {@link PlaybackState#PLAYING} and starts the
	 * {@link AnalyticPoller} instance if its {@link AnalyticPoller#isRunning()} is false
	 */
	@Override
	public synchronized void onPlaybackStart()
	{
		// Repeated start calls while already playing are ignored, so the poller is started once.
		if (getPlaybackState() != PlaybackState.PLAYING)
		{
			super.onPlaybackStart();
			if (mAnalyticPoller != null && !mAnalyticPoller.isRunning())
			{
				mAnalyticPoller.start();
			}
		}
	}


	/**
	 * Triggered on receipt of an update from the {@link AnalyticPoller}. The TimelineUpdate payload includes any
	 * duration/ad break updates contained in a TES update (AnalyticPayload). Broadcasts an update via {@link AnalyticEventListener#onTimelineUpdateReceived(VmapPayload)}
	 * @param aResponse - the response callback from the {@link AnalyticPoller}
	 */
	private synchronized void onSessionStateChanged(AnalyticPayload aResponse)
	{
		// The poller payload is cast to VmapPayload; any other payload type would throw here.
		List<AdBreak> someBreaks = ((VmapPayload) aResponse).getAdBreaks();
		setDuration(((VmapPayload) aResponse).getStreamDuration());
		if ( someBreaks.isEmpty() )
		{
			YoLog.d(
					64,
					Constant.getLogTag(),
					"Received:0 ad breaks" + ", new duration: " + getDuration());
		}
		else
		{
			YoLog.d(
					64,
					Constant.getLogTag(),
					"Received:" + someBreaks.size() + "ad breaks" + ", new duration: " + getDuration());
		}

		if (!someBreaks.isEmpty())
		{
			for (AdBreak b : someBreaks)
			{
				if (b.getAdverts().size() == 0 && b.getTimeBasedTrackingMap().isEmpty())
				{
					YoLog.w(Constant.getLogTag(), "Discarding empty ad break");
				}
				else
				{
					// Update breaks are appended without removing earlier ones, so a break sent
					// again appears twice.
					mAdBreaks.add(b);
				}
			}
		}

		for (AnalyticEventListener l : getListeners("vmap"))
		{
			l.onTimelineUpdateReceived((VmapPayload) aResponse);
		}
	}

	/**
	 * Overrides {@link Session#shutdown()} to additionally call {@link AnalyticPoller#shutdown()} prior to setting it to null to assist with gc
	 */
	@Override
	public synchronized void shutdown()
	{
		// The parent shuts down first, then the poller is stopped and dropped so no further
		// updates arrive.
		super.shutdown();

		// Shutdown the poller also
		if (mAnalyticPoller != null)
		{
			mAnalyticPoller.shutdown();
			mAnalyticPoller = null;
		}

		YoLog.d(256, Constant.getLogTag(), "resources released");
	}
}
