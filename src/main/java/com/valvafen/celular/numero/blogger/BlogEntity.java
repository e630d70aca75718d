package com.valvafen.celular.numero.blogger;

import java.util.List;

/** The remote config, read by Gson from the JSON after "#JSON#" on the config page. */
public class BlogEntity {
    private String crossPromotionPackage;
    private String crossPromotionImage;
    private BannerConfig bannerConfig;
    private List<Interstitial> interstitials;
    /** Rows of interstitial ids; row 0 is the splash screen's order, row 1 the other screens'. */
    private int[][] interstitialOrder;

    public String getCrossPromotionPackage() {
        return crossPromotionPackage;
    }

    public String getCrossPromotionImage() {
        return crossPromotionImage;
    }

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public List<Interstitial> getInterstitials() {
        return interstitials;
    }

    public int[][] getInterstitialOrder() {
        return interstitialOrder;
    }
}
