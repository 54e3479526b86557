/*
 * Combines two IntPredicates into one IntPredicate. test passes both stored predicates and its int
 * argument to IntPredicates.c and returns that boolean. It is built like IntPredicateAnd and
 * differs only in calling c rather than a.
 */
package ok;

import java8.util.function.IntPredicate;
import java8.util.function.IntPredicates;

public final class IntPredicateOr implements IntPredicate {

  public final IntPredicate first;
  public final IntPredicate second;

  public IntPredicateOr(IntPredicate first, IntPredicate second) {
    this.first = first;
    this.second = second;
  }

  public static IntPredicate lambdaFactory$(IntPredicate first, IntPredicate second) {
    return new IntPredicateOr(first, second);
  }

  @Override
  public boolean test(int value) {
    return IntPredicates.c(first, second, value);
  }
}
