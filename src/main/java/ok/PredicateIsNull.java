/*
 * Stateless predicate that is true only for a null argument, using Objects.isNull. lambdaFactory$
 * always returns the shared INSTANCE.
 */
package ok;

import java8.util.Objects;
import java8.util.function.Predicate;

public final class PredicateIsNull implements Predicate {

  public static final PredicateIsNull INSTANCE = new PredicateIsNull();

  public static Predicate lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object) {
    return Objects.isNull(object);
  }
}
