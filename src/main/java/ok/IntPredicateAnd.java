/*
 * Combines two IntPredicates into one IntPredicate. test passes both stored predicates and its int
 * argument to IntPredicates.a and returns that boolean unchanged. lambdaFactory$ builds a new
 * instance on every call.
 */
package ok;

import java8.util.function.IntPredicate;
import java8.util.function.IntPredicates;

public final class IntPredicateAnd implements IntPredicate {

  public final IntPredicate first;
  public final IntPredicate second;

  public IntPredicateAnd(IntPredicate first, IntPredicate second) {
    this.first = first;
    this.second = second;
  }

  public static IntPredicate lambdaFactory$(IntPredicate first, IntPredicate second) {
    return new IntPredicateAnd(first, second);
  }

  @Override
  public boolean test(int value) {
    return IntPredicates.a(first, second, value);
  }
}
