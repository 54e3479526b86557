/*
 * Joins two DoubleConsumers into one DoubleConsumer. accept passes both stored consumers and the
 * unchanged double argument to DoubleConsumers.a, which controls how they run. Both references are
 * fixed at construction, and lambdaFactory$ creates a fresh wrapper each time.
 */
package ok;

import java8.util.function.DoubleConsumer;
import java8.util.function.DoubleConsumers;

public final class DoubleConsumerAndThen implements DoubleConsumer {

  public final DoubleConsumer first;
  public final DoubleConsumer second;

  public DoubleConsumerAndThen(DoubleConsumer first, DoubleConsumer second) {
    this.first = first;
    this.second = second;
  }

  public static DoubleConsumer lambdaFactory$(DoubleConsumer first, DoubleConsumer second) {
    return new DoubleConsumerAndThen(first, second);
  }

  @Override
  public void accept(double value) {
    DoubleConsumers.a(first, second, value);
  }
}
