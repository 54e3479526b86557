// Stand-in for the Matomo Android SDK (org.matomo.sdk; not on Maven Central): the per-application
// Matomo instance trackers are built from. Analytics stand-in: nothing is sent anywhere.
package org.matomo.sdk;

import android.content.Context;

public final class Matomo {
    private static Matomo instance;
    private final Context context;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new Matomo(app != null ? app : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
