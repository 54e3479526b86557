/*
 * Stateless Supplier kept as one shared instance; every get() returns a new, empty HashMap, so no
 * two calls share a map.
 */
package java8.util.stream;

import java.util.HashMap;

import java8.util.function.Supplier;

public final class r_2 implements Supplier {

    public static final r_2 a = new r_2();

    public static Supplier lambdaFactory$() {
        return a;
    }

    @Override
    public Object get() {
        return new HashMap<Object, Object>();
    }

}
