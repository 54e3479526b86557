/*
 * Combines two LongUnaryOperators into one LongUnaryOperator. applyAsLong passes both stored
 * operators and its input to LongUnaryOperators.b and returns the resulting long. It matches
 * LongUnaryOperatorAndThen except for calling b instead of a, so exchanging the two changes which
 * helper runs.
 */
package ok;

import java8.util.function.LongUnaryOperator;
import java8.util.function.LongUnaryOperators;

public final class LongUnaryOperatorCompose implements LongUnaryOperator {

  public final LongUnaryOperator first;
  public final LongUnaryOperator second;

  public LongUnaryOperatorCompose(LongUnaryOperator first, LongUnaryOperator second) {
    this.first = first;
    this.second = second;
  }

  public static LongUnaryOperator lambdaFactory$(LongUnaryOperator first, LongUnaryOperator second) {
    return new LongUnaryOperatorCompose(first, second);
  }

  @Override
  public long applyAsLong(long value) {
    return LongUnaryOperators.b(first, second, value);
  }
}
