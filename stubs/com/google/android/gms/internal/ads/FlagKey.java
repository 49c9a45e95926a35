// Stand-in for an ad SDK flag key.
package com.google.android.gms.internal.ads;

public final class FlagKey {
}
