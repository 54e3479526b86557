/*
 * Supplier holding three CharSequences; get() passes them to Collectors.E and returns whatever
 * that call produces.
 */
package java8.util.stream;

import java8.util.function.Supplier;

public final class q_2 implements Supplier {

    public final CharSequence a;
    public final CharSequence b;
    public final CharSequence c;

    public q_2(final CharSequence prefix, final CharSequence delimiter, final CharSequence suffix) {
        this.a = prefix;
        this.b = delimiter;
        this.c = suffix;
    }

    public static Supplier lambdaFactory$(final CharSequence prefix, final CharSequence delimiter, final CharSequence suffix) {
        return new q_2(prefix, delimiter, suffix);
    }

    @Override
    public Object get() {
        // Fields a, b and c follow the constructor order prefix, delimiter, suffix; swapping them
        // changes what Collectors.E receives.
        return Collectors.E(a, b, c);
    }

}
