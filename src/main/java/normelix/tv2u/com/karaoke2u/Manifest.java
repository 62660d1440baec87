/*
 * Holds one permission-name string constant inside a nested holder class.
 */
package normelix.tv2u.com.karaoke2u;

public final class Manifest {

    public static final class permission_2 {
        public static final String C2D_MESSAGE = "com.app.appname.permission.C2D_MESSAGE";
    }
}
