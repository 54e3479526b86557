/*
 * Computes the next state from the current state and an action; the arguments and the result must
 * all be non-null.
 */
package com.velvevia.ccm.core.redux;

import org.jetbrains.annotations.NotNull;

public interface Reducer<S extends State, A extends Action> {
    @NotNull
    S reduce(
            @NotNull S state,
            @NotNull A action
    );
}
