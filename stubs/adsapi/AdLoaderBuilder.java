// Stand-in for the ad SDK's native ad-loader builder.
package adsapi;

import android.content.Context;

import adclient.RemoteLoaderBuilder;

public final class AdLoaderBuilder {
    public final Context context;
    public final RemoteLoaderBuilder remoteBuilder = new RemoteLoaderBuilder();

    /**
     * The unit id is ignored here, unlike the real builder.
     */
    public AdLoaderBuilder(Context context, String unitId) {
        this.context = context;
    }

    public AdLoader build() {
        return new AdLoader(context);
    }
}
