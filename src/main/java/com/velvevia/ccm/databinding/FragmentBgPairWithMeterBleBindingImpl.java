/*
 * Holds the generated data-binding wiring for the meter-pairing screen. A static table gives each
 * view id a slot in a 16-entry array, mapBindings fills that array from the inflated root, and the
 * constructor hands each slot to the base class, either cast to its view type or wrapped as an
 * included binding. There are no variables or observed fields, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a flag and never
 * touches a view.
 */
package com.velvevia.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvevia.ccm.R;

public class FragmentBgPairWithMeterBleBindingImpl extends FragmentBgPairWithMeterBleBinding  {

	
	public static final IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the bindings array. Slot 0 is kept for the root layout, so ids
	 * start at 1, and the highest slot, 15, fits the array size of 16 passed to mapBindings.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 1);
		sViewsWithIds.put(R.id.loading_screen, 2);
		sViewsWithIds.put(R.id.bg_pair_with_meter_scroll_view, 3);
		sViewsWithIds.put(R.id.bg_pair_with_meter_sub_parent_layout, 4);
		sViewsWithIds.put(R.id.tv_meter_name, 5);
		sViewsWithIds.put(R.id.iv_meter_model, 6);
		sViewsWithIds.put(R.id.tv_pair_your_meter_title, 7);
		sViewsWithIds.put(R.id.progressbar, 8);
		sViewsWithIds.put(R.id.ic_connected, 9);
		sViewsWithIds.put(R.id.tv_pair_your_meter_content_body, 10);
		sViewsWithIds.put(R.id.info_card_content, 11);
		sViewsWithIds.put(R.id.btn_pair_action, 12);
		sViewsWithIds.put(R.id.btn_contact_support, 13);
		sViewsWithIds.put(R.id.start_guideline, 14);
		sViewsWithIds.put(R.id.end_guideline, 15);
	}
	
	/**
	 * Starts at -1, with all bits set, so the binding counts as pending even before the
	 * constructor's invalidateAll sets it to 1.
	 */
	public long mDirtyFlags = -1;
	
	@NonNull
	public final ConstraintLayout mboundView0;
	
	public FragmentBgPairWithMeterBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	public FragmentBgPairWithMeterBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	    // Slots 1 and 2 hold included layouts, so they are wrapped by their own binding's bind
	    // instead of being cast, and they stay null when absent. Every other slot is cast straight
	    // to its view type.
	    super(bindingComponent, root, 0
	
		, (androidx.core.widget.NestedScrollView) bindings[3]
		, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
		, (android.widget.Button) bindings[13]
		, (com.google.android.material.button.MaterialButton) bindings[12]
		, (androidx.constraintlayout.widget.Guideline) bindings[15]
		, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
		, (com.velvevia.ccm.view.DrawableLeftTopAlignedTextView) bindings[11]
		, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
		, bindings[2] != null ? com.velvevia.ccm.databinding.LoadingScreenLayoutBinding.bind((android.view.View) bindings[2]) : null
		, (android.widget.ProgressBar) bindings[8]
		, (androidx.constraintlayout.widget.Guideline) bindings[14]
		, bindings[1] != null ? com.velvevia.ccm.databinding.CommonBasicToolbarBinding.bind((android.view.View) bindings[1]) : null
		, (android.widget.TextView) bindings[5]
		, (android.widget.TextView) bindings[10]
		, (android.widget.TextView) bindings[7]
		);
	
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);

		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
		    mDirtyFlags = 1;
		}
		requestRebind();
		
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
		    if (mDirtyFlags != 0) {
		        return true;
		    }
		}
			
			return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	
	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
}
