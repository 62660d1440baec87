package normelix.tv2u.com.karaoke2u.activities;

/**
 * Lists every item of the music "browse by genre" section; the section is loaded and shown as
 * any other section detail screen, from the same extras.
 */
public class MusicGenreActivity extends SectionsDetailActivity {
}
