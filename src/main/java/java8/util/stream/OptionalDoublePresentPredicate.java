/*
 * A stateless Predicate that is true only when its argument, an OptionalDouble, holds a value; a
 * null or wrongly typed argument throws instead of yielding false.
 */
package java8.util.stream;

import java8.util.OptionalDouble;
import java8.util.function.Predicate;

public final class OptionalDoublePresentPredicate implements Predicate {
    public static final OptionalDoublePresentPredicate INSTANCE = new OptionalDoublePresentPredicate();

    public static Predicate lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object instance) {
        return ((OptionalDouble) instance).isPresent();
    }
}
