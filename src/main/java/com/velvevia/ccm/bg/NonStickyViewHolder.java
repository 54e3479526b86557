/*
 * Gives a RecyclerView holder its own lifecycle so LiveData can be observed per row, with the
 * adapter driving the states: the holder starts INITIALIZED, markAttach moves it to STARTED so
 * observers receive values, and markDetach drops it to CREATED so they pause.
 */
package com.velvevia.ccm.bg;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LifecycleOwner} implementation so live data can be attached to viewHolder.
 * Note, it's not sticky
 */
public class NonStickyViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public ViewModel viewModel;

    public NonStickyViewHolder(View itemView) {
        super(itemView);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
    }

    public boolean isLifecycleOwner() {
        return false;
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void markAttach() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    /**
     * CREATED rather than DESTROYED keeps observers registered, so they resume receiving values on
     * the next markAttach.
     */
    public void markDetach() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

}
