/*
 * Reports the list position of the channel picked in the guide.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface OnEPGChannelSelectionListener {
    void onChannelSelection(int position);
}
