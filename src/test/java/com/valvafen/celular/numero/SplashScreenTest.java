/*
 * Runs SplashScreen under Robolectric against a local HTTP server bound to the port of server_url,
 * so the splash screen's downloads reach it. The server serves files from stubs/blog, and a test
 * may pass its own config page in place of the stub config.txt. Each test waits until the activity
 * finishes or its image appears. It then checks the activity opened, the interstitial states, the
 * saved config or the cross-promotion views.
 */
package com.valvafen.celular.numero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.valvafen.celular.numero.blogger.InterstitialState;
import com.valvafen.celular.numero.preferences.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private HttpServer server;

    private static int port() {
        // The server binds this port, so server_url must name one explicitly; Uri.getPort gives -1
        // when it has none.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    /** Serves stubs/blog on server_url's port, with this config page instead of its own unless null. */
    private void serve(final String config) throws Exception {
        server = HttpServer.create(new InetSocketAddress(port()), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            // Paths map onto files under stubs/blog in the working directory, for example
            // /promo.png to stubs/blog/promo.png; only /config.txt is replaced when a config is
            // given.
            byte[] body = config != null && name.equals("/config.txt") ? config.getBytes("UTF-8") : Files.readAllBytes(Paths.get("stubs/blog" + name));
            // Sends the exact body size, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stopping at once frees the port for the next test's serve.
            server.stop(0);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 200 rounds of 50 ms, about 10 s, advancing both the main looper clock and
        // real time, so posted main-thread work and background downloads both progress. On timeout
        // it returns quietly and the caller's assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Starts the launcher and gives the class of the activity it opens once it leaves. */
    private static String launch() throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsFirstLoadedInterstitialOfRowZeroThenOpensMain() throws Exception {
        serve(null);
        assertEquals(MainActivity.class.getName(), launch());
        // SplashScreen keeps the parsed config in a static field; the stub's entry at index 1 is
        // expected shown and closed, and index 0 loaded but never shown.
        assertEquals(InterstitialState.CLOSED, SplashScreen.blogEntity.getInterstitials().get(1).getState());
        assertEquals(InterstitialState.LOADED, SplashScreen.blogEntity.getInterstitials().get(0).getState());
        // The downloaded config is expected to be saved under app_preferences for later screens.
        assertTrue(PreferencesHelper.getString(RuntimeEnvironment.getApplication(), "app_preferences").contains("\"bannerId\":\"banner-1\""));
    }

    @Test
    public void crossPromotionShowsImageOpensStoreAndCloses() throws Exception {
        // The image URL points at this server, so promo.png comes from stubs/blog.
        serve("#JSON#{\"crossPromotionPackage\":\"com.example.promo\",\"crossPromotionImage\":\"http://localhost:" + port() + "/promo.png\"}");
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        ImageView image = splash.findViewById(R.id.imageCross);
        waitFor(() -> image.getDrawable() != null);
        // 8 is the intrinsic width expected of the served promo.png once decoded.
        assertEquals(8, image.getDrawable().getIntrinsicWidth());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.frameCrossPromotion).getVisibility());

        splash.findViewById(R.id.buttonCross).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.promo"), shadowOf(splash).getNextStartedActivity().getData());
        splash.findViewById(R.id.closeCrossPromotion).performClick();
        // Closing is expected to hide frameClose and open MainActivity.
        assertEquals(View.GONE, splash.findViewById(R.id.frameClose).getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableOrBrokenConfigOrNoAdLoadedOpensMain() throws Exception {
        // No server is running yet, so this launch covers an unreachable config page.
        assertEquals(MainActivity.class.getName(), launch());
        // The page has no "#JSON#" marker, so no config can be read from it.
        serve("no marker here");
        assertEquals(MainActivity.class.getName(), launch());
        // Each server is stopped before the next serve, which would otherwise fail to bind the
        // same port.
        server.stop(0);
        serve("#JSON#{\"crossPromotionPackage\":\"\",\"interstitials\":[],\"interstitialOrder\":[]}");
        assertEquals(MainActivity.class.getName(), launch());
        server.stop(0);
        // Neither entry is expected to load: the ADMOB one has an empty adId and OTHER gets no
        // adapter, so the splash screen moves on.
        serve("#JSON#{\"crossPromotionPackage\":\"\",\"interstitials\":[{\"id\":1,\"networkType\":\"ADMOB\",\"adId\":\"\"},{\"id\":2,\"networkType\":\"OTHER\"}],\"interstitialOrder\":[[1,2]]}");
        assertEquals(MainActivity.class.getName(), launch());
    }
}
