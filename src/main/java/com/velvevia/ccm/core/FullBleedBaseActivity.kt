/*
 * Base for full-bleed screens. It inflates a shared layout with a toolbar, a fragment container
 * and a "next" text control, and leaves the next action to subclasses. onCreate sets the content
 * view before calling initView, because initView reads the binding. Subclasses swap the content
 * with replaceFragment and can change the next control's text and visibility. The toolbar close
 * item finishes the activity unless onCloseClicked is overridden.
 */
package com.velvevia.ccm.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ActivityFullBleedBinding
import com.velvevia.ccm.utils.UIHelper

abstract class FullBleedBaseActivity : BaseActivity() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFullBleedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullBleedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intent extras may be null when the activity is started without any.
        Runtime.INSTANCE.setNotificationActivityExtras(intent.extras)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is handled here. Other items go to the superclass so its default
        // handling still runs.
        return if (item.itemId == R.id.close) {
            onCloseClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    open fun onCloseClicked() {
        finish()
    }

    fun initView() {
        initToolBar(binding.toolbarLayout.toolbar)
        setToolBar(null, true, true)

        binding.txtNext.setOnClickListener { onNextClicked() }
        // Lets accessibility services announce the text view as a button.
        UIHelper.setRoleDescriptionForView(binding.txtNext, R.string.accessibility_role_button)
    }

    abstract fun onNextClicked()

    fun replaceFragment(
        fragment: Fragment,
        tag: String?,
        animate: Boolean,
        addToBackStack: Boolean
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // The four animations are, in order, enter, exit, pop enter and pop exit. The last two run
        // when the back stack entry is popped.
        if (animate) {
            transaction.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
        }
        transaction.replace(R.id.container, fragment)
        // The tag is used only as the back stack entry name, not as a fragment tag. Without this
        // step, Back does not bring back the replaced fragment.
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        // commit runs asynchronously and throws IllegalStateException if called after the activity
        // state has been saved.
        transaction.commit()
    }

    fun setNextText(text: String) {
        binding.txtNext.text = text
    }

    fun setNextTextVisibility(visibility: Int) {
        binding.txtNext.visibility = visibility
    }
}
