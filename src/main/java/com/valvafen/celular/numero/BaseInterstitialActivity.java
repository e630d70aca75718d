/*
 * Builds a screen's ad state from the JSON config saved in preferences. It picks one row of
 * interstitial ids and loads each listed interstitial through a new adapter for its network. Each
 * entry's progress is kept in its own state field, which the adapters' callbacks set on this
 * activity. Adapters are thrown away after each call, yet showing still works with a fresh one,
 * because the SDK ads sit in NetworkAdapter's static map keyed by Interstitial. Subclasses call
 * initActivity from onCreate and check hasLoadedInterstitial before calling
 * showLoadedInterstitial. bannerContainer is never assigned here, so a subclass sets it before
 * calling loadBanner.
 */
package com.valvafen.celular.numero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.valvafen.celular.numero.blogger.BannerConfig;
import com.valvafen.celular.numero.blogger.BlogEntity;
import com.valvafen.celular.numero.blogger.Interstitial;
import com.valvafen.celular.numero.blogger.InterstitialState;
import com.valvafen.celular.numero.network.AdmobNetwork;
import com.valvafen.celular.numero.network.AppnextNetwork;
import com.valvafen.celular.numero.network.FacebookNetwork;
import com.valvafen.celular.numero.network.InterstitialListener;
import com.valvafen.celular.numero.network.NetworkAdapter;
import com.valvafen.celular.numero.network.NetworkType;
import com.valvafen.celular.numero.network.StartAppNetwork;
import com.valvafen.celular.numero.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a banner and interstitials from the config that SplashScreen saved; with no saved
 * config it has neither.
 */
public abstract class BaseInterstitialActivity extends Activity implements InterstitialListener {
    protected FrameLayout bannerContainer;
    protected BannerConfig bannerConfig;
    /**
     * Holds the chosen row's entries in row order; an id listed twice adds the same object twice.
     */
    protected final List<Interstitial> interstitials = new ArrayList<Interstitial>();

    /** Starts loading the interstitials of order row orderIndex, row 0 where there is no such row. */
    protected void initActivity(Bundle savedInstanceState, int layoutId, int orderIndex) {
        // Calls Activity.onCreate itself, so a subclass calls this in place of super.onCreate.
        super.onCreate(savedInstanceState);
        // With nothing saved, getString gives null and Gson returns null for null input, so a
        // fresh install gets no banner config and no interstitials.
        BlogEntity blogEntity = new Gson().fromJson(PreferencesHelper.getString(this, "app_preferences"), BlogEntity.class);
        if (blogEntity == null) {
            return;
        }
        // Set before the order check, so a config with a banner but no order still gives banner
        // settings.
        bannerConfig = blogEntity.getBannerConfig();
        int[][] order = blogEntity.getInterstitialOrder();
        if (order == null || order.length == 0) {
            return;
        }
        // With order [[1]] and orderIndex 1, the row used is [1]; ids with no matching
        // interstitial add nothing, and each match keeps the row's order.
        for (int id : order[orderIndex < order.length ? orderIndex : 0]) {
            for (Interstitial interstitial : blogEntity.getInterstitials()) {
                if (interstitial.getId() == id) {
                    interstitials.add(interstitial);
                }
            }
        }
        // All listed entries start loading at once; an entry whose network name is unknown gets no
        // adapter and stays INIT.
        for (Interstitial interstitial : interstitials) {
            loadInterstitial(interstitial);
        }
    }

    /** The adapter of the named network, reporting to this screen; null for an unknown name. */
    private NetworkAdapter createAdapter(String networkType) {
        NetworkAdapter adapter;
        try {
            // valueOf throws IllegalArgumentException for a name with no constant, such as
            // "UNKNOWN", and DUMMY reaches default; both give null.
            switch (NetworkType.valueOf(networkType)) {
                case ADMOB:
                    adapter = new AdmobNetwork();
                    break;
                case STARTAPP:
                    adapter = new StartAppNetwork();
                    break;
                case FACEBOOK:
                    adapter = new FacebookNetwork();
                    break;
                case APPNEXT:
                    adapter = new AppnextNetwork();
                    break;
                default:
                    return null;
            }
        } catch (IllegalArgumentException ex) {
            return null;
        }
        adapter.listener = this;
        return adapter;
    }

    protected void loadBanner(String network, String id) {
        NetworkAdapter adapter = createAdapter(network);
        if (adapter != null) {
            adapter.loadBanner(this, id, bannerContainer);
        }
    }

    protected void loadInterstitial(Interstitial interstitial) {
        // Each load uses its own adapter, so each interstitial gets its own answered flag and
        // timeout.
        NetworkAdapter adapter = createAdapter(interstitial.getNetworkType());
        if (adapter != null) {
            adapter.loadInterstitial(this, interstitial);
        }
    }

    /**
     * Scans in row order, so an earlier loaded entry wins over a later one.
     */
    private Interstitial firstLoaded() {
        for (Interstitial interstitial : interstitials) {
            if (interstitial.getState() == InterstitialState.LOADED) {
                return interstitial;
            }
        }
        return null;
    }

    protected boolean hasLoadedInterstitial() {
        return firstLoaded() != null;
    }

    /**
     * Call only after hasLoadedInterstitial returned true; a new adapter of the same network finds
     * the SDK ad in the shared map.
     */
    protected void showLoadedInterstitial() {
        Interstitial interstitial = firstLoaded();
        createAdapter(interstitial.getNetworkType()).showInterstitial(interstitial);
    }

    @Override
    public void onInterstitialLoaded(Interstitial interstitial) {
        interstitial.setState(InterstitialState.LOADED);
    }

    @Override
    public void onInterstitialFailed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.FAILED);
    }

    @Override
    public void onInterstitialShowed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.SHOWED);
    }

    @Override
    public void onInterstitialClosed(Interstitial interstitial) {
        interstitial.setState(InterstitialState.CLOSED);
    }

    @Override
    public void onInterstitialClicked(Interstitial interstitial) {
        interstitial.setState(InterstitialState.OPENED);
    }

    @Override
    public void onInterstitialTimeout(Interstitial interstitial) {
        // A timed-out entry goes back to INIT, so firstLoaded skips it, but a late SDK answer
        // still moves it to LOADED or FAILED.
        interstitial.setState(InterstitialState.INIT);
    }

    /**
     * Banner failures are ignored unless a subclass overrides this.
     */
    @Override
    public void onBannerFailed() {
    }
}
