/*
 * A binary operator over Map containers: apply passes the stored combiner and both maps to
 * Collectors.F and returns its result.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BinaryOperator;

public final class CombineMapsOperator implements BinaryOperator {
    public final BinaryOperator combiner;

    public CombineMapsOperator(BinaryOperator combiner) {
        this.combiner = combiner;
    }

    public static BinaryOperator lambdaFactory$(BinaryOperator combiner) {
        return new CombineMapsOperator(combiner);
    }

    @Override
    public Object apply(Object one, Object two) {
        // Both arguments are cast first, so a non-Map input throws ClassCastException before F
        // runs.
        return Collectors.F(combiner, (Map) one, (Map) two);
    }
}
