package com.google.android.gms.internal.ads;

import android.net.wifi.WifiNetworkSuggestion;

public final class ZH {
    public static WifiNetworkSuggestion.Builder f() {
        return new WifiNetworkSuggestion.Builder();
    }
}
