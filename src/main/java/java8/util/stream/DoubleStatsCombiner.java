/*
 * Shared stateless BiConsumer that merges two DoubleSummaryStatistics by combining the second into
 * the first, which is changed in place.
 */
package java8.util.stream;

import java8.util.DoubleSummaryStatistics;
import java8.util.function.BiConsumer;

public final class DoubleStatsCombiner implements BiConsumer {
    public static final DoubleStatsCombiner INSTANCE;

    public static BiConsumer lambdaFactory$() {
        return INSTANCE;
    }

    /**
     * Arguments of any other type make the casts throw ClassCastException.
     */
    @Override
    public void accept(final Object doubleSummaryStatistics, final Object doubleSummaryStatistics2) {
        ((DoubleSummaryStatistics) doubleSummaryStatistics).combine((DoubleSummaryStatistics) doubleSummaryStatistics2);
    }

    static {
        INSTANCE = new DoubleStatsCombiner();
    }
}
