/*
 * BooleanSupplier bound to one StreamSpliterators.e instance; each getAsBoolean call returns
 * StreamSpliterators.e.f applied to that instance.
 */
package java8.util.stream;

import java8.util.function.BooleanSupplier;

public final class q6_2 implements BooleanSupplier {

    public final StreamSpliterators.e a;

    public q6_2(final StreamSpliterators.e state) {
        this.a = state;
    }

    /**
     * Each call builds a new instance, each tied to its own e object.
     */
    public static BooleanSupplier lambdaFactory$(final StreamSpliterators.e state) {
        return new q6_2(state);
    }

    @Override
    public boolean getAsBoolean() {
        return StreamSpliterators.e.f(a);
    }

}
