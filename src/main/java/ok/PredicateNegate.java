/*
 * Wraps a single Predicate. test hands it and the object to Predicates.c and returns that boolean.
 * The target is final, and lambdaFactory$ returns a new wrapper per call.
 */
package ok;

import java8.util.function.Predicate;
import java8.util.function.Predicates;

public final class PredicateNegate implements Predicate {

  public final Predicate target;

  public PredicateNegate(Predicate target) {
    this.target = target;
  }

  public static Predicate lambdaFactory$(Predicate target) {
    return new PredicateNegate(target);
  }

  @Override
  public boolean test(Object object) {
    return Predicates.c(target, object);
  }
}
