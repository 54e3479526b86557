/*
 * Combines two Predicates into one Predicate. test passes both stored predicates and the incoming
 * object to Predicates.d and returns that boolean. It is built like PredicateAnd and differs only
 * in calling d rather than a.
 */
package ok;

import java8.util.function.Predicate;
import java8.util.function.Predicates;

public final class PredicateOr implements Predicate {

  public final Predicate first;
  public final Predicate second;

  public PredicateOr(Predicate first, Predicate second) {
    this.first = first;
    this.second = second;
  }

  public static Predicate lambdaFactory$(Predicate first, Predicate second) {
    return new PredicateOr(first, second);
  }

  @Override
  public boolean test(Object object) {
    return Predicates.d(first, second, object);
  }
}
