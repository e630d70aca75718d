/*
 * Lists the stages of an interstitial, set by BaseInterstitialActivity's network callbacks.
 */
package com.valvafen.celular.numero.blogger;

public enum InterstitialState {
    INIT, LOADED, SHOWED, FAILED, CLOSED, OPENED;

    public String getInterstitialState() {
        return name();
    }
}
