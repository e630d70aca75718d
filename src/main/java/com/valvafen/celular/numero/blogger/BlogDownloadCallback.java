package com.valvafen.celular.numero.blogger;

/** Told when the remote config has been downloaded and no cross-promotion is to be shown. */
public interface BlogDownloadCallback {
    void onDownloadComplete();
}
