/*
 * Holds two BiPredicates as one BiPredicate. test forwards both, with its two arguments, to
 * BiPredicates.c and returns that boolean. It has the same shape as BiPredicateAnd and differs
 * only in the helper it calls.
 */
package ok;

import java8.util.function.BiPredicate;
import java8.util.function.BiPredicates;

public final class BiPredicateOr implements BiPredicate {

  public final BiPredicate first;
  public final BiPredicate second;

  public BiPredicateOr(BiPredicate first, BiPredicate second) {
    this.first = first;
    this.second = second;
  }

  public static BiPredicate lambdaFactory$(BiPredicate first, BiPredicate second) {
    return new BiPredicateOr(first, second);
  }

  @Override
  public boolean test(Object left, Object right) {
    return BiPredicates.c(first, second, left, right);
  }
}
