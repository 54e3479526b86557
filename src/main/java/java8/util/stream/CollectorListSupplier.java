/*
 * A stateless Supplier whose get returns whatever Collectors.i produces; the factory always hands
 * out the one shared instance.
 */
package java8.util.stream;

import java8.util.function.Supplier;

public final class CollectorListSupplier implements Supplier {
    public static final CollectorListSupplier INSTANCE = new CollectorListSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collectors.i();
    }
}
