/*
 * Tests whether an argument equals the value captured at construction. It calls that stored
 * value's equals method, so the stored value's class decides what counts as equal. Each
 * lambdaFactory$ call builds a new instance.
 */
package ok;

import java8.util.function.Predicate;

public final class PredicateIsEqual implements Predicate {

  public final Object value;

  public PredicateIsEqual(Object value) {
    this.value = value;
  }

  public static Predicate lambdaFactory$(Object value) {
    return new PredicateIsEqual(value);
  }

  @Override
  public boolean test(Object object) {
    return value.equals(object);
  }
}
