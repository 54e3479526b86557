/*
 * Connects a HomeScreenFragment variable to a security card layout so that tapping the card calls
 * the fragment's navigateToSecurityDialog. setView stores the fragment, sets a dirty bit and asks
 * for a rebind. executeBindings later reads and clears the bits under the object lock and installs
 * or removes the card's click listener. Construction maps the inflated views into a four-slot
 * array, hands two slots to the superclass and keeps two here. It ends with invalidateAll, so the
 * first binding pass runs even if setView is never called.
 */
package com.velvevia.ccm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.BR;
import com.velvevia.ccm.R;

public class HomescreenSecurityCardBindingImpl extends HomescreenSecurityCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 2 and 3 of the mapped array, which the second constructor casts to
        // the container and name views passed to the superclass; slots 0 and 1 hold the root frame
        // and card view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 2);
        sViewsWithIds.put(R.id.card_name, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    public OnClickListenerImpl onClickListener;

    // dirty flag
    public long dirtyFlags = -1L;

    public HomescreenSecurityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HomescreenSecurityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and 0x2 alone still passes the 0x3
                // test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.view == variableId) {
            setView((com.velvevia.ccm.homescreen.HomeScreenFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.velvevia.ccm.homescreen.HomeScreenFragment View) {
        this.mView = View;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setView that arrives during a
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velvevia.ccm.homescreen.HomeScreenFragment view = mView;
        OnClickListenerImpl viewandroidxLifecycleLiveDataActivityNavigateToSecurityDialogAndroidViewViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the local stays null and the card's listener is removed;
                // e.g. flags 0x1 with view null gives 0x1 & 0x3 = 1, so setOnClickListener(null)
                // runs.
                if (view != null) {
                    // read view::navigateToSecurityDialog
                    viewandroidxLifecycleLiveDataActivityNavigateToSecurityDialogAndroidViewViewView = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(view));
                }
        }
        // The listener instance is created on first use and reused, so each pass only swaps the
        // fragment it calls.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setOnClickListener(viewandroidxLifecycleLiveDataActivityNavigateToSecurityDialogAndroidViewViewView);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.velvevia.ccm.homescreen.HomeScreenFragment value;
        public OnClickListenerImpl setValue(com.velvevia.ccm.homescreen.HomeScreenFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the fragment stored by the latest setValue; executeBindings installs this
            // listener only after storing a non-null fragment.
            this.value.navigateToSecurityDialog(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
