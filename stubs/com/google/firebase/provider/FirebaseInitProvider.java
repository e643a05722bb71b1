// Stand-in for Firebase's start-up provider: keeps the application Context that the
// Remote Config stand-in needs for its defaults resource.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FirebaseInitProvider extends ContentProvider {
    private static volatile Context appContext;

    @Override
    public boolean onCreate() {
        Context c = getContext();
        if (c != null) appContext = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        return true;
    }

    /** The kept application Context, else the running Application (via ActivityThread), else null. */
    public static Context appContext() {
        if (appContext != null) return appContext;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
