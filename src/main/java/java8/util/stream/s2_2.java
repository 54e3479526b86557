/*
 * Stateless Supplier kept as one shared instance; every get() returns a new
 * DoubleSummaryStatistics, so each caller gets its own statistics object.
 */
package java8.util.stream;

import java8.util.DoubleSummaryStatistics;
import java8.util.function.Supplier;

public final class s2_2 implements Supplier {

    public static final s2_2 a = new s2_2();

    public static Supplier lambdaFactory$() {
        return a;
    }

    @Override
    public Object get() {
        return new DoubleSummaryStatistics();
    }

}
