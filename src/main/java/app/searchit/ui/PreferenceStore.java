package app.searchit.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("Pref-SEARCHIT", context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean isDarkMode() {
        return prefs.getBoolean("DARKMODE", false);
    }

    public void saveId(Integer id) {
        editor.putInt("id", id);
        editor.commit();
    }
}
