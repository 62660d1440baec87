package normelix.tv2u.com.karaoke2u.velnodex;

import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.policy.PolicyHandler;

import java.util.List;

/**
 * Playback policy: blocks seeking into or past active ad breaks, blocks pause, rewind and skip in
 * LIVE mode, and allows every other action.
 */
public class PlayerPolicyImpl implements PolicyHandler {
    /**
     * Determines the mode in which the hosting player is playing.
     */
    private Session.PlaybackMode mPlaybackMode;

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if play may commence, false otherwise
     */
    @Override
    public boolean canStart(long currentTime, List<AdBreak> adBreaks) {
        // We always permit play actions by the player, so just return true from here
        return true;
    }

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if seek may be carried out, false otherwise
     */
    @Override
    public boolean canSeek(long currentTime, List<AdBreak> adBreaks) {
        // Seeking is prohibited during Ad playback, see if we are currently inside an active adBreak.
        AdBreak adBreak = isInActiveBreak(currentTime, adBreaks);

        // An inactive break containing the time counts as no break, so seeking is allowed there.
        if (adBreak == null) {
            // No active AdBreak overlaps current player time, so permit seeking
            return true;
        }
        else {
            // We are in an active AdBreak and would rather like seeking not to occur
            return false;
        }
    }

    /**
     * @param requestedTime Value of the requested seek time in milliseconds
     * @param adBreaks      A List<AdBreak> containing all AdBreaks in programme
     * @return Returns time in milliseconds at which to resume playback
     */
    @Override
    public long willSeekTo(long requestedTime, List<AdBreak> adBreaks) {
        long seekTo = requestedTime;

        // Look for an intersection between seekTo and active adBreaks
        AdBreak adBreak = isInActiveBreak(seekTo, adBreaks);

        // Landing inside an active break moves the seek to that break's start, so the whole break
        // plays.
        if (adBreak != null) {
            // The desired time overlaps with an active AdBreak, so move back to its start
            seekTo = adBreak.getStartMillis();
        }
        else {
            // Desired seek position is not in an active break, so now check we have not skipped an active adBreak
            adBreak = closestActiveBreakPriorTo(seekTo, adBreaks);

            // Only breaks ending strictly before seekTo count. For example, with an active break
            // at 60000 lasting 30000, a seek to 120000 snaps back to 60000. A backward seek lands
            // after any earlier active break, so it also snaps back to that break's start.
            if (adBreak != null) {
                // Time was moved forward past one or more active AdBreaks, so move back to the start of one
                seekTo = adBreak.getStartMillis();
            }
            // else we would just honour desired seek time.
        }

        return seekTo;
    }

    @Override
    public void setPlaybackMode(Session.PlaybackMode mode) {
        // Left null until set, so before that, pause and rewind are permitted and skip checks
        // treat the mode as non-LIVE.
        mPlaybackMode = mode;
    }

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if pause may be carried out, false otherwise
     */
    @Override
    public boolean canPause(long currentTime, List<AdBreak> adBreaks) {
        // Pausing is not permitted while playing Live
        return mPlaybackMode != Session.PlaybackMode.LIVE;
    }

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if rewind may be carried out, false otherwise
     */
    @Override
    public boolean canRewind(long currentTime, List<AdBreak> adBreaks) {
        // Rewind follows the same LIVE rule as pause.
        return mPlaybackMode != Session.PlaybackMode.LIVE;
    }

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if mute may be carried out, false otherwise
     */
    @Override
    public boolean canMute(long currentTime, List<AdBreak> adBreaks) {
        return true;
    }

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if going full screen is permitted, false otherwise
     */
    @Override
    public boolean canGoFullScreen(long currentTime, List<AdBreak> adBreaks) {
        // Enable full screen in all playback modes
        return true;
    }

    @Override
    public boolean canExitFullScreen(long currentTime, List<AdBreak> adBreaks) {
        // Exit Full Screen in all playback modes
        return true;
    }

    @Override
    public boolean canExpandCreative(long currentTime, List<AdBreak> adBreaks) {
        // Expand creative in all playback modes
        return true;
    }

    @Override
    public boolean canCollapseCreative(long currentTime, List<AdBreak> adBreaks) {
        // Collapse creative in all playback modes
        return true;
    }

    /**
     * @param clickThroughUrl URL of the click through
     * @param currentTime     Value of current player time in milliseconds
     * @param adBreaks        A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if clicks through are permitted, false otherwise
     */
    @Override
    public boolean canClickThrough(String clickThroughUrl, long currentTime, List<AdBreak> adBreaks) {
        // Click through is permitted in all playback modes
        return true;
    }

    /**
     * @param currentTime Value of current player time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return Returns true if stop may be carried out, false otherwise
     */
    @Override
    public boolean canStop(long currentTime, List<AdBreak> adBreaks) {
        return true;
    }

    /**
     * Determines when the current advert may be skipped.
     *
     * @param currentTime       Value of current player time in milliseconds
     * @param adBreaks          A List<AdBreak> containing all AdBreaks in programme
     * @param minDurationToKeep specified in milliseconds
     * @return -1 if skipping is not permitted, otherwise milliseconds until the advert becomes skippable
     */
    @Override
    public int canSkip(long currentTime, List<AdBreak> adBreaks, long minDurationToKeep) {
        // We are sat in live playback, so never allow skipping
        if(mPlaybackMode == Session.PlaybackMode.LIVE)
            return -1;

        Advert currentAdvert = isInAdvert(currentTime, adBreaks);
        if(currentAdvert == null)
            return -1;

        // only interested in the skip offset value
        long skipValue = currentAdvert.getLinearCreative().getSkipOffset();

        // A skip offset of -1 from the creative means the advert can never be skipped.
        if(skipValue == -1)
        { //  Not skip-able
            return -1;
        }

        // An advert that is not active can be skipped at once, whatever its offset.
        if(!currentAdvert.isActive())
        {
            // Advert is not active, so it may be skipped straight away
            skipValue = 0;
        }
        else if (skipValue >= 0)
        {
            // Time remaining until the advert becomes skippable
            skipValue = Math.max(0, currentAdvert.getStartMillis() + skipValue - currentTime);
        }

        // In these modes skipping is also refused while more than minDurationToKeep of the advert
        // remains.
        if(mPlaybackMode == Session.PlaybackMode.NONLINEARSTARTOVER || mPlaybackMode == Session.PlaybackMode.LIVEPAUSE)
        {
            // Prohibit skipping when the remaining time of the current advert exceeds minDurationToKeep
            if(currentAdvert.getStartMillis() + currentAdvert.getDuration() - currentTime > minDurationToKeep)
                return -1;
        }

        // Narrowed to int; the value is a remaining time in milliseconds, never above the skip
        // offset.
        return (int)skipValue;
    }

    /**
     * Finds the Advert which contains currentTime
     *
     * @param currentTime Value of time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return The Advert which overlaps with time in milliseconds provided, null if no Advert was found
     */
    private Advert isInAdvert(long currentTime, List<AdBreak> adBreaks)
    {
        // We are looking to see if the specified time in milliseconds overlaps with any AdBreaks we have
        for (AdBreak adBreak : adBreaks)
        {
            // Break and advert ranges are half-open [start, start + duration), so the end instant
            // belongs to whatever follows. Breaks are searched in list order and the first match
            // wins.
            if (adBreak.getStartMillis() <= currentTime && currentTime < adBreak.getStartMillis() + adBreak.getDuration())
            {
                // We overlap an adBreak, now find the Advert within it
                for (Advert advert : adBreak.getAdverts())
                {
                    if (advert.getStartMillis() <= currentTime && currentTime < advert.getStartMillis() + advert.getDuration())
                    {
                        // currentTime is within this advert so return it.
                        return advert;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds the AdBreak object which contains currentTime AND which is ACTIVE.
     *
     * @param currentTime Value of time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return The AdBreak object which overlaps with time in milliseconds provided AND which is active. Null if no AdBreak was found.
     */
    private AdBreak isInActiveBreak(long currentTime, List<AdBreak> adBreaks)
    {
        // We are looking to see if the specified time in milliseconds overlaps with any AdBreaks we have
        for (AdBreak adBreak : adBreaks)
        {
            // Only the first break containing the time is checked. If that break is inactive, the
            // method returns null without looking at later overlapping breaks.
            if (adBreak.getStartMillis() <= currentTime && currentTime < adBreak.getStartMillis() + adBreak.getDuration())
            {
                // We definitely overlap with an AdBreak
                return (!adBreak.isActive() ? null : adBreak);
            }
        }
        return null;
    }

    /**
     * Finds the last active AdBreak in the list that ends before the specified time in milliseconds
     *
     * @param currentTime Value of time in milliseconds
     * @param adBreaks    A List<AdBreak> containing all AdBreaks in programme
     * @return The last active AdBreak ending before the specified time, null if none was found
     */
    private AdBreak closestActiveBreakPriorTo(long currentTime, List<AdBreak> adBreaks)
    {
        AdBreak result = null;

        // Keep the last active AdBreak that ends before the specified time
        for (AdBreak adBreak : adBreaks)
        {
            // Keeps the last qualifying break in list order, so the result is the closest one only
            // when the list is sorted by start time. A break ending exactly at currentTime is
            // excluded.
            if (adBreak.getStartMillis() + adBreak.getDuration() < currentTime && adBreak.isActive())
            {
                result = adBreak;
            }
        }
        return result;
    }
}
