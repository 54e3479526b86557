/*
 * Supplier holding a match kind and a long predicate, where each get builds a new MatchOps$1c_
 * from the two.
 */
package java8.util.stream;

import java8.util.function.LongPredicate;
import java8.util.function.Supplier;

public final class LongMatchSinkSupplier implements Supplier {
    /**
     * Final, so every supplied object is built from the same pair.
     */
    public final MatchOps.MatchKind kind;
    public final LongPredicate predicate;

    public LongMatchSinkSupplier(final MatchOps.MatchKind kind, final LongPredicate predicate) {
        this.kind = kind;
        this.predicate = predicate;
    }

    public static Supplier lambdaFactory$(final MatchOps.MatchKind matchKind, final LongPredicate longPredicate) {
        return new LongMatchSinkSupplier(matchKind, longPredicate);
    }

    @Override
    public Object get() {
        return new MatchOps$1c_(this.kind, this.predicate);
    }
}
