// Stand-in for an ad SDK type passed to WorkLogger's constructors.
package com.google.android.gms.internal.ads;

public class dc {
}
