/*
 * A binary operator over ConcurrentMap containers: apply hands the stored combiner and both maps
 * to Collectors.G and returns its result.
 */
package java8.util.stream;

import java.util.concurrent.ConcurrentMap;

import java8.util.function.BinaryOperator;

public final class ConcurrentMapCombiner implements BinaryOperator {
    public final BinaryOperator combiner;

    public ConcurrentMapCombiner(BinaryOperator combiner) {
        this.combiner = combiner;
    }

    public static BinaryOperator lambdaFactory$(BinaryOperator combiner) {
        return new ConcurrentMapCombiner(combiner);
    }

    @Override
    public Object apply(Object one, Object two) {
        // Both casts happen before G is called, so a plain Map that is not a ConcurrentMap throws
        // ClassCastException here.
        return Collectors.G(combiner, (ConcurrentMap) one, (ConcurrentMap) two);
    }
}
