package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Kind 3 holds the app's preferences file and an editor for it.
 */
public final class JI {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public JI(Context context, int kind) {
        preferences = context.getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
