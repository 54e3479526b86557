/*
 * Turns a Comparator into a BinaryOperator. apply passes the stored comparator and both operands
 * to BinaryOperators.b and returns its result. It mirrors BinaryOperatorMaxBy and differs only in
 * calling b instead of a.
 */
package ok;

import java.util.Comparator;

import java8.util.function.BinaryOperator;
import java8.util.function.BinaryOperators;

public final class BinaryOperatorMinBy implements BinaryOperator {

  public final Comparator comparator;

  public BinaryOperatorMinBy(Comparator comparator) {
    this.comparator = comparator;
  }

  public static BinaryOperator lambdaFactory$(Comparator comparator) {
    return new BinaryOperatorMinBy(comparator);
  }

  @Override
  public Object apply(Object left, Object right) {
    return BinaryOperators.b(comparator, left, right);
  }
}
