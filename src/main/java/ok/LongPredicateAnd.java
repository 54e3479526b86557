/*
 * Combines two LongPredicates into one LongPredicate. test passes both stored predicates and its
 * long argument to LongPredicates.a and returns that boolean unchanged. Both references are final,
 * and lambdaFactory$ makes a new instance each time it is called.
 */
package ok;

import java8.util.function.LongPredicate;
import java8.util.function.LongPredicates;

public final class LongPredicateAnd implements LongPredicate {

  public final LongPredicate first;
  public final LongPredicate second;

  public LongPredicateAnd(LongPredicate first, LongPredicate second) {
    this.first = first;
    this.second = second;
  }

  public static LongPredicate lambdaFactory$(LongPredicate first, LongPredicate second) {
    return new LongPredicateAnd(first, second);
  }

  @Override
  public boolean test(long value) {
    return LongPredicates.a(first, second, value);
  }
}
