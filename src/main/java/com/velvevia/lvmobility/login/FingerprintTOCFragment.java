/*
 * Inflates a data-bound layout whose lifecycle owner is the fragment's view lifecycle, and makes
 * the TextView toc_review_body scroll within its own bounds. Once the activity exists, it passes
 * the host activity and the view lifecycle owner to LoginScreenHelper. Views looked up by id are
 * held in viewCache from onViewCreated until onDestroyView empties it.
 */
package com.velvevia.lvmobility.login;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.LoginScreenHelper;
import com.velvevia.lvmobility.databinding.FingerprintConfirmBinding;

import java.util.HashMap;

public final class FingerprintTOCFragment extends Fragment {
    /**
     * Raw map from an Integer view id to the View found under getView(). It is created lazily in
     * onViewCreated and cleared in onDestroyView, so a later view hierarchy never gets a view from
     * a destroyed one.
     */
    private HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = getActivity();
        // getActivity() returns null when the fragment is detached, and the helper call is then
        // skipped.
        if (activity != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            LoginScreenHelper.bindLifecycle(activity, viewLifecycleOwner);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FingerprintConfirmBinding fingerprintConfirmBinding = (FingerprintConfirmBinding) DataBindingUtil.inflate(layoutInflater, 2131493049, viewGroup, false);
        // Binding to the view lifecycle rather than the fragment's own lifecycle keeps LiveData
        // observers in the layout from outliving the view.
        fingerprintConfirmBinding.setLifecycleOwner(getViewLifecycleOwner());
        return fingerprintConfirmBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        int tocReviewBody = R.id.toc_review_body;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Look the view up once and keep it in the cache
        View cachedView = (View) this.viewCache.get(Integer.valueOf(tocReviewBody));
        if (cachedView == null) {
            View rootView = getView();
            if (rootView != null) {
                cachedView = rootView.findViewById(tocReviewBody);
                this.viewCache.put(Integer.valueOf(tocReviewBody), cachedView);
            }
        }
        TextView textView = (TextView) cachedView;
        // ScrollingMovementMethod lets text longer than the view scroll inside the TextView
        // itself.
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
}
