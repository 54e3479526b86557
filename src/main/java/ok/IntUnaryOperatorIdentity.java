/*
 * Returns each int argument unchanged. The class has no fields, so lambdaFactory$ always returns
 * the single shared INSTANCE instead of allocating.
 */
package ok;

import java8.util.function.IntUnaryOperator;

public final class IntUnaryOperatorIdentity implements IntUnaryOperator {

  public static final IntUnaryOperatorIdentity INSTANCE = new IntUnaryOperatorIdentity();

  public static IntUnaryOperator lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public int applyAsInt(int value) {
    return value;
  }
}
