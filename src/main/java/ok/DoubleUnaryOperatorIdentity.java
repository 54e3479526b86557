/*
 * Returns each double argument exactly as given. The class holds no state, so lambdaFactory$
 * always hands out the one shared INSTANCE rather than a new object.
 */
package ok;

import java8.util.function.DoubleUnaryOperator;

public final class DoubleUnaryOperatorIdentity implements DoubleUnaryOperator {

  public static final DoubleUnaryOperatorIdentity INSTANCE = new DoubleUnaryOperatorIdentity();

  public static DoubleUnaryOperator lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public double applyAsDouble(double value) {
    return value;
  }
}
