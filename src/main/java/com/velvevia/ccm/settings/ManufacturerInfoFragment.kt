/*
 * Shows a static page of manufacturer and authorised representative details under a toolbar with a
 * back arrow. Once the view is created, the toolbar is wired to the navigation controller and
 * given its title. Both sections are then filled from string resources.
 */
package com.velvevia.ccm.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.SettingsManufacturerFragmentBinding

class ManufacturerInfoFragment :
    BaseFragment(R.layout.settings_manufacturer_fragment) {
    /**
     * The binding is tied to the fragment's view, so it may be used only from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(SettingsManufacturerFragmentBinding::bind)

    /**
     * Both sections reuse one included layout, which has a title and a subtitle text view.
     */
    private fun setupSectionItems() {
        binding.manufacturerView.run {
            sectionTitle.setText(R.string.settings_manufacturer_title)
            sectionSubtitle.setText(R.string.settings_company_address)
        }

        binding.authRepView.run {
            sectionTitle.setText(R.string.settings_auth_rep_title)
            sectionSubtitle.setText(R.string.settings_auth_rep)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is bound to the NavController before setNavToolBar receives the title and
        // back flag for the same toolbar.
        setupToolbar()
        setNavToolBar(
            toolbar = binding.toolbarLayout.toolbar,
            titleRes = R.string.settings_manufacturer_info,
            showBack = true
        )
        setupSectionItems()
    }

    private fun setupToolbar() {
        val navController = findNavController()
        binding.toolbarLayout.toolbar.setupWithNavController(navController)
    }
}
