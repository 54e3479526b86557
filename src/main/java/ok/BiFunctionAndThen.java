/*
 * Wraps a one-argument Function and a two-argument BiFunction as a single BiFunction. apply passes
 * both stored functions and its two arguments to BiFunctions.a and returns that result unchanged.
 * lambdaFactory$ builds a new instance on every call.
 */
package ok;

import java8.util.function.BiFunction;
import java8.util.function.BiFunctions;
import java8.util.function.Function;

public final class BiFunctionAndThen implements BiFunction {

  public final Function first;
  public final BiFunction second;

  public BiFunctionAndThen(Function first, BiFunction second) {
    this.first = first;
    this.second = second;
  }

  public static BiFunction lambdaFactory$(Function first, BiFunction second) {
    return new BiFunctionAndThen(first, second);
  }

  @Override
  public Object apply(Object left, Object right) {
    return BiFunctions.a(first, second, left, right);
  }
}
