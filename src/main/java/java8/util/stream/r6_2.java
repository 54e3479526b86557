/*
 * BooleanSupplier bound to one StreamSpliterators.g instance; each getAsBoolean call returns
 * StreamSpliterators.g.f applied to that instance.
 */
package java8.util.stream;

import java8.util.function.BooleanSupplier;

public final class r6_2 implements BooleanSupplier {

    public final StreamSpliterators.g a;

    public r6_2(final StreamSpliterators.g state) {
        this.a = state;
    }

    /**
     * Each call builds a new instance, each tied to its own g object.
     */
    public static BooleanSupplier lambdaFactory$(final StreamSpliterators.g state) {
        return new r6_2(state);
    }

    @Override
    public boolean getAsBoolean() {
        return StreamSpliterators.g.f(a);
    }

}
