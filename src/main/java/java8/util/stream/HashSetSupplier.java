/*
 * A stateless Supplier that returns a new, empty HashSet on every get, so callers never share a
 * set.
 */
package java8.util.stream;

import java.util.HashSet;

import java8.util.function.Supplier;

public final class HashSetSupplier implements Supplier {
    public static final HashSetSupplier INSTANCE = new HashSetSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new HashSet();
    }
}
