/*
 * Joins two Functions into one Function. apply passes both stored functions and the incoming
 * object to Functions.b and returns its result. It differs from FunctionAndThen only in calling b
 * instead of a.
 */
package ok;

import java8.util.function.Function;
import java8.util.function.Functions;

public final class FunctionCompose implements Function {

  public final Function first;
  public final Function second;

  public FunctionCompose(Function first, Function second) {
    this.first = first;
    this.second = second;
  }

  public static Function lambdaFactory$(Function first, Function second) {
    return new FunctionCompose(first, second);
  }

  @Override
  public Object apply(Object object) {
    return Functions.b(first, second, object);
  }
}
