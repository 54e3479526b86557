/*
 * A BooleanSupplier whose getAsBoolean returns StreamSpliterators.j_2.f applied to the stored
 * source. Nothing is cached, so every call runs f again and reflects the source at that moment.
 */
package java8.util.stream;

import java8.util.function.BooleanSupplier;

public final class SpliteratorStateSupplier implements BooleanSupplier {
    public final StreamSpliterators.j_2 source;

    public SpliteratorStateSupplier(StreamSpliterators.j_2 source) {
        this.source = source;
    }

    public static BooleanSupplier lambdaFactory$(StreamSpliterators.j_2 source) {
        return new SpliteratorStateSupplier(source);
    }

    @Override
    public boolean getAsBoolean() {
        return StreamSpliterators.j_2.f(source);
    }
}
