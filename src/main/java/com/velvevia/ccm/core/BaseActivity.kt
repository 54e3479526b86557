package com.velvevia.ccm.core

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.velvevia.ccm.R
import com.velvevia.ccm.utils.LocaleManager

/**
 * Base of the SDK's activities: applies the app locale, sets up the toolbar as the action bar and
 * handles its up button as back.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.onAttach(newBase))
    }

    /** Makes [toolbar] this activity's action bar; a null toolbar is ignored. */
    open fun initToolBar(toolbar: Toolbar?) {
        toolbar ?: return
        setSupportActionBar(toolbar)
    }

    /**
     * Sets the action bar title (none when [title] is null) and whether it shows the back arrow
     * ([enableBack]) and the home affordance ([enableHome]).
     */
    open fun setToolBar(title: String?, enableBack: Boolean, enableHome: Boolean) {
        supportActionBar?.run {
            setDisplayShowTitleEnabled(title != null)
            this.title = title
            setDisplayHomeAsUpEnabled(enableBack)
            setDisplayShowHomeEnabled(enableHome)
            if (enableBack) {
                setHomeAsUpIndicator(R.drawable.ic_back_black)
                setHomeActionContentDescription(R.string.accessibility_back_button)
            }
        }
    }

    /** Re-creates the activity so its views pick up a newly chosen language. */
    fun changeLanguage() {
        recreate()
    }

    open fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val view = currentFocus ?: View(this)
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button, including subclasses' overrides.
        if (item.itemId == android.R.id.home) {
            @Suppress("DEPRECATION")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
