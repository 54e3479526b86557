/*
 * Hosts SetGoalWeightFragment and keeps the user on this screen until the view model reports a
 * self-entered target. Until then, back presses are dropped and the close button falls through to
 * the base class behaviour.
 */
package com.velvevia.ccm.weightmanagement

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BottomBarBaseActivity
import com.velvevia.ccm.viewmodel.WeightTargetViewModel

class SetGoalWeightActivity : BottomBarBaseActivity() {

    /**
     * Mirrors the view model's LiveData. It starts false, so back is blocked until a true value is
     * observed.
     */
    private var hasSelfEnteredTarget = false
    private val viewModel: WeightTargetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_layout)
        initView()
        observeSelfEnteredTarget()
        // The fragment is added only on first creation because after recreation the fragment
        // manager restores it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, SetGoalWeightFragment.newInstance())
                .commit()
        }
    }

    /**
     * While there is no self-entered target, the back press is swallowed entirely.
     */
    override fun onBackPressed() {
        if (hasSelfEnteredTarget) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            onRightButtonPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBottomBarRightViewPressed() {

    }

    /**
     * This is also reached from the close menu item, so both paths share the same gating.
     */
    override fun onRightButtonPressed() {
        if (hasSelfEnteredTarget) {
            finish()
        } else {
            super.onRightButtonPressed()
        }
    }
    private fun observeSelfEnteredTarget() {
        viewModel.hasSelfEnteredTarget.observe(this) {
            hasSelfEnteredTarget = it
        }
    }
}
