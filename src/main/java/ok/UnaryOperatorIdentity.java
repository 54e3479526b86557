/*
 * Returns the very reference it is given, including null. It has no fields, so lambdaFactory$
 * always returns the one shared INSTANCE.
 */
package ok;

import java8.util.function.UnaryOperator;

public final class UnaryOperatorIdentity implements UnaryOperator {

  public static final UnaryOperatorIdentity INSTANCE = new UnaryOperatorIdentity();

  public static UnaryOperator lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return object;
  }
}
