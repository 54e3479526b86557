/*
 * Combines two IntUnaryOperators into one IntUnaryOperator. applyAsInt passes both stored
 * operators and its input to IntUnaryOperators.a and returns the resulting int. It is identical in
 * shape to IntUnaryOperatorCompose except that it calls a rather than b. lambdaFactory$ creates a
 * new instance each call.
 */
package ok;

import java8.util.function.IntUnaryOperator;
import java8.util.function.IntUnaryOperators;

public final class IntUnaryOperatorAndThen implements IntUnaryOperator {

  public final IntUnaryOperator first;
  public final IntUnaryOperator second;

  public IntUnaryOperatorAndThen(IntUnaryOperator first, IntUnaryOperator second) {
    this.first = first;
    this.second = second;
  }

  public static IntUnaryOperator lambdaFactory$(IntUnaryOperator first, IntUnaryOperator second) {
    return new IntUnaryOperatorAndThen(first, second);
  }

  @Override
  public int applyAsInt(int value) {
    return IntUnaryOperators.a(first, second, value);
  }
}
