/*
 * Builds the list once from the view model, fills the footers, and runs sign-out as a round trip:
 * a tap opens a dialog, the dialog returns a keyword through navigation, that keyword calls
 * logoutUser, and the logout status LiveData then moves to login.
 */
package com.velvevia.ccm.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.SettingsFragBinding
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.viewmodel.SettingsViewModel

/**
 * The settings page of the Me tab (its about_action): the about and account sections, the app
 * version and the last access time. Sign out asks first, then logs out and opens login.
 */
class SettingsFragment : BaseFragment(R.layout.settings_frag) {

    private val binding by viewBinding(SettingsFragBinding::bind)
    private val viewModel: SettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
        setNavToolBar(toolbar = binding.toolbarLayout.toolbar, titleRes = R.string.settings_title, showBack = true)

        // onSettingClicked receives each tapped row; the list is submitted only here, when the
        // view is created.
        binding.settingsListview.adapter = SettingsAdapter(::onSettingClicked).apply {
            submitList(viewModel.getSettingsContentList())
        }
        binding.settingsFooter1.text = getString(R.string.settings_version, getString(R.string.APP_VERSION))
        // An empty access time hides the footer rather than showing the label with nothing after
        // it.
        viewModel.accessedTimeLiveData.observe(viewLifecycleOwner) {
            binding.lastAccessedFooter.text = getString(R.string.settings_last_accessed, it)
            binding.lastAccessedFooter.isVisible = it.isNotEmpty()
        }
        // Any non-null status is passed to reset first; only LOGOUT_SUCCESS opens login, as a new
        // task with no user name, and other outcomes stay on this screen.
        viewModel.logoutStatus.observe(viewLifecycleOwner) { status ->
            status ?: return@observe
            viewModel.reset()
            if (status == UserAuthRepository.LogoutStatus.LOGOUT_SUCCESS) {
                ScreenDispatcher().startLoginActivity(activity, newTask = true, userName = null)
            }
        }
        // Only SIGN_OUT_KEYWORD, carried by the dialog's sign-out button, starts logout; the
        // cancel button carries no keyword.
        handleNavigationResume<String>(R.id.settings_about_fragment, SELECTED_BUTTON_KEY) {
            if (it == SIGN_OUT_KEYWORD) viewModel.logoutUser()
        }
    }

    private fun onSettingClicked(item: SettingsContent) {
        when (item.settingsType) {
            // Both link rows open a web view at the short-link base URL plus the row's configured
            // string; a row without configUrlKey ignores the tap.
            SelectableSettingType.PRIVACY_POLICY, SelectableSettingType.TERMS_CONDITIONS ->
                item.configUrlKey?.let {
                    requireContext().openWebView(VelveviaUrls.GoToShortLink.getUrl() + getString(it), item.titleText, false, false)
                }
            SelectableSettingType.MANUFACTURER -> findNavController().navigate(SettingsFragmentDirections.manufacturerAction())
            SelectableSettingType.LANGUAGE -> findNavController().navigate(SettingsFragmentDirections.languageList())
            SelectableSettingType.SIGN_OUT -> findNavController().navigate(
                SettingsFragmentDirections.logoutDialogAction(
                    DialogScreenContent(
                        titleRes = Pair(R.string.settings_sign_out_text, null),
                        messageRes = R.string.settings_sign_out_message,
                        button1Content = ButtonContent(
                            R.string.settings_sign_out_text,
                            ButtonAction.ACTION_DISMISS,
                            keyword = Pair(SELECTED_BUTTON_KEY, SIGN_OUT_KEYWORD)
                        ),
                        button3Content = ButtonContent(R.string.cancel, ButtonAction.ACTION_DISMISS)
                    )
                )
            )
            null -> Unit
        }
    }

    /**
     * The dialog built in onSettingClicked and the check in onViewCreated both use these, so the
     * key and keyword match on both sides.
     */
    private companion object {
        const val SELECTED_BUTTON_KEY = "selected_button_keyword"
        const val SIGN_OUT_KEYWORD = "sign_out"
    }
}
