/*
 * Stateless Supplier kept as one shared instance; every get() returns a new zero-filled double
 * array of length four.
 */
package java8.util.stream;

public final class s3_2 implements java8.util.function.Supplier {

    public static final s3_2 a = new s3_2();

    public static java8.util.function.Supplier lambdaFactory$() {
        return a;
    }

    @Override
    public Object get() {
        return new double[4];
    }

}
