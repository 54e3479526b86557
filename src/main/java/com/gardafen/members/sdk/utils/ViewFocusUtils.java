/*
 * Moves keyboard focus between form cells that are children of a scrolling container, either to
 * any focusable cell or only to unlocked text-field containers. The entry points
 * requestNextFocusableView and requestNextFormTextFieldContainer first search siblings inside the
 * current cell's own group, then step out and search the scroll container from that group's
 * position. Directional scans try the children of containers tagged with container_key before the
 * container itself. requestFocusOn decides how each single view takes focus, with locked text
 * fields falling back to a plain requestFocus.
 */
package com.gardafen.members.sdk.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.views.FormCellWithCheckMultiple;
import com.gardafen.members.sdk.views.FormDateTimePickerContainer;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

public class ViewFocusUtils {

    /**
     * Dispatches to the forward or backward scan and returns whether that scan placed focus.
     */
    public static boolean requestFocusAtIndex(int index, ViewGroup viewGroup, boolean forward) {
        if ((forward && requestFocusForward(index, viewGroup)) ||
                (!forward && requestFocusBackward(index, viewGroup)))
            return true;
        return false;
    }

    /**
     * Scans children before index from nearest to farthest; index 0 or -1 has nothing before it,
     * so it returns false.
     */
    public static boolean requestFocusBackward(int index, ViewGroup viewGroup) {
        if (index <= 0) return false;
        // Stepping back from a text field first lands on its inner multiple layout when that
        // layout exists and is not already focused.
        View currentView = viewGroup.getChildAt(index);
        if (currentView instanceof FormTextFieldContainer) {
            View multipleRelativeLayout = currentView.findViewById(R.id.gardafen_cell_multiple_relative_layout);
            if (multipleRelativeLayout != null && !multipleRelativeLayout.isFocused() && multipleRelativeLayout.requestFocus(View.FOCUS_UP))
                return true;
        }

        // Only the first view that accepts focus wins; the loop stops there.
        for (int k = index - 1; k >= 0; k--) {
            View view = viewGroup.getChildAt(k);
            // Children of a tagged container are tried last to first, so moving back enters the
            // group at its bottom.
            if (view.getTag(R.id.container_key) != null && view instanceof ViewGroup) {

                ViewGroup subViewGroup = (ViewGroup) view;
                if (subViewGroup.getChildCount() > 0) {

                    for (int i = subViewGroup.getChildCount() - 1; i >= 0; i--) {
                        if (requestFocusOn(subViewGroup.getChildAt(i), false)) {
                            return true;
                        }
                    }
                }
            }
            // Reached when no child took focus or the view is not a tagged group.
            if (requestFocusOn(view, false))
                return true;
        }
        return false;
    }

    /**
     * Scans children after index in order; index -1 (not found) or equal to the child count
     * returns false without scanning.
     */
    public static boolean requestFocusForward(int index, ViewGroup viewGroup) {
        if (index != -1 && index != viewGroup.getChildCount()) {
            for (int j = index + 1; j < viewGroup.getChildCount(); j++) {
                View view = viewGroup.getChildAt(j);

                // Tagged containers are cast to ViewGroup without a type check here, unlike the
                // backward scan, and their children are tried first to last.
                if (view.getTag(R.id.container_key) != null) {
                    ViewGroup subViewGroup = (ViewGroup) view;
                    for (int i = 0; i < subViewGroup.getChildCount(); i++) {
                        if (requestFocusOn(subViewGroup.getChildAt(i), true)) {
                            return true;
                        }
                    }
                }
                if (requestFocusOn(view, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     *
     * @param index
     * @param viewGroup
     * @return indicator if focus was successfully requested from
     * text field
     */
    public static boolean requestFocusForwardTextField(int index, ViewGroup viewGroup) {
        // Same walk as requestFocusForward, but only FormTextFieldContainer cells whose field
        // params lack TDFieldOptionLocked are taken, via forceFocus.
        if (index != -1 && index != viewGroup.getChildCount()) {
            for (int j = index + 1; j < viewGroup.getChildCount(); j++) {
                View view = viewGroup.getChildAt(j);

                if (view.getTag(R.id.container_key) != null) {
                    ViewGroup subViewGroup = (ViewGroup) view;
                    for (int i = 0; i < subViewGroup.getChildCount(); i++) {
                        View child = subViewGroup.getChildAt(i);
                        if (child instanceof FormTextFieldContainer) {
                            FormTextFieldContainer formTextFieldContainer = (FormTextFieldContainer) child;
                            if (!formTextFieldContainer.getField().params.contains("TDFieldOptionLocked")) {
                                ((FormTextFieldContainer) child).forceFocus();
                                return true;
                            }
                        }
                    }
                }
                // A tagged container is itself tested after its children, so a text-field
                // container carrying the tag can still be chosen.
                if (view instanceof FormTextFieldContainer) {
                    FormTextFieldContainer formTextFieldContainer = (FormTextFieldContainer) view;
                    if (!formTextFieldContainer.getField().params.contains("TDFieldOptionLocked")) {
                        ((FormTextFieldContainer) view).forceFocus();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Asks the framework for the next focus target: right or left first, then down or up, and if
     * both fail it repeats the search from the parent view.
     */
    @Nullable
    public static View findNextFocusView(@NonNull View currentlyFocusedView, boolean forward)
    {
        final int direction = forward ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
        @Nullable View nextFocusableView = currentlyFocusedView.focusSearch(direction);

        if (nextFocusableView == null) {
            final int downUpDirection = forward ? View.FOCUS_DOWN : View.FOCUS_UP;
            nextFocusableView = currentlyFocusedView.focusSearch(downUpDirection);
        }

        if(nextFocusableView == null)
        {
            // one more level up
            final ViewParent viewParent = currentlyFocusedView.getParent();
            // The climb ends at the first parent that is not a ViewGroup, returning null when no
            // level found a target.
            if(viewParent instanceof ViewGroup){
                nextFocusableView = findNextFocusView((View) viewParent, forward);
            }
        }
        return nextFocusableView;
    }

    /**
     * Unlocked text fields always report success, since forceFocus returns nothing to check; other
     * views report what requestFocus returns.
     */
    public static boolean requestFocusOn(View view, boolean forward) {
        if (view instanceof FormTextFieldContainer) {
            FormTextFieldContainer formTextFieldContainer = (FormTextFieldContainer) view;
            if (!formTextFieldContainer.getField().params.contains("TDFieldOptionLocked")) {
                // Only forward moves enter the inner multiple layout first; backward moves go
                // straight to forceFocus.
                if (forward) {
                    View mRelativeLayout = formTextFieldContainer.findViewById(R.id.gardafen_cell_multiple_relative_layout);
                    if (mRelativeLayout != null && !mRelativeLayout.isFocused() && mRelativeLayout.requestFocus())
                        return true;
                }
                formTextFieldContainer.forceFocus();
                return true;
            }
        }
        return view.requestFocus(forward ? View.FOCUS_DOWN : View.FOCUS_UP);
    }

    /**
     *
     * @param scrollView
     * @param currentFocusView
     * @param forward
     * @return indicatior if next focusable view was found
     */
    public static boolean requestNextFocusableView(@NonNull ViewGroup scrollView,
                                                  @NonNull FormTextFieldContainer currentFocusView,
                                                  boolean forward) {
        // Assumes the focused field's parent is a ViewGroup; the cast fails otherwise.
        ViewGroup viewGroup = (ViewGroup) currentFocusView.getParent();
        int index = -1;
        // Grouped cells search their siblings first, then the search continues in the scroll
        // container from the group's own index.
        if (viewGroup.getTag(R.id.container_key) != null || viewGroup instanceof FormCellWithCheckMultiple || viewGroup instanceof FormDateTimePickerContainer) {
            // cell is part of a multiple selection group or a field with custom layout
            index = viewGroup.indexOfChild(currentFocusView);
            if (requestFocusAtIndex(index, viewGroup, forward))
                return true;

            // If the group is not a direct child of scrollView this is -1, and the following scan
            // returns false.
            index = scrollView.indexOfChild(viewGroup);
        } else {
            index = scrollView.indexOfChild(currentFocusView);
        }

        if(requestFocusAtIndex(index, scrollView, forward))
            return true;

        // Last resort when neither index scan found a target, using the framework's geometric
        // focus search.
        @Nullable View nextFocusView = findNextFocusView(currentFocusView, forward);
        if(nextFocusView != null && nextFocusView.requestFocus()){
            return true;
        }

        // if it reaches here, all views were explored and didn't find any who could request focus.
        // usually this happens at the end or beginning of the form.
        return false;
    }

    /**
     * Moves focus forward to the next unlocked text-field container, ignoring other focusable
     * views, and does nothing at the end of the form.
     */
    public static void requestNextFormTextFieldContainer(@NonNull ViewGroup scrollView, @NonNull FormTextFieldContainer currentFocusView) {
        // get next text input view and force focus

        ViewGroup viewGroup = (ViewGroup)currentFocusView.getParent();
        int index = -1;
        // Unlike requestNextFocusableView, only tagged containers count as groups here, not
        // multiple-check cells or date-time pickers.
        if(viewGroup.getTag(R.id.container_key)!=null){
            index = viewGroup.indexOfChild(currentFocusView);
            if (requestFocusForwardTextField(index, viewGroup))
                return;

            index = scrollView.indexOfChild(viewGroup);
        }
        else {
            index = scrollView.indexOfChild(currentFocusView);
        }

        // The result is discarded, so reaching the last field leaves focus where it is.
        requestFocusForwardTextField(index, scrollView);
    }
}
