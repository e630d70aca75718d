package com.valvafen.celular.numero.network;

/** The ad networks a config may name; any other name is treated as DUMMY and never loaded. */
public enum NetworkType {
    ADMOB, STARTAPP, FACEBOOK, APPNEXT, DUMMY
}
