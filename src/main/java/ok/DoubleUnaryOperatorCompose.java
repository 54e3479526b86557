/*
 * Combines two DoubleUnaryOperators into one DoubleUnaryOperator. applyAsDouble passes both stored
 * operators and its input to DoubleUnaryOperators.b and returns that double. It matches
 * DoubleUnaryOperatorAndThen except for calling b instead of a, so swapping the two classes
 * changes which helper runs.
 */
package ok;

import java8.util.function.DoubleUnaryOperator;
import java8.util.function.DoubleUnaryOperators;

public final class DoubleUnaryOperatorCompose implements DoubleUnaryOperator {

  public final DoubleUnaryOperator first;
  public final DoubleUnaryOperator second;

  public DoubleUnaryOperatorCompose(DoubleUnaryOperator first, DoubleUnaryOperator second) {
    this.first = first;
    this.second = second;
  }

  public static DoubleUnaryOperator lambdaFactory$(DoubleUnaryOperator first, DoubleUnaryOperator second) {
    return new DoubleUnaryOperatorCompose(first, second);
  }

  @Override
  public double applyAsDouble(double value) {
    return DoubleUnaryOperators.b(first, second, value);
  }
}
