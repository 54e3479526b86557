/*
 * Combines two DoublePredicates into one DoublePredicate. test passes both stored predicates and
 * its double argument to DoublePredicates.a and returns that boolean as is. The pair is set once
 * in the constructor, and lambdaFactory$ builds a new instance on every call.
 */
package ok;

import java8.util.function.DoublePredicate;
import java8.util.function.DoublePredicates;

public final class DoublePredicateAnd implements DoublePredicate {

  public final DoublePredicate first;
  public final DoublePredicate second;

  public DoublePredicateAnd(DoublePredicate first, DoublePredicate second) {
    this.first = first;
    this.second = second;
  }

  public static DoublePredicate lambdaFactory$(DoublePredicate first, DoublePredicate second) {
    return new DoublePredicateAnd(first, second);
  }

  @Override
  public boolean test(double value) {
    return DoublePredicates.a(first, second, value);
  }
}
