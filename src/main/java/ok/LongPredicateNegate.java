/*
 * Wraps a single LongPredicate. test passes it and the long argument to LongPredicates.b and
 * returns that boolean. The target is set only in the constructor, and lambdaFactory$ returns a
 * fresh wrapper.
 */
package ok;

import java8.util.function.LongPredicate;
import java8.util.function.LongPredicates;

public final class LongPredicateNegate implements LongPredicate {

  public final LongPredicate target;

  public LongPredicateNegate(LongPredicate target) {
    this.target = target;
  }

  public static LongPredicate lambdaFactory$(LongPredicate target) {
    return new LongPredicateNegate(target);
  }

  @Override
  public boolean test(long value) {
    return LongPredicates.b(target, value);
  }
}
