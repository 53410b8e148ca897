/*
 * Wrapper over the private "Pref-SEARCHIT" shared preferences that reads the dark-mode flag and
 * the quotes URL with defaults, and writes the integer "id".
 */
package app.searchit.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("Pref-SEARCHIT", Context.MODE_PRIVATE);
        // A single editor is created here and reused by every saveId call.
        editor = sharedPreferences.edit();
    }

    public boolean isDarkMode() {
        return sharedPreferences.getBoolean("DARKMODE", false);
    }

    public String quotesUrl() {
        return sharedPreferences.getString("QUOTES_URL", "https://quotes.example/api/quotes");
    }

    public void saveId(Integer id) {
        editor.putInt("id", id);
        // commit writes before returning, so the value is stored by the time the calling dialog
        // closes.
        editor.commit();
    }
}
