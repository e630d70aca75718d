/*
 * Startup screen that fetches a remote configuration and then shows either a cross-promotion or an
 * interstitial before MainActivity opens. ConfigDownloadTask reads a page with Jsoup, parses the
 * JSON after a marker into blogEntity, and saves it to preferences. It then shows the promotion
 * frame or calls onDownloadComplete. That builds the ad list from an order row and starts every
 * load. The first successful load schedules a DelayTask that shows the first LOADED ad after two
 * seconds; if every load fails, times out or has an unknown network before any success, loadEnded
 * opens MainActivity directly.
 */
package com.valvafen.celular.numero;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valvafen.celular.numero.blogger.BlogDownloadCallback;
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
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SplashScreen extends Activity implements BlogDownloadCallback, InterstitialListener
{
    /**
     * Maps each configured interstitial by its id. It is rebuilt in loadInterstitialOrder and is
     * used there only to resolve the ids of the chosen row.
     */
    private Map<Integer, Interstitial> interstitialsById;
    /**
     * Holds the interstitials of the chosen order row in row order; showInterstitial scans them in
     * this order, so the earliest LOADED entry is shown.
     */
    private List<Interstitial> interstitials;
    /**
     * Static, so that the download task writes it and the later callbacks read it. It is assigned
     * only on a successful parse.
     */
    static BlogEntity blogEntity;
    /**
     * Each network has one adapter, and a new one replaces it on every load of that network;
     * showInterstitial uses the current adapter for the ad's network.
     */
    private NetworkAdapter admobLoader;
    private NetworkAdapter facebookLoader;
    private NetworkAdapter startAppLoader;
    private NetworkAdapter appnextLoader;
    /**
     * Set to this activity in onCreate, while the download task uses its own callback field.
     */
    public BlogDownloadCallback callback;
    public InterstitialListener listener;
    /**
     * Row of interstitialOrder to use; 0 picks the first row.
     */
    private static final Integer startIndex = 0;
    /**
     * Milliseconds that DelayTask waits before showing an ad: 2000 means two seconds.
     */
    private static final Integer splashDelay = 2000;
    /**
     * True until the first interstitial loads, so only one DelayTask is ever started, or until
     * MainActivity opens because none can load.
     */
    private boolean delayScheduled;
    /**
     * Interstitials of the order row that have not yet failed, timed out or been found unknown.
     */
    private final Set<Interstitial> pendingLoads = new HashSet<Interstitial>();
    private RelativeLayout loadingLayout;


    public SplashScreen() {
        this.callback = null;
        this.listener = null;
        // Starting as true lets exactly one event, either the first loaded ad or loadEnded with
        // nothing pending, claim the single way out of the splash.
        this.delayScheduled = true;
    }

    /**
     * Waits the given delay and then calls showInterstitial on the UI thread through
     * runOnUiThread.
     */
    class DelayTask extends AsyncTask
    {
        @Override
        protected Object doInBackground(final Object[] array) {
            return this.waitThenShow((Integer[])array);
        }

        protected String waitThenShow(final Integer... delays) {
            final int delay = delays[0];
            Log.d("SPLASH_ACTIVITY", "Waiting for " + delay + " miliseconds");
            // A separate thread does the sleeping, so doInBackground returns at once instead of
            // holding the task thread for the whole delay.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupted sleep is printed and the ad is still shown, only earlier.
                        Thread.sleep(delay);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    SplashScreen.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitial();
                        }
                    });
                }
            }).start();

            return null;
        }
    }

    class ConfigDownloadTask extends AsyncTask
    {
        /**
         * onCreate sets this right after construction; applyConfig calls it when no promotion is
         * set, so it must be assigned before execute.
         */
        private BlogDownloadCallback callback;

        @Override
        protected Object doInBackground(final Object[] array) {
            return this.downloadConfig((String[]) array);
        }

        @Override
        protected void onPostExecute(final Object result) {
            this.applyConfig((BlogEntity)result);
        }

        protected BlogEntity downloadConfig(final String... array) {
            // Jsoup waits up to 10000 ms (ten seconds); any network or parse error is logged and
            // makes the result null.
            try {
                // The configuration JSON is embedded in the page after a "#JSON#" marker
                final String[] split = org.jsoup.Jsoup.connect(array[0]).data("query", "JavaScript").userAgent("Chrome").ignoreContentType(true).timeout(10000).get().text().split("#JSON#");
                // Index 1 is the text after the first marker. A page without the marker leaves
                // split with one element, so the index throws and is caught below.
                SplashScreen.blogEntity = new com.google.gson.Gson().fromJson(split[1], new com.google.gson.reflect.TypeToken<BlogEntity>() {}.getType());
                return SplashScreen.blogEntity;
            }
            catch (Exception ex) {
                Log.e("Configuration", ex.getMessage());
                return null;
            }
        }

        protected void applyConfig(final BlogEntity blogEntity) {
            super.onPostExecute(blogEntity);
            try {
                // Gson turns a null config into the text "null", and that is what gets saved then;
                // save errors are only printed.
                PreferencesHelper.saveString(SplashScreen.this, "app_preferences", new com.google.gson.Gson().toJson(blogEntity));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // The loading view shows by default and is hidden only when a promotion is displayed.
            SplashScreen.this.loadingLayout.setVisibility(View.VISIBLE);
            // A non-empty promotion package replaces the ad flow, and MainActivity opens only from
            // the close button. A null config goes to onDownloadComplete, where a null blogEntity
            // sends loadInterstitialOrder to its NullPointerException branch, and that opens
            // MainActivity.
            if (blogEntity != null && blogEntity.getCrossPromotionPackage().length() > 0) {
                SplashScreen.this.loadingLayout.setVisibility(View.GONE);
                final LinearLayout frameClose = SplashScreen.this.findViewById(R.id.frameClose);
                final RelativeLayout frameCrossPromotion = SplashScreen.this.findViewById(R.id.frameCrossPromotion);
                final ImageView closeCrossPromotion = SplashScreen.this.findViewById(R.id.closeCrossPromotion);
                final Button buttonCross = SplashScreen.this.findViewById(R.id.buttonCross);
                final ImageView imageCross = SplashScreen.this.findViewById(R.id.imageCross);
                Picasso.with(SplashScreen.this.getApplicationContext()).load(blogEntity.getCrossPromotionImage()).into(imageCross);
                buttonCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        try {
                            // The market scheme opens the store app, and if starting it throws,
                            // the web store page for the same package opens instead.
                            SplashScreen.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + blogEntity.getCrossPromotionPackage())));
                        }
                        catch (Exception ex) {
                            SplashScreen.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + blogEntity.getCrossPromotionPackage())));
                        }
                    }
                });
                closeCrossPromotion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        frameClose.setVisibility(View.GONE);
                        frameCrossPromotion.setVisibility(View.GONE);
                        // The promotion image is reset to the bundled background before the screen
                        // moves on.
                        Picasso.with(SplashScreen.this.getApplicationContext()).load(R.drawable.bg_cross).into(imageCross);
                        SplashScreen.this.loadingLayout.setVisibility(View.VISIBLE);
                        SplashScreen.this.startMainActivity();
                    }
                });
                frameClose.setVisibility(View.VISIBLE);
                frameCrossPromotion.setVisibility(View.VISIBLE);
            }
            else {
                this.callback.onDownloadComplete();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle bundle)
    {
        // Window features must be requested before any content is set, so these calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        // StartApp is initialised before any StartApp interstitial can load, and its own splash ad
        // is turned off because this activity is the startup screen.
        StartAppSDK.init(this, this.getResources().getString(R.string.startapp_id), true);
        StartAppAd.disableSplash();
        this.setContentView(R.layout.activity_splash);
        this.listener = this;
        this.callback = this;
        this.loadingLayout = this.findViewById(R.id.relativeLayoutLoading);
        try {
            final ConfigDownloadTask configDownloadTask = new ConfigDownloadTask();
            configDownloadTask.callback = this;
            // execute returns at once; the fetch runs in the background, and onPostExecute then
            // runs on the UI thread.
            configDownloadTask.execute(new String[] { this.getString(R.string.server_url)});
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            this.finish();
        }
    }

    @Override
    public void onDownloadComplete() {
        this.loadInterstitialOrder(SplashScreen.startIndex);
        // The whole row is added before any load starts. If it were not, an unknown network, which
        // calls loadEnded at once, would find the set empty and open MainActivity while other
        // loads were still pending.
        this.pendingLoads.addAll(this.interstitials);
        for (final Interstitial interstitial : this.interstitials) {
            // Every load is started here in a single pass, in row order, and none waits for an
            // earlier one.
            this.loadInterstitial(interstitial);
        }
    }

    /**
     * Rebuilds both collections and then takes row orderIndex of interstitialOrder, using row 0
     * when the index is past the end. For example, with two rows, index 5 uses row 0, and that
     * row's ids are turned into the configured objects through the map.
     */
    private void loadInterstitialOrder(final int orderIndex) {
        this.interstitialsById = new HashMap<Integer, Interstitial>();
        this.interstitials = new ArrayList<Interstitial>();
        try {
            for (final Interstitial interstitial : SplashScreen.blogEntity.getInterstitials()) {
                this.interstitialsById.put(interstitial.getId(), interstitial);
            }
            int index;
            if (orderIndex >= SplashScreen.blogEntity.getInterstitialOrder().length) {
                index = 0;
            }
            else {
                index = orderIndex;
            }
            final int[] order = SplashScreen.blogEntity.getInterstitialOrder()[index];
            for (final int id : order) {
                this.interstitials.add(this.interstitialsById.get(id));
            }
        }
        catch (IndexOutOfBoundsException ex) {
            // An empty interstitialOrder makes row 0 throw an array index exception, which is
            // caught here as a subclass, and MainActivity opens.
            Log.e("SPLASH_ACTIVITY", "Add at least one interstitialOrder");
            this.startMainActivity();
        }
        catch (NullPointerException ex) {
            // A null blogEntity, or a null list or order in it, ends here and opens MainActivity.
            this.startMainActivity();
        }
        catch (Exception ex) {
            // Any other error is only printed and keeps whatever entries were added so far.
            ex.printStackTrace();
        }
    }

    protected void loadInterstitial(final Interstitial interstitial) {
        NetworkType type;
        try {
            // A network name that is not a NetworkType constant becomes DUMMY, which skips loading
            // and counts as ended at once.
            type = NetworkType.valueOf(interstitial.getNetworkType());
        }
        catch (IllegalArgumentException ex) {
            type = NetworkType.DUMMY;
        }
        Log.d("SPLASH_ACTIVITY", "Loading " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        switch (type) {
            case ADMOB: {
                (this.admobLoader = new AdmobNetwork()).listener = this;
                this.admobLoader.loadInterstitial(this, interstitial);
                break;
            }
            case STARTAPP: {
                (this.startAppLoader = new StartAppNetwork()).listener = this;
                this.startAppLoader.loadInterstitial(this, interstitial);
                break;
            }
            case FACEBOOK: {
                (this.facebookLoader = new FacebookNetwork()).listener = this;
                this.facebookLoader.loadInterstitial(this, interstitial);
                break;
            }
            case APPNEXT: {
                (this.appnextLoader = new AppnextNetwork()).listener = this;
                this.appnextLoader.loadInterstitial(this, interstitial);
                break;
            }
            default:
                this.loadEnded(interstitial);
                break;
        }
    }

    /**
     * Shows only the first LOADED entry and then returns. For example, with [ADMOB FAILED,
     * FACEBOOK LOADED, STARTAPP LOADED], Facebook is shown. With no LOADED entry, MainActivity
     * opens.
     */
    protected void showInterstitial() {
        Log.d("SPLASH_ACTIVITY", "Showing Interstitial! :)");
        for (final Interstitial interstitial : this.interstitials) {
            if (interstitial.getState().equals(InterstitialState.LOADED)) {
                // There is no DUMMY fallback here, but only entries that reached LOADED get this
                // far, and those came from a known network.
                switch (NetworkType.valueOf(interstitial.getNetworkType())) {
                    case ADMOB: {
                        this.admobLoader.showInterstitial(interstitial);
                        break;
                    }
                    case STARTAPP: {
                        this.startAppLoader.showInterstitial(interstitial);
                        break;
                    }
                    case FACEBOOK: {
                        this.facebookLoader.showInterstitial(interstitial);
                        break;
                    }
                    case APPNEXT: {
                        this.appnextLoader.showInterstitial(interstitial);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
        Log.d("SPLASH_ACTIVITY", "There are not insterstitial loaded to show. Starting MainActivity... ");
        this.startMainActivity();
    }

    @Override
    public void onInterstitialShowed(final Interstitial interstitial) {
        // Marking an ad as shown does not navigate; leaving the splash waits for the close
        // callback.
        interstitial.setState(InterstitialState.SHOWED);
        this.updateInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Showed - INTERSTITIAL SHOWED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    @Override
    public void onInterstitialLoaded(final Interstitial interstitial) {
        interstitial.setState(InterstitialState.LOADED);
        this.updateInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Loaded - INTERSTITIAL LOADED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        // Only the first success schedules the show. Later successes just set LOADED, so the scan
        // after the delay can pick among every ad loaded by then.
        if (this.delayScheduled) {
            this.delayScheduled=false;
            new DelayTask().execute(new Integer[] { splashDelay });
        }
    }

    @Override
    public void onBannerFailed() {
    }

    @Override
    public void onInterstitialFailed(final Interstitial interstitial) {
        // A failed entry stays in the list, but showInterstitial skips it.
        interstitial.setState(InterstitialState.FAILED);
        this.updateInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Failed - INTERSTITIAL FAILED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        this.loadEnded(interstitial);
    }

    @Override
    public void onInterstitialClosed(final Interstitial interstitial) {
        interstitial.setState(InterstitialState.CLOSED);
        this.updateInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Closed - INTERSTITIAL CLOSED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        // Leaves for MainActivity only when no promotion package is configured.
        if (SplashScreen.blogEntity.getCrossPromotionPackage().length() == 0) {
            this.startMainActivity();
        }
    }

    @Override
    public void onInterstitialTimeout(final Interstitial interstitial) {
        // A timed-out ad goes back to INIT rather than FAILED, yet it still counts as ended for
        // loadEnded.
        interstitial.setState(InterstitialState.INIT);
        this.updateInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY", "On Interstitial OutTime - INTERSTITIAL NOT LOADED IN TIME " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
        this.loadEnded(interstitial);
    }

    @Override
    public void onInterstitialClicked(final Interstitial interstitial) {
        interstitial.setState(InterstitialState.OPENED);
        this.updateInterstitial(interstitial);
        Log.d("SPLASH_ACTIVITY", "On Interstitial Clicked - INTERSTITIAL CLICKED " + interstitial.getNetworkType() + " - " + interstitial.getState().getInterstitialState());
    }

    /**
     * Once no interstitial can still load and none has loaded, no DelayTask will ever run, so
     * MainActivity opens here.
     */
    private void loadEnded(final Interstitial interstitial) {
        this.pendingLoads.remove(interstitial);
        // Example: pending {A, B}. A fails and leaves {B}; B times out and leaves {} while
        // delayScheduled is still true, so MainActivity opens. Removing an entry twice is
        // harmless, so it is counted only once.
        if (this.pendingLoads.isEmpty() && this.delayScheduled) {
            this.delayScheduled = false;
            this.startMainActivity();
        }
    }

    /**
     * Finds the entry with indexOf and stores it back at that position in the list.
     */
    private void updateInterstitial(final Interstitial interstitial) {
        this.interstitials.set(this.interstitials.indexOf(interstitial), interstitial);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void startMainActivity() {
        // finish takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        this.finish();
    }
}
