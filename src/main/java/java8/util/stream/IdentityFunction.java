/*
 * A Function that returns its argument unchanged, null included; it holds no state, so one shared
 * instance serves every caller.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class IdentityFunction implements Function {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public static Function lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) {
        return t;
    }
}
