/*
 * Runs MainActivity under Robolectric with and without a saved ad config. It checks the banner,
 * the interstitial states, the no-number toast and the opening of MapActivity.
 */
package com.valvafen.celular.numero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvafen.celular.numero.blogger.InterstitialState;
import com.valvafen.celular.numero.preferences.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsLoadedInterstitialThenReloadsAndOpensMap() {
        // The assertions need three entries, so MainActivity uses row 1, [2,3,1]: index 0 is
        // FACEBOOK with an empty adId, index 1 UNKNOWN and index 2 ADMOB.
        PreferencesHelper.saveString(RuntimeEnvironment.getApplication(), "app_preferences",
                "{\"bannerConfig\":{\"bannerNetwork\":\"ADMOB\",\"bannerId\":\"banner-1\"},\"interstitials\":["
                        + "{\"id\":1,\"networkType\":\"ADMOB\",\"adId\":\"admob-1\"},{\"id\":2,\"networkType\":\"FACEBOOK\",\"adId\":\"\"},"
                        + "{\"id\":3,\"networkType\":\"UNKNOWN\",\"adId\":\"x\"}],\"interstitialOrder\":[[1],[2,3,1]]}");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FrameLayout banner = main.findViewById(R.id.frameLayoutAd);
        // The banner frame's first child is expected to read the network and the bannerId.
        assertEquals("AdMob banner-1", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(InterstitialState.FAILED, main.interstitials.get(0).getState());
        // UNKNOWN has no NetworkType constant, so no adapter loads it and it keeps INIT.
        assertEquals(InterstitialState.INIT, main.interstitials.get(1).getState());

        // With the number field empty, the click only shows the no_number toast and starts
        // nothing.
        main.findViewById(R.id.btnLocate).performClick();
        assertEquals(main.getString(R.string.no_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) main.findViewById(R.id.etNumber)).setText("5551234");
        main.findViewById(R.id.btnLocate).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Once MapActivity has started, the ADMOB entry is expected LOADED.
        assertEquals(InterstitialState.LOADED, main.interstitials.get(2).getState());
    }

    @Test
    public void withoutConfigOpensMapAtOnceAndBackLeaves() {
        // Robolectric gives each test fresh preferences, so with no config initActivity returns
        // early and the banner frame stays empty.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.frameLayoutAd)).getChildCount());
        ((EditText) main.findViewById(R.id.etNumber)).setText("5551234");
        main.findViewById(R.id.btnLocate).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back is expected to finish the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
