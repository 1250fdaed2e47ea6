// Stand-in for Firebase Analytics (a Google service, not served): it sends nothing;
// the app instance id is a random id made once per install and kept in SharedPreferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAnalytics {
    private final SharedPreferences preferences;

    private FirebaseAnalytics(Context context) {
        preferences = context.getSharedPreferences("FirebaseAnalytics", Context.MODE_PRIVATE);
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Returns a new object on every call in this stub, unlike Firebase, which returns one
        // shared instance.
        return new FirebaseAnalytics(context);
    }

    public Task<String> getAppInstanceId() {
        String id = preferences.getString("appInstanceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("appInstanceId", id).apply();
        }
        return Tasks.forResult(id);
    }
}
