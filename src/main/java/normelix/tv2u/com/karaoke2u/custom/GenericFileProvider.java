/*
 * Subclasses FileProvider unchanged, giving it its own class name.
 */
package normelix.tv2u.com.karaoke2u.custom;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
