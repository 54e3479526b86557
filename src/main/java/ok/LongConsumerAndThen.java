/*
 * Joins two LongConsumers into one LongConsumer. accept passes both stored consumers and the long
 * argument unchanged to LongConsumers.a, which controls how they run. The references are fixed at
 * construction, and lambdaFactory$ builds a new wrapper per call.
 */
package ok;

import java8.util.function.LongConsumer;
import java8.util.function.LongConsumers;

public final class LongConsumerAndThen implements LongConsumer {

  public final LongConsumer first;
  public final LongConsumer second;

  public LongConsumerAndThen(LongConsumer first, LongConsumer second) {
    this.first = first;
    this.second = second;
  }

  public static LongConsumer lambdaFactory$(LongConsumer first, LongConsumer second) {
    return new LongConsumerAndThen(first, second);
  }

  @Override
  public void accept(long value) {
    LongConsumers.a(first, second, value);
  }
}
