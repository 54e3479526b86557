/*
 * A stateless Function that casts its argument to long[] and returns what Collectors.t makes of
 * it; any other type throws ClassCastException.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class LongArrayToListFunction implements Function {
    public static final LongArrayToListFunction INSTANCE = new LongArrayToListFunction();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object unboxed) {
        return Collectors.t((long[]) unboxed);
    }
}
