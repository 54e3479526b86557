/*
 * Wraps one captured Function; apply casts its argument to Map and returns Collectors.z(function,
 * map).
 */
package java8.util.stream;

import java.util.Map;

public final class p1 implements java8.util.function.Function {

    public final java8.util.function.Function a;

    public p1(final java8.util.function.Function function) {
        this.a = function;
    }

    public static java8.util.function.Function lambdaFactory$(final java8.util.function.Function function) {
        return new p1(function);
    }
    
    @Override
    public Object apply(Object map) {
        // Any argument that is not a Map throws ClassCastException before Collectors.z runs.
        return Collectors.z(a, (Map) map);
    }
    
}
