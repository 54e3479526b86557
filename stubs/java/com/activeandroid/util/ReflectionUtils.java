// Stand-in for the maker's com.activeandroid.util.ReflectionUtils (fork of ActiveAndroid; served by no
// registry): reads a private field of an object, as the SDK calls it.
package com.activeandroid.util;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** Value of the field named fieldName declared in type, read from target; null when it cannot be read. */
    public static Object getPrivateField(Class<?> type, Object target, String fieldName) {
        try {
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
