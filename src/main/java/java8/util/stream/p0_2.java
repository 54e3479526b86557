/*
 * Stateless Supplier kept as one shared instance; get() returns the result of Collectors.m()
 * unchanged.
 */
package java8.util.stream;

public final class p0_2 implements java8.util.function.Supplier {

    public static final p0_2 a = new p0_2();
    
    public static java8.util.function.Supplier lambdaFactory$() {
        return a;
    }
    
    @Override
    public Object get() {
        return Collectors.m();
    }

}
