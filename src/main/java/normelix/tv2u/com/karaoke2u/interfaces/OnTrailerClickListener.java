/*
 * Reports the position of the trailer that was tapped.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface OnTrailerClickListener {
    void onTrailerClick(int position);
}
