package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric, which starts the crash-reporting kits: a service that cannot be had here,
 * so it only keeps the kits it is handed, for the process, as the one started Fabric.
 */
public class Fabric {
    private static Fabric singleton;
    private final Crashlytics[] kits;

    private Fabric(Crashlytics[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Crashlytics... kits) {
        singleton = new Fabric(kits);
        return singleton;
    }

    /** Whether with() has started Fabric in this process. */
    public static boolean isInitialized() {
        return singleton != null;
    }

    /** The started kit of the given class, or null. */
    public static <T extends Crashlytics> T getKit(Class<T> type) {
        if (singleton == null) return null;
        for (Crashlytics kit : singleton.kits) {
            if (type.isInstance(kit)) return type.cast(kit);
        }
        return null;
    }
}
