package navargs;

import android.os.Bundle;

/**
 * The check that generated navigation Args classes make before reading an argument: the bundle reads
 * its values with the Args class's loader, then is asked for the key.
 */
public final class NavArgsHelper {
    private NavArgsHelper() {
    }

    public static boolean hasKey(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
