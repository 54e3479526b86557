/*
 * Wraps a single IntPredicate. test hands it and the int argument to IntPredicates.b and returns
 * that boolean. The target is set once, and lambdaFactory$ returns a fresh wrapper.
 */
package ok;

import java8.util.function.IntPredicate;
import java8.util.function.IntPredicates;

public final class IntPredicateNegate implements IntPredicate {

  public final IntPredicate target;

  public IntPredicateNegate(IntPredicate target) {
    this.target = target;
  }

  public static IntPredicate lambdaFactory$(IntPredicate target) {
    return new IntPredicateNegate(target);
  }

  @Override
  public boolean test(int value) {
    return IntPredicates.b(target, value);
  }
}
