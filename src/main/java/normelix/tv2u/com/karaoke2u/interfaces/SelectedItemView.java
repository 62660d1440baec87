package normelix.tv2u.com.karaoke2u.interfaces;

/**
 * Handed to the favourites and history lists by their parent; the lists only keep it.
 */
public interface SelectedItemView {
}
