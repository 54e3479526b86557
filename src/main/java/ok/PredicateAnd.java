/*
 * Combines two Predicates into one Predicate. test passes both stored predicates and the incoming
 * object to Predicates.a and returns that boolean unchanged. lambdaFactory$ builds a new instance
 * on every call.
 */
package ok;

import java8.util.function.Predicate;
import java8.util.function.Predicates;

public final class PredicateAnd implements Predicate {

  public final Predicate first;
  public final Predicate second;

  public PredicateAnd(Predicate first, Predicate second) {
    this.first = first;
    this.second = second;
  }

  public static Predicate lambdaFactory$(Predicate first, Predicate second) {
    return new PredicateAnd(first, second);
  }

  @Override
  public boolean test(Object object) {
    return Predicates.a(first, second, object);
  }
}
