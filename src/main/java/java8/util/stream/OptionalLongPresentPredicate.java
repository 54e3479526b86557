/*
 * A stateless Predicate that is true only when its OptionalLong argument holds a value; a null or
 * wrongly typed argument throws instead of yielding false.
 */
package java8.util.stream;

import java8.util.OptionalLong;
import java8.util.function.Predicate;

public final class OptionalLongPresentPredicate implements Predicate {
    public static final OptionalLongPresentPredicate INSTANCE = new OptionalLongPresentPredicate();

    public static Predicate lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object instance) {
        return ((OptionalLong) instance).isPresent();
    }
}
