package app.hotspot;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's preferences file and an editor for it.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("com_lanririo_freewifiutility_freewifihotspot_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
