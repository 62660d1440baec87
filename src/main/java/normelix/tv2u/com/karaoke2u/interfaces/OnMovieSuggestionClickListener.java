/*
 * Reports the position of the movie suggestion that was tapped.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface OnMovieSuggestionClickListener {
    void onSuggestionClick(int position);
}
