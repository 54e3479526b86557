/*
 * Combines two LongPredicates into one LongPredicate. test passes both stored predicates and its
 * long argument to LongPredicates.c and returns that boolean. It is built like LongPredicateAnd
 * and differs only in calling c rather than a.
 */
package ok;

import java8.util.function.LongPredicate;
import java8.util.function.LongPredicates;

public final class LongPredicateOr implements LongPredicate {

  public final LongPredicate first;
  public final LongPredicate second;

  public LongPredicateOr(LongPredicate first, LongPredicate second) {
    this.first = first;
    this.second = second;
  }

  public static LongPredicate lambdaFactory$(LongPredicate first, LongPredicate second) {
    return new LongPredicateOr(first, second);
  }

  @Override
  public boolean test(long value) {
    return LongPredicates.c(first, second, value);
  }
}
