/*
 * Stateless LongFunction kept as one shared instance; apply forwards the long size unchanged to
 * o5_2.i and returns its result.
 */
package java8.util.stream;

public final class p5_2 implements java8.util.function.LongFunction {

    public static final p5_2 a = new p5_2();

    public static java8.util.function.LongFunction lambdaFactory$() {
        return a;
    }

    @Override
    public Object apply(long size) {
        return o5_2.i(size);
    }

}
