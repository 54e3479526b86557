/*
 * Adapts an IntFunction to the LongFunction interface: apply passes the stored IntFunction and the
 * long argument to method s of type o5_2.e.d_2, and returns its result.
 */
package java8.util.stream;

import java8.util.function.IntFunction;
import java8.util.function.LongFunction;

public final class IntFunctionLongApplier implements LongFunction {
    public final IntFunction intFunction;

    public IntFunctionLongApplier(IntFunction intFunction) {
        this.intFunction = intFunction;
    }

    public static LongFunction lambdaFactory$(IntFunction intFunction) {
        return new IntFunctionLongApplier(intFunction);
    }

    @Override
    public Object apply(long i) {
        return ((o5_2.e.d_2) null).s(intFunction, i);
    }
}
