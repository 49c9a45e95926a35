// Stand-in for the ad SDK's banner size helper.
package com.google.android.gms.internal.ads;

public final class Rv {
}
