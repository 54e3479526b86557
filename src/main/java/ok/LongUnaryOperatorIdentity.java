/*
 * Returns each long argument unchanged. The class holds no state, so lambdaFactory$ always returns
 * the one shared INSTANCE rather than a new object.
 */
package ok;

import java8.util.function.LongUnaryOperator;

public final class LongUnaryOperatorIdentity implements LongUnaryOperator {

  public static final LongUnaryOperatorIdentity INSTANCE = new LongUnaryOperatorIdentity();

  public static LongUnaryOperator lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public long applyAsLong(long value) {
    return value;
  }
}
