// Stand-in for Firebase Remote Config: defaults from a <defaultsMap> XML resource; fetchAndActivate() reads
// the java.util.Properties file named by the system property "lindo.remoteconfig.file".
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static final String FILE_PROPERTY = "lindo.remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance per application context, so a new Application (a new test) starts empty. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context c = ActivityThread.currentApplication();
        if (instance == null || instance.context != c) instance = new FirebaseRemoteConfig(c);
        return instance;
    }

    /** Replaces the defaults with the resource's <entry><key>k</key><value>v</value></entry> pairs. */
    public synchronized void setDefaults(int xmlResId) {
        defaults.clear();
        XmlResourceParser p = context.getResources().getXml(xmlResId);
        try {
            String tag = null, key = null, value = null;
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = p.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (ev == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = p.getText().trim();
                } else if (ev == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = p.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(p.getName()) && key != null) defaults.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad defaults XML resource " + xmlResId, e);
        } finally {
            p.close();
        }
    }

    /** Activates the file's values (they replace earlier ones); false, changing nothing, if it can't be read. */
    public synchronized boolean fetchAndActivate() {
        // Fetching and activating happen synchronously here and return a boolean, unlike Firebase,
        // whose fetchAndActivate returns a Task that completes later.
        String name = System.getProperty(FILE_PROPERTY);
        if (name == null) return false;
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(name)) {
            props.load(in);
        } catch (Exception e) {
            return false;
        }
        active.clear();
        for (String k : props.stringPropertyNames()) active.put(k, props.getProperty(k));
        return true;
    }

    /** Active value, else default, else 0. */
    public synchronized long getLong(String key) {
        String v = active.containsKey(key) ? active.get(key) : defaults.get(key);
        // A value that is not a number throws NumberFormatException here, whereas Firebase's
        // getLong gives 0.
        return v == null ? 0L : Long.parseLong(v.trim());
    }
}
