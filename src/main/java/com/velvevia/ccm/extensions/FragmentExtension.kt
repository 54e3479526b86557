/*
 * Provides Fragment and DialogFragment helpers for the Navigation component: passing results
 * between back stack entries, guarded navigation, dialog button handling and small activity
 * helpers. Results flow one way: setNavigationResult writes a value into the previous entry's
 * SavedStateHandle, and handleNavigationResume on that entry reads it on each ON_RESUME and then
 * removes it. The safe* helpers launch on the view lifecycle scope. They act only while the
 * current destination still matches the caller's expected id, so a late click after the screen has
 * changed is logged instead of navigating. The dialog helpers post the button's keyword result
 * first, then apply its action.
 */
package com.velvevia.ccm.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.lvmobilitycommons.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

const val VELVEVIA_FLAVOR = "velvevia"
const val ONEAPP_FLAVOR = "oneapp"
internal const val LOG_TAG = "FragmentExtension"

/**
 * Stores the value in the SavedStateHandle of the entry below the current one; with no previous
 * entry the call does nothing.
 */
fun <T> Fragment.setNavigationResult(key: String, value: T?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * This method will be used by a fragment, to listen to any incoming data based on a key,
 * from the previous fragment/activity or any other source.
 */
fun <T> Fragment.handleNavigationResume(
    @IdRes id: Int,
    key: String,
    onResult: (result: T?) -> Unit
) {
    // The entry is looked up by id, so the observer follows that entry's lifecycle, which resumes
    // again when the screen or dialog above it is popped.
    val navBackStackEntry = findNavController().getBackStackEntry(id)
    // Create our observer and add it to the NavBackStackEntry's lifecycle
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // onResult runs on every resume and gets null when nothing was set; after
            // setNavigationResult("k", 5), the next resume delivers 5 and later resumes deliver
            // null.
            onResult(navBackStackEntry.savedStateHandle.get<T>(key))
            // Removing the key after delivery means each stored value arrives only once.
            if (navBackStackEntry.savedStateHandle.contains(key)) {
                navBackStackEntry.savedStateHandle.remove<T>(key)
            }
        }
    }
    navBackStackEntry.lifecycle.addObserver(observer)
    // for cleaning up the observer when the View lifecycle is destroyed
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The entry can outlive this fragment's view, so the observer is detached when the
            // view is destroyed to stop callbacks into a destroyed view.
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

/**
 * This method will be used by a fragment to
 * close the current screen if the of backstack is empty or else goto previous screen.
 */
fun Fragment.navigateUpOrFinishActivity() {
    // navigateUp returns false when nothing can be popped; in that case the hosting activity is
    // finished instead.
    if (!findNavController().navigateUp()) {
        finishActivity()
    }
}

/**
 * Opens the app settings screen through ScreenDispatcher, then suspends until the hosting activity
 * is resumed; with no attached activity, nothing is awaited and it returns right away.
 */
suspend fun openAppSettingsAndAwait(fragment: Fragment) {
    ScreenDispatcher().goToAppSettings(fragment)
    yield()
    // suspend until the activity is resumed again after returning from the settings screen
    fragment.activity?.lifecycle?.await(Lifecycle.State.RESUMED)
}

@Suppress("TooGenericExceptionCaught")
fun Fragment.safeNavigatePopBack() {
    // Skips entirely when there is no view, because viewLifecycleOwner is only available while the
    // view exists.
    if (view != null) {
        try {
            // The pop runs on the main thread in the view lifecycle scope, so it is dropped if the
            // view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                findNavController().popBackStack()
            }
        } catch (ex: Exception) {
            Logger.e(LOG_TAG, "Fail to navigate pop")
        }
    }
}

@Suppress("TooGenericExceptionCaught")
fun Fragment.safeNavigateUp(@IdRes destinationId: Int) {
    try {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val navController = findNavController()
            // Navigates up only while destinationId is still current; a second tap after the
            // screen already changed is logged and ignored.
            if (navController.currentDestination != null && navController.currentDestination?.id == destinationId) {
                navController.navigateUp()
            } else {
                Logger.i(LOG_TAG, "Destination changed before NavigateUp")
            }
        }
    } catch (ex: Exception) {
        Logger.e(LOG_TAG, "Destination changed before NavigateUp")
    }
}

@Suppress("TooGenericExceptionCaught")
fun Fragment.safeNavigation(@IdRes destinationId: Int, navDirections: NavDirections) {
    try {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val navController = findNavController()
            // The same guard applies: navDirections is used only from destinationId, the screen
            // its action is meant to start from.
            if (navController.currentDestination != null && navController.currentDestination?.id == destinationId) {
                navController.navigate(navDirections)
            } else {
                Logger.i(LOG_TAG, "Destination changed in Navigation")
            }
        }
    } catch (ex: Exception) {
        Logger.e(LOG_TAG, "Destination changed in Navigation")
    }
}

@Suppress("TooGenericExceptionCaught")
fun Fragment.safeNavigation(
    @IdRes destinationId: Int,
    @IdRes resId: Int,
    args: Bundle?
) {
    try {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val navController = findNavController()
            // resId may be an action or a destination id, and args are passed as its arguments.
            if (navController.currentDestination != null && navController.currentDestination?.id == destinationId) {
                navController.navigate(resId, args)
            } else {
                Logger.i(LOG_TAG, "Destination changed Navigation")
            }
        }
    } catch (ex: Exception) {
        Logger.e(LOG_TAG, "Destination changed Navigation")
    }
}

fun DialogFragment.handleDialogButtonAction(buttonContent: ButtonContent) {
    buttonContent.keyword?.let {
        // bundleOf with the single keyword pair makes a bundle with one entry that listeners read
        // under dialog_request_key.
        setFragmentResult("dialog_request_key", bundleOf(it))
    }

    when (buttonContent.buttonAction) {
        ButtonAction.ACTION_CLOSE -> {
            // Closing finishes the whole activity, not just the dialog.
            activity?.finish()
        }

        ButtonAction.ACTION_DISMISS -> {
            dismiss()
        }

        else -> {
            // Do nothing
        }
    }
}

fun DialogFragment.handleNavDialogButtonAction(buttonContent: ButtonContent) {
    buttonContent.keyword?.let {
        // The keyword pair goes to the previous entry's SavedStateHandle, where
        // handleNavigationResume picks it up.
        setNavigationResult(it.first, it.second)
    }

    val navController = findNavController()
    when (buttonContent.buttonAction) {
        ButtonAction.ACTION_CLOSE -> {
            activity?.finish()
        }

        ButtonAction.ACTION_DISMISS -> {
            dismiss()
        }

        ButtonAction.ACTION_DESTINATION -> {
            buttonContent.destination?.let {
                // Pops back to the destination and keeps it on the stack (inclusive false), which
                // also removes this dialog.
                navController.popBackStack(it.destinationId, false)
            }
        }

        ButtonAction.ACTION_NAVIGATION -> {
            // The dialog is dismissed before navigating on, with the destination's payload as
            // arguments.
            dismiss()
            buttonContent.destination?.let {
                navController.navigate(it.destinationId, it.payload)
            }
        }

        else -> {
            // Do nothing
        }
    }
}

fun Fragment.displayTopMenu(): Boolean {
    // Returns true only when Runtime reports isOneApp and the activity is its task's root; with no
    // attached activity, the result is false.
    if (Runtime.INSTANCE.isOneApp()) {
        return activity?.isTaskRoot == true
    }
    return false
}

fun Fragment.hasInStack(@IdRes navGraphId: Int) =
    try {
        // getBackStackEntry throws when no entry with that id is on the stack, and that exception
        // is turned into false.
        findNavController().getBackStackEntry(navGraphId)
        true
    } catch (e: Exception) {
        false
    }

fun Fragment.longToast(stringResId: Int) {
    // Shows nothing when the fragment is not attached to a context.
    context?.longToast(stringResId)
}

fun Fragment.shortToast(stringResId: Int) {
    context?.shortToast(stringResId)
}

fun Fragment.finishActivity() {
    activity?.finish()
}
