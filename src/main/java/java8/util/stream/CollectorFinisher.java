/*
 * Adapts a Collector into a Function: apply casts the container to Collectors.d_2 and returns what
 * Collectors.R gives for that collector and container.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class CollectorFinisher implements Function {
    public final Collector collector;

    public CollectorFinisher(Collector collector) {
        this.collector = collector;
    }

    public static Function lambdaFactory$(Collector collector) {
        return new CollectorFinisher(collector);
    }

    @Override
    public Object apply(Object container) {
        // A container that is not a Collectors.d_2 fails here with ClassCastException.
        return Collectors.R(collector, (Collectors.d_2) container);
    }
}
