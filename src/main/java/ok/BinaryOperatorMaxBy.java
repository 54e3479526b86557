/*
 * Turns a Comparator into a BinaryOperator. apply passes the stored comparator and both operands
 * to BinaryOperators.a and returns its result. The comparator cannot change after construction,
 * and lambdaFactory$ builds a new instance each call.
 */
package ok;

import java.util.Comparator;

import java8.util.function.BinaryOperator;
import java8.util.function.BinaryOperators;

public final class BinaryOperatorMaxBy implements BinaryOperator {

  public final Comparator comparator;

  public BinaryOperatorMaxBy(Comparator comparator) {
    this.comparator = comparator;
  }

  public static BinaryOperator lambdaFactory$(Comparator comparator) {
    return new BinaryOperatorMaxBy(comparator);
  }

  @Override
  public Object apply(Object left, Object right) {
    return BinaryOperators.a(comparator, left, right);
  }
}
