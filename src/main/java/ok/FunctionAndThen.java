/*
 * Joins two Functions into one Function. apply passes both stored functions and the incoming
 * object to Functions.a and returns its result. lambdaFactory$ builds a new instance on every
 * call.
 */
package ok;

import java8.util.function.Function;
import java8.util.function.Functions;

public final class FunctionAndThen implements Function {

  public final Function first;
  public final Function second;

  public FunctionAndThen(Function first, Function second) {
    this.first = first;
    this.second = second;
  }

  public static Function lambdaFactory$(Function first, Function second) {
    return new FunctionAndThen(first, second);
  }

  @Override
  public Object apply(Object object) {
    return Functions.a(first, second, object);
  }
}
