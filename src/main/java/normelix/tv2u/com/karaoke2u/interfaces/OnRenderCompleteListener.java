/*
 * Signals, without arguments, that the guide has finished drawing.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface OnRenderCompleteListener {
    void onEPGRenderComplete();
}
