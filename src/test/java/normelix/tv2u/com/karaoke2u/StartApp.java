/*
 * Runs AppRunner.start once and prints the screen that the launcher start reaches, with no
 * assertions; it stops only the server afterwards.
 */
package normelix.tv2u.com.karaoke2u;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start harness, run by hand: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the app from its launcher against the stand-in server and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner app = AppRunner.start();
        System.out.println(app.screen());
        app.server.stop();
    }
}
