/*
 * Wraps one captured Supplier; apply passes it, together with the incoming value, to Collectors.J
 * and returns that result.
 */
package java8.util.stream;

public final class p2_2 implements java8.util.function.Function {

    public final java8.util.function.Supplier a;

    public p2_2(final java8.util.function.Supplier supplier) {
        this.a = supplier;
    }

    /**
     * Each call builds a new instance, because each instance holds its own Supplier.
     */
    public static java8.util.function.Function lambdaFactory$(final java8.util.function.Supplier supplier) {
        return new p2_2(supplier);
    }
    
    @Override
    public Object apply(final Object value) {
        return Collectors.J(a, value);
    }
    
}
