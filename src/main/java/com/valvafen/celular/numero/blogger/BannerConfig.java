/*
 * Holds the banner's network name and ad id, filled by Gson from the config's bannerConfig object.
 */
package com.valvafen.celular.numero.blogger;

public class BannerConfig {
    private String bannerNetwork;
    private String bannerId;

    public String getBannerNetwork() {
        return bannerNetwork;
    }

    public String getBannerId() {
        return bannerId;
    }
}
