/*
 * Stateless BiConsumer kept as one shared instance; accept casts both arguments to double[] and
 * passes them, left first, to t3_2.M.
 */
package java8.util.stream;

public final class p3_2 implements java8.util.function.BiConsumer {

    public static final p3_2 a = new p3_2();

    public static java8.util.function.BiConsumer lambdaFactory$() {
        return a;
    }

    @Override
    public void accept(final Object left, final Object right) {
        t3_2.M((double[]) left, (double[]) right);
    }

}
