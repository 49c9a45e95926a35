// Stand-in for the ad SDK's interstitial implementation (never created: no ad loads).
package com.google.android.gms.internal.ads;

import adclient.RemoteInterstitial;
import interstitial.Interstitial;

public class InterstitialAdImpl extends Interstitial {
    public RemoteInterstitial remoteInterstitial;
}
