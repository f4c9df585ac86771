package example;

import android.os.Looper;

import cn.mibetia.supersdk.net.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.SdkServer;

/**
 * Runs GameActivity under Robolectric against the server stand-in (on a free local port) and the
 * channel stand-in: mvn -q test -Dtest=ExampleGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        SdkServer server = new SdkServer(0);
        System.setProperty(ApiUrls.SERVER_PROPERTY, server.url());
        try {
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            for (int i = 0; i < 1000 && !game.isFinishing(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            System.clearProperty(ApiUrls.SERVER_PROPERTY);
            server.stop();
        }
    }
}
