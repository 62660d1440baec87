/*
 * Chooses two preferred genres in PreferredGenresFragment, applies them, and checks that the
 * server stores both under the user's "genres_channel" list. A second, freshly built fragment must
 * load that choice back and show those genres checked. Grid rows are found by adapter position, so
 * each look at a row depends on the fragment having settled first.
 */
package normelix.tv2u.com.karaoke2u.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import normelix.tv2u.com.karaoke2u.AppRunner;
import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.fragments.PreferredGenresFragment;

/** Job 7: preferred genres chosen, applied, kept by the server and shown chosen again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PreferredGenresTest {

    @Test
    public void chosenGenresAreSaved() throws Exception {
        AppRunner app = AppRunner.startSignedIn();
        View pane = showGenres(app);
        // Apply stays hidden until at least one genre is chosen.
        assertFalse(pane.findViewById(R.id.apply_tv).isShown());
        // Positions 1 and 3 correspond to the genres that the server stores as IDs "2" and "4".
        app.tap(genre(pane, 1).findViewById(R.id.filter_title_tv));
        app.tap(genre(pane, 3).findViewById(R.id.filter_title_tv));
        app.tap(pane.findViewById(R.id.apply_tv));
        List<Map<String, Object>> chosen = app.server.state.list(app.server.state.users.get(AppRunner.EMAIL).get("UserID"), "genres_channel");
        assertEquals(2, chosen.size());
        assertEquals("2", chosen.get(0).get("ID"));
        assertEquals("4", chosen.get(1).get("ID"));

        // A new fragment reads the choice back from the server, not from the earlier view.
        pane = showGenres(app);
        assertTrue(((CheckBox) genre(pane, 1).findViewById(R.id.checkBox)).isChecked());
        // Position 2 was never tapped, so its box stays unchecked.
        assertFalse(((CheckBox) genre(pane, 2).findViewById(R.id.checkBox)).isChecked());
    }

    private static View showGenres(AppRunner app) throws Exception {
        // Each call builds a new fragment and replaces the content with commitNow, so its view
        // exists as soon as settle returns.
        PreferredGenresFragment genres = new PreferredGenresFragment();
        ((FragmentActivity) app.current).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, genres).commitNow();
        app.settle();
        return genres.getView();
    }

    private static View genre(View pane, int position) {
        RecyclerView grid = pane.findViewById(R.id.genres_recycler);
        // Returns null for a position the grid has not laid out.
        return grid.getLayoutManager().findViewByPosition(position);
    }
}
