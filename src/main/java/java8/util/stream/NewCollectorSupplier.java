/*
 * Shared stateless Supplier whose get returns whatever Collectors.i0 returns, calling it afresh on
 * each get.
 */
package java8.util.stream;

import java8.util.function.Supplier;

public final class NewCollectorSupplier implements Supplier {
    public static final NewCollectorSupplier INSTANCE;

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Collectors.i0();
    }

    static {
        // Built once, when the class loads.
        INSTANCE = new NewCollectorSupplier();
    }
}
