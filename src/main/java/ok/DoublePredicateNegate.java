/*
 * Wraps one DoublePredicate. test passes it and the double argument to DoublePredicates.b and
 * returns that boolean. The target is set only in the constructor, and lambdaFactory$ returns a
 * new wrapper for each call.
 */
package ok;

import java8.util.function.DoublePredicate;
import java8.util.function.DoublePredicates;

public final class DoublePredicateNegate implements DoublePredicate {

  public final DoublePredicate target;

  public DoublePredicateNegate(DoublePredicate target) {
    this.target = target;
  }

  public static DoublePredicate lambdaFactory$(DoublePredicate target) {
    return new DoublePredicateNegate(target);
  }

  @Override
  public boolean test(double value) {
    return DoublePredicates.b(target, value);
  }
}
