/*
 * Joins two single-argument Consumers into one Consumer. accept passes both stored consumers and
 * the incoming object to Consumers.a, which controls how they run. lambdaFactory$ returns a new
 * instance per call.
 */
package ok;

import java8.util.function.Consumer;
import java8.util.function.Consumers;

public final class ConsumerAndThen implements Consumer {

  public final Consumer first;
  public final Consumer second;

  public ConsumerAndThen(Consumer first, Consumer second) {
    this.first = first;
    this.second = second;
  }

  public static Consumer lambdaFactory$(Consumer first, Consumer second) {
    return new ConsumerAndThen(first, second);
  }

  @Override
  public void accept(Object object) {
    Consumers.a(first, second, object);
  }
}
