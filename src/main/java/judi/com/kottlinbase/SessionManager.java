/*
 * Holds one shared SharedPreferences-backed store for a data version, an install timestamp and a
 * never-show-rate flag, and decides from the last two whether a rating prompt is due. initPrefs
 * must be called before any other instance method, because every getter and setter reads the prefs
 * field that only initPrefs assigns.
 */
package judi.com.kottlinbase;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static SessionManager instance;
    private SharedPreferences prefs;

    private SessionManager () {

    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void setDataVersion(int version) {
        prefs.edit().putInt("key.data.version", version).apply();
    }

    public int getDataVersion() {
        // Returns 0 until setDataVersion has stored a value.
        return prefs.getInt("key.data.version", 0);
    }

    public long getInstallAt() {
        return prefs.getLong("install_at", 0);
    }

    // Rate prompt is due once more than 3 hours have passed since install_at
    public boolean shouldShowRate() {
        long installAt = getInstallAt();
        // The never flag takes priority over elapsed time. With install_at at its default 0, the
        // difference equals the current epoch time, far above 3 hours, so a missing timestamp
        // makes the prompt due at once.
        if(isNeverShowRate()) return false;
        long sinceInstall = System.currentTimeMillis() - installAt;
        return sinceInstall > 10_800_000;
    }

    public boolean isNeverShowRate() {
        return prefs.getBoolean("never_show_rate", false);
    }

    // Moves install_at 10 hours into the future to delay the next prompt
    public void postponeRate() {
        // After this call, shouldShowRate stays false until now plus 13 hours: the 10 hours added
        // here, then the 3-hour threshold.
        setInstallAt(System.currentTimeMillis() + 36_000_000);
    }

    public void setInstallAt(long time) {
        prefs.edit().putLong("install_at", time).apply();
    }

    public void setNeverShowRate(boolean never) {
        this.prefs.edit().putBoolean("never_show_rate", never).apply();
    }

    public void initPrefs(Context context) {
        prefs = context.getSharedPreferences("com.rendanex.base.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }
}
