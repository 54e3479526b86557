/*
 * Lists the languages held by the shared LocaleSelectionViewModel, asks the user to confirm a
 * tapped one in an InfoDialogFragment, and applies the choice once it is confirmed. A tap stores
 * the language in selectedLanguage and shows the dialog on the child fragment manager. The
 * dialog's answer comes back as a fragment result under "dialog_request_key". There, the confirm
 * keyword updates the view model, calls the activity's changeLanguage and pops back to
 * navigationReturnId. The nav controller, adapter, observers and destination listener are set up
 * in onViewCreated, and the listener is removed in onDestroyView.
 */
package com.velvevia.ccm.login

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BaseActivity
import com.velvevia.ccm.core.SkippingLastItemDecorator
import com.velvevia.ccm.databinding.SimpleListLayoutBinding
import com.velvevia.ccm.dialog.InfoDialogFragment
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.Language
import com.velvevia.ccm.viewmodel.LocaleSelectionViewModel

/**
 * Fragment for user to view, select, and confirm a new language selection
 */
class LanguageListFragment : Fragment(R.layout.simple_list_layout) {
    private val binding: SimpleListLayoutBinding by viewBinding(SimpleListLayoutBinding::bind)
    private val localeViewModel: LocaleSelectionViewModel by activityViewModels()
    private lateinit var navController: NavController
    private lateinit var languageListAdapter: LanguageListAdapter
    /**
     * Holds the tapped language between the tap and the dialog result, because the result bundle
     * only carries the chosen button's keyword. While this is null, a confirm result does nothing.
     */
    private var selectedLanguage: Language? = null

    companion object {
        const val SELECT_NEW_LANGUAGE_DIALOG = "select_new_language_dialog"
        const val CONFIRM_SELECT_NEW_LANGUAGE = "confirm_select_new_language"
    }

    // Set title on arriving to LanguageListFragment.
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.language_list_fragment) {
            setupToolbar()
        }
    }

    /**
     * Passes parameters for interacting with a native Android dialog confirmation
     * that lets user confirm new language selection
     */
    private fun showConfirmDialog(language: Language) {
        selectedLanguage = language
        // The title and the message both take the language's display name. Only the first button
        // carries the keyword that observeLanguages matches. The cancel button has no keyword, so
        // any result it produces falls through the when.
        val dialogContent = DialogScreenContent(
            imageRes = ImageContent(imageAttrId = R.attr.ic_generic_error),
            titleRes = Pair(R.string.login_locale_selection_confirmation_title, null),
            titleArg = Pair(null, language.getDisplayName()),
            messageRes = R.string.login_locale_selection_confirmation_message,
            messageArg = Pair(null, language.getDisplayName()),
            button1Content = ButtonContent(
                R.string.login_locale_selection_confirm,
                ButtonAction.ACTION_DISMISS,
                null,
                keyword = Pair(
                    "selected_button_keyword",
                    CONFIRM_SELECT_NEW_LANGUAGE
                ),
                buttonTextColor = R.color.primary_2
            ),
            button2Content = ButtonContent(
                R.string.cancel,
                ButtonAction.ACTION_DISMISS
            ),
            isNavController = false
        )
        val fragment = InfoDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("dialog_content", dialogContent)
        fragment.arguments = bundle
        // Uses the child fragment manager because that is the manager observeLanguages listens on
        // for the result.
        fragment.show(childFragmentManager, SELECT_NEW_LANGUAGE_DIALOG)
    }

    private fun observeLanguages() {
        // Bound to viewLifecycleOwner, so the listener goes away with the view and is registered
        // again each time the view is created. A missing keyword defaults to an empty string,
        // which matches no branch.
        childFragmentManager.setFragmentResultListener(
            "dialog_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedKeyword = bundle.getString("selected_button_keyword", "")

            when (selectedKeyword) {
                CONFIRM_SELECT_NEW_LANGUAGE -> {
                    selectedLanguage?.let {
                        // The view model gets the new language before the activity's
                        // changeLanguage runs. Navigation then pops back to navigationReturnId
                        // with inclusive set to false, so that destination stays on the stack.
                        // With no return id, the screen stays where it is.
                        localeViewModel.updateSelectedLanguage(it)
                        (activity as BaseActivity).changeLanguage()
                        localeViewModel.navigationReturnId?.let { navigationReturnId ->
                            navController.popBackStack(navigationReturnId.toInt(), false)
                        }
                    }
                }
            }
        }

        // Each emission replaces the whole list, and the adapter diffs it against the current one
        // by language code.
        localeViewModel.displayLanguages.observe(viewLifecycleOwner, {
            languageListAdapter.submitList(it)
        })
    }

    /**
     * Set the title of the toolbar to the language selection title and make back button clickable
     */
    private fun setupToolbar() {
        binding.titleToolbar.toolbar.run {
            // The three settings are posted, so they run after the current message on the main
            // thread and are applied after any icon or title the navigation setup writes during
            // the same pass.
            post {
                this.setNavigationIcon(R.drawable.ic_back_black)
                this.setNavigationContentDescription(R.string.accessibility_back_button)
                this.setTitle(R.string.login_locale_selection_language_title)
            }
        }
    }

    /**
     * Connects the toolbar to the nav controller so its navigate up or back action works,
     * and listens for destination changes.
     */
    private fun setupNavigation() {
        navController = findNavController()
        binding.titleToolbar.toolbar.setupWithNavController(navController)
        // This listener applies the toolbar settings again whenever the language list destination
        // becomes current, for example when returning to it from another destination.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroyView() {
        // navController is lateinit and assigned in onViewCreated, so this depends on
        // onViewCreated having run first.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter only calls back for unselected rows, so every confirmation dialog is for an
        // actual change of language.
        languageListAdapter = LanguageListAdapter { showConfirmDialog(it) }
        setupNavigation()
        setupToolbar()

        binding.simpleList.adapter = languageListAdapter
        binding.simpleList.addItemDecoration(
            SkippingLastItemDecorator(
                binding.simpleList.context,
                R.drawable.light_gray_item_divider
            )
        )
        // Must come after languageListAdapter is assigned, because the displayLanguages observer
        // submits lists to it.
        observeLanguages()
    }
}
