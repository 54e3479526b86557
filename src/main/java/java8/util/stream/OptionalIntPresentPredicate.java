/*
 * A stateless Predicate that is true only when its OptionalInt argument holds a value; a null or
 * wrongly typed argument throws instead of yielding false.
 */
package java8.util.stream;

import java8.util.OptionalInt;
import java8.util.function.Predicate;

public final class OptionalIntPresentPredicate implements Predicate {
    public static final OptionalIntPresentPredicate INSTANCE = new OptionalIntPresentPredicate();

    public static Predicate lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object instance) {
        return ((OptionalInt) instance).isPresent();
    }
}
