/*
 * Wraps a single BiPredicate. test hands it and both arguments to BiPredicates.b and returns that
 * boolean. The target is fixed after construction, and lambdaFactory$ makes a new wrapper per
 * call.
 */
package ok;

import java8.util.function.BiPredicate;
import java8.util.function.BiPredicates;

public final class BiPredicateNegate implements BiPredicate {

  public final BiPredicate target;

  public BiPredicateNegate(BiPredicate target) {
    this.target = target;
  }

  public static BiPredicate lambdaFactory$(BiPredicate target) {
    return new BiPredicateNegate(target);
  }

  @Override
  public boolean test(Object left, Object right) {
    return BiPredicates.b(target, left, right);
  }
}
