/*
 * Combines two IntUnaryOperators into one IntUnaryOperator. applyAsInt passes both stored
 * operators and its input to IntUnaryOperators.b and returns the resulting int. It matches
 * IntUnaryOperatorAndThen except for calling b instead of a, so the two classes are not
 * interchangeable.
 */
package ok;

import java8.util.function.IntUnaryOperator;
import java8.util.function.IntUnaryOperators;

public final class IntUnaryOperatorCompose implements IntUnaryOperator {

  public final IntUnaryOperator first;
  public final IntUnaryOperator second;

  public IntUnaryOperatorCompose(IntUnaryOperator first, IntUnaryOperator second) {
    this.first = first;
    this.second = second;
  }

  public static IntUnaryOperator lambdaFactory$(IntUnaryOperator first, IntUnaryOperator second) {
    return new IntUnaryOperatorCompose(first, second);
  }

  @Override
  public int applyAsInt(int value) {
    return IntUnaryOperators.b(first, second, value);
  }
}
