/*
 * Combines two LongUnaryOperators into one LongUnaryOperator. applyAsLong passes both stored
 * operators and its input to LongUnaryOperators.a and returns the resulting long. It is shaped
 * exactly like LongUnaryOperatorCompose except that it calls a where that class calls b.
 * lambdaFactory$ creates a new instance per call.
 */
package ok;

import java8.util.function.LongUnaryOperator;
import java8.util.function.LongUnaryOperators;

public final class LongUnaryOperatorAndThen implements LongUnaryOperator {

  public final LongUnaryOperator first;
  public final LongUnaryOperator second;

  public LongUnaryOperatorAndThen(LongUnaryOperator first, LongUnaryOperator second) {
    this.first = first;
    this.second = second;
  }

  public static LongUnaryOperator lambdaFactory$(LongUnaryOperator first, LongUnaryOperator second) {
    return new LongUnaryOperatorAndThen(first, second);
  }

  @Override
  public long applyAsLong(long value) {
    return LongUnaryOperators.a(first, second, value);
  }
}
