// Stand-in for the ad SDK's background executor (same as adutil's).
package app.ads.util;

public final class AdExecutors extends adutil.AdExecutors {
}
