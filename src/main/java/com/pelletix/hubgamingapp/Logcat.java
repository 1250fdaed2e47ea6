/*
 * Wraps android.util.Log so that every level writes only while the static ALLOW_LOG flag is true;
 * setting it false at any time silences every later call from classes that log through these
 * methods, without touching the call sites.
 */
package com.pelletix.hubgamingapp;

import android.util.Log;

public class Logcat {
    // turn off Logcat before publishing the app
    public static boolean ALLOW_LOG = true;
    public static void e(String tag, String msg) {
        if(ALLOW_LOG) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if(ALLOW_LOG) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if(ALLOW_LOG) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if(ALLOW_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if(ALLOW_LOG) {
            Log.w(tag, msg);
        }
    }

    public static void wtf(String tag, String msg) {
        if(ALLOW_LOG) {
            Log.wtf(tag, msg);
        }
    }
}
