/*
 * A stateless Supplier whose get makes a new d4_2.b_2.d_2 on each call, so no two callers share
 * the returned object.
 */
package java8.util.stream;

import java8.util.function.Supplier;

public final class NodeBuilderSupplier implements Supplier {
    public static final NodeBuilderSupplier INSTANCE = new NodeBuilderSupplier();

    public static Supplier lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new d4_2.b_2.d_2<>();
    }
}
