/*
 * Returns the same reference it receives, including null. It is stateless, so lambdaFactory$
 * always returns the shared INSTANCE.
 */
package ok;

import java8.util.function.Function;

public final class FunctionIdentity implements Function {

  public static final FunctionIdentity INSTANCE = new FunctionIdentity();

  public static Function lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return object;
  }
}
