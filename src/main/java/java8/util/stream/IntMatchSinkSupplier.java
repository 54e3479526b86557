/*
 * Supplier that stores a match kind and an int predicate, and on each get builds a new
 * MatchOps$1b_ from them.
 */
package java8.util.stream;

import java8.util.function.IntPredicate;
import java8.util.function.Supplier;

public final class IntMatchSinkSupplier implements Supplier {
    public final MatchOps.MatchKind kind;
    public final IntPredicate predicate;

    public IntMatchSinkSupplier(final MatchOps.MatchKind kind, final IntPredicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    public static Supplier lambdaFactory$(final MatchOps.MatchKind matchKind, final IntPredicate intPredicate) {
        return new IntMatchSinkSupplier(matchKind, intPredicate);
    }

    @Override
    public Object get() {
        // Each call returns a new instance, and the same kind and predicate are passed every time.
        return new MatchOps$1b_(this.kind, this.predicate);
    }
}
