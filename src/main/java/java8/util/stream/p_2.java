/*
 * Stateless Function kept as one shared instance; it returns a StringBuilder's current contents as
 * a String.
 */
package java8.util.stream;

import java8.util.function.Function;

public final class p_2 implements Function {
    
    public static final p_2 a = new p_2();
    
    public static java8.util.function.Function lambdaFactory$() {
        return a;
    }

    @Override
    public Object apply(final Object builder) {
        // An argument of any other type throws ClassCastException.
        return ((StringBuilder) builder).toString();
    }

}
