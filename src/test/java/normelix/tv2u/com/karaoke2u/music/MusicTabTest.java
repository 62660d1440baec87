/*
 * Checks the music tab's sections as MusicFragment builds them from the server. Each look at the
 * tab puts a new fragment over the current activity and flattens every TextView under it into text
 * joined by line breaks, so a single contains() check can test both headings and their order.
 * Playing a trending song must add a "Recently played" section the next time the tab is built. The
 * "My favourite" and "My music" rows must open their activities.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.child_activities.FavouriteMusicMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MyMusicMobActivity;
import normelix.tv2u.com.karaoke2u.fragments.MusicFragment;

/** Job 1: the music tab shows the server's genres, albums and songs, and recently played once a song was played. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MusicTabTest {

    @Test
    public void musicTabShowsTheServersSections() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        View tab = showMusicTab(app);
        String texts = texts(tab);
        // Each text ends with a line break, so this checks that each section's heading and count
        // come straight before its first entry.
        assertTrue(texts, texts.contains("Browse by genre (3)\nPop\nLatest albums (3)\nPaper Boats"));
        // Before any song is played, the server has no recently played songs to show.
        assertFalse(texts, texts.contains("Recently played"));

        // A song played from the tab's trending songs shows up under recently played.
        RecyclerView sections = tab.findViewById(R.id.recycle_view);
        // Section 2 (trending songs) is off the screen at first; scrolling and letting 100 ms pass
        // binds it so that findViewByPosition(2) works.
        sections.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(sections).contains("Trending songs (8)\nFold the Sea"));
        RecyclerView trending = sections.getLayoutManager().findViewByPosition(2).findViewById(R.id.child_ev);
        // Tapping the first trending song's image plays 501, the song titled "Fold the Sea".
        app.tap(trending.getChildAt(0).findViewById(R.id.imgDisplay));
        assertEquals("501", PlayerScreen.getInstance(app.current).currentPlayingItemId);
        // A new fragment is built to reload the sections; the old view does not gain the new
        // section by itself.
        texts = texts(showMusicTab(app));
        assertTrue(texts, texts.contains("Recently played (1)\nFold the Sea"));

        // "My favourite" and "My music" open the user's favourite songs and playlists.
        assertTrue(app.tap(AppRunner.find(showMusicTab(app), "My favourite")) instanceof FavouriteMusicMobActivity);
        // Finishing the favourites screen returns to the home activity, which the next
        // showMusicTab casts to FragmentActivity.
        app.current.finish();
        app.settle();
        assertTrue(app.tap(AppRunner.find(showMusicTab(app), "My music")) instanceof MyMusicMobActivity);
    }

    /** Shows the music tab's page over the home screen and returns its view. */
    private static View showMusicTab(AppRunner app) throws Exception {
        // Makes a new MusicFragment on every call; commitNow attaches it at once, and the 600 ms
        // idle lets its delayed loading run before settle.
        MusicFragment music = new MusicFragment();
        ((FragmentActivity) app.current).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, music).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        app.settle();
        return music.getView();
    }

    /**
     * Walks the views depth first and puts a line break after each TextView's text; views that are
     * neither TextView nor ViewGroup add nothing, so a group holding "Pop" and "Rock" gives
     * "Pop\nRock\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
