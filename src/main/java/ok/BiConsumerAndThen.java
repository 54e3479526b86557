/*
 * Joins two BiConsumers into one BiConsumer. The constructor or lambdaFactory$ stores both, and
 * accept passes them and its two arguments to BiConsumers.a, which decides how they run.
 */
package ok;

import java8.util.function.BiConsumer;
import java8.util.function.BiConsumers;

public final class BiConsumerAndThen implements BiConsumer {

  public final BiConsumer first;
  public final BiConsumer second;

  public BiConsumerAndThen(BiConsumer first, BiConsumer second) {
    this.first = first;
    this.second = second;
  }

  public static BiConsumer lambdaFactory$(BiConsumer first, BiConsumer second) {
    return new BiConsumerAndThen(first, second);
  }

  @Override
  public void accept(Object left, Object right) {
    BiConsumers.a(first, second, left, right);
  }
}
