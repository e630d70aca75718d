package com.valvafen.celular.numero.blogger;

public class Interstitial {
    private int id;
    /** A NetworkType name. */
    private String networkType;
    /** The ad network's id for this interstitial. */
    private String adId;
    /** Kept while the app runs; the config never carries it. */
    private transient InterstitialState state = InterstitialState.INIT;

    public int getId() {
        return id;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getAdId() {
        return adId;
    }

    public InterstitialState getState() {
        return state;
    }

    public void setState(InterstitialState state) {
        this.state = state;
    }
}
