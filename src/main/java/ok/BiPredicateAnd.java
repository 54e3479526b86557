/*
 * Holds two BiPredicates as one BiPredicate. test forwards both of them, with its two arguments,
 * to BiPredicates.a and returns that boolean. Both references are fixed once constructed, and
 * lambdaFactory$ makes a new wrapper each time.
 */
package ok;

import java8.util.function.BiPredicate;
import java8.util.function.BiPredicates;

public final class BiPredicateAnd implements BiPredicate {

  public final BiPredicate first;
  public final BiPredicate second;

  public BiPredicateAnd(BiPredicate first, BiPredicate second) {
    this.first = first;
    this.second = second;
  }

  public static BiPredicate lambdaFactory$(BiPredicate first, BiPredicate second) {
    return new BiPredicateAnd(first, second);
  }

  @Override
  public boolean test(Object left, Object right) {
    return BiPredicates.a(first, second, left, right);
  }
}
