/*
 * Combines two DoubleUnaryOperators into one DoubleUnaryOperator. applyAsDouble passes both stored
 * operators and its input to DoubleUnaryOperators.a and returns the double it produces. It is
 * shaped like DoubleUnaryOperatorCompose, and the only difference is that this class calls a where
 * that one calls b. lambdaFactory$ builds a new instance each time.
 */
package ok;

import java8.util.function.DoubleUnaryOperator;
import java8.util.function.DoubleUnaryOperators;

public final class DoubleUnaryOperatorAndThen implements DoubleUnaryOperator {

  public final DoubleUnaryOperator first;
  public final DoubleUnaryOperator second;

  public DoubleUnaryOperatorAndThen(DoubleUnaryOperator first, DoubleUnaryOperator second) {
    this.first = first;
    this.second = second;
  }

  public static DoubleUnaryOperator lambdaFactory$(DoubleUnaryOperator first, DoubleUnaryOperator second) {
    return new DoubleUnaryOperatorAndThen(first, second);
  }

  @Override
  public double applyAsDouble(double value) {
    return DoubleUnaryOperators.a(first, second, value);
  }
}
