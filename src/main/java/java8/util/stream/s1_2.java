/*
 * Function holding another Function; apply casts its argument to ConcurrentMap and returns
 * Collectors.C(function, map).
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.Function;

public final class s1_2 implements Function {

    public final Function a;

    public s1_2(final Function function) {
        this.a = function;
    }

    public static Function lambdaFactory$(final Function function) {
        return new s1_2(function);
    }

    @Override
    public Object apply(final Object map) {
        // An argument that is not a ConcurrentMap throws ClassCastException here.
        return Collectors.C(a, (ConcurrentMap) map);
    }

}
