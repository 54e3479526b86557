/*
 * Declares one middleware step in the form a Kotlin suspend function takes in Java. process gets
 * the action, the current state, an optional side effect, the store and a continuation. The
 * nullable Object it returns is either the finished result or the coroutine suspended marker.
 */
package com.velvevia.ccm.core.redux;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Middleware<S extends State, A extends Action, E extends SideEffect> {
    @Nullable
    Object process(
            @NotNull A action,
            @NotNull S state,
            @Nullable E sideEffect,
            @NotNull Store<S, A, E> store,
            @NotNull Continuation<? super Unit> continuation
    );
}
