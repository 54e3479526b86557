/*
 * Combines two DoublePredicates into one DoublePredicate. test passes both stored predicates and
 * its double argument to DoublePredicates.c and returns that boolean unchanged. It is built like
 * DoublePredicateAnd and differs only in using helper c rather than a.
 */
package ok;

import java8.util.function.DoublePredicate;
import java8.util.function.DoublePredicates;

public final class DoublePredicateOr implements DoublePredicate {

  public final DoublePredicate first;
  public final DoublePredicate second;

  public DoublePredicateOr(DoublePredicate first, DoublePredicate second) {
    this.first = first;
    this.second = second;
  }

  public static DoublePredicate lambdaFactory$(DoublePredicate first, DoublePredicate second) {
    return new DoublePredicateOr(first, second);
  }

  @Override
  public boolean test(double value) {
    return DoublePredicates.c(first, second, value);
  }
}
