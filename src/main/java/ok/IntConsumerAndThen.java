/*
 * Joins two IntConsumers into one IntConsumer. accept passes both stored consumers and the int
 * argument to IntConsumers.a, which controls how they run. Both references are fixed at
 * construction, and lambdaFactory$ makes a new wrapper per call.
 */
package ok;

import java8.util.function.IntConsumer;
import java8.util.function.IntConsumers;

public final class IntConsumerAndThen implements IntConsumer {

  public final IntConsumer first;
  public final IntConsumer second;

  public IntConsumerAndThen(IntConsumer first, IntConsumer second) {
    this.first = first;
    this.second = second;
  }

  public static IntConsumer lambdaFactory$(IntConsumer first, IntConsumer second) {
    return new IntConsumerAndThen(first, second);
  }

  @Override
  public void accept(int value) {
    IntConsumers.a(first, second, value);
  }
}
