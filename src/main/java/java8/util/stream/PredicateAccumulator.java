/*
 * Accumulator that pairs a Predicate with a BiConsumer: each accept passes both, with the
 * container and the new element, to Collectors.w. Every element goes through w with the same
 * predicate and consumer, and each factory call builds a new instance.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.Predicate;

public final class PredicateAccumulator implements BiConsumer {
    public final Predicate predicate;
    public final BiConsumer consumer;

    public PredicateAccumulator(Predicate predicate, BiConsumer consumer) {
        this.predicate = predicate;
        this.consumer = consumer;
    }

    public static BiConsumer lambdaFactory$(Predicate predicate, BiConsumer consumer) {
        return new PredicateAccumulator(predicate, consumer);
    }

    @Override
    public void accept(Object container, Object newElement) {
        Collectors.w(predicate, consumer, container, newElement);
    }
}
