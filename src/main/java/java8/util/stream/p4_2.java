/*
 * Stateless Supplier kept as one shared instance; every get() returns a fresh zero-filled long
 * array of length two.
 */
package java8.util.stream;

public final class p4_2 implements java8.util.function.Supplier {

    public static final p4_2 a = new p4_2();

    public static java8.util.function.Supplier lambdaFactory$() {
        return a;
    }

    @Override
    public Object get() {
        return new long[2];
    }

}
