package com.velvevia.ccm.core

import android.app.Activity
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvevia.ccm.R

/**
 * Base of the metric and flow screens whose layouts carry a toolbar (R.id.toolbar), optionally a
 * pull-to-refresh container (R.id.swipe_refresh_layout) and optionally a bottom bar with left and
 * right text buttons (R.id.stub_left / R.id.stub_right). Subclasses call [initView] after
 * setContentView.
 */
open class BottomBarBaseActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var bottomBarLeftView: TextView? = null
    private var bottomBarRightView: TextView? = null

    open fun initView() {
        initToolBar(findViewById<Toolbar?>(R.id.toolbar))
        setToolBar(null, true, true)
        swipeRefreshLayout = findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_layout)?.apply {
            isEnabled = enableRefresh()
            setOnRefreshListener(this@BottomBarBaseActivity)
        }
    }

    /** Whether pull-to-refresh is on; off unless a subclass turns it on. */
    open fun enableRefresh(): Boolean = false

    override fun onRefresh() {
        stopRefresh()
    }

    fun stopRefresh() {
        swipeRefreshLayout?.isRefreshing = false
    }

    fun enableBottomBarLeftView(text: String, textColor: Int) {
        bottomBarLeftView = bottomBarLeftView ?: inflateBottomBarView(R.id.stub_left)
        bottomBarLeftView?.run {
            this.text = text
            setTextColor(textColor)
            setOnClickListener { onBottomBarLeftViewPressed() }
        }
    }

    fun enableBottomBarRightView(text: String) {
        bottomBarRightView = bottomBarRightView ?: inflateBottomBarView(R.id.stub_right)
        bottomBarRightView?.run {
            this.text = text
            setOnClickListener { onBottomBarRightViewPressed() }
        }
    }

    private fun inflateBottomBarView(stubId: Int): TextView? =
        findViewById<ViewStub?>(stubId)?.inflate() as? TextView

    open fun onBottomBarLeftViewPressed() {}

    open fun onBottomBarRightViewPressed() {
        goBackToMainActivity(this)
    }

    /** Close/done of a flow: returns to the main screen, dropping the flow's activities. */
    open fun onRightButtonPressed() {
        goBackToMainActivity(this)
    }

    companion object {
        @JvmStatic
        fun goBackToMainActivity(activity: Activity) {
            ScreenDispatcher().startMainActivity(activity, true)
        }
    }
}
