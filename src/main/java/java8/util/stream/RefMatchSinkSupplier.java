/*
 * Supplier holding a match kind and an object predicate, where every get constructs a new
 * MatchOps$1a_ from them.
 */
package java8.util.stream;

import java8.util.function.Predicate;
import java8.util.function.Supplier;

public final class RefMatchSinkSupplier implements Supplier {
    public final MatchOps.MatchKind kind;
    public final Predicate predicate;

    public RefMatchSinkSupplier(final MatchOps.MatchKind kind, final Predicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    /**
     * Makes a new supplier on each call, because each one carries its own kind and predicate.
     */
    public static Supplier lambdaFactory$(final MatchOps.MatchKind matchKind, final Predicate predicate) {
        return new RefMatchSinkSupplier(matchKind, predicate);
    }

    @Override
    public Object get() {
        return new MatchOps$1a_(this.kind, this.predicate);
    }
}
