/*
 * Shows a full-screen welcome page with an image, a title and body text passed in as fragment
 * arguments. newInstance packs the three values into a Bundle under the ARG_ keys, onCreate
 * unpacks them into fields, and onViewCreated calls initView so the views are filled once the
 * layout exists. initView is split into a no-argument hook and a three-value overload, so a
 * subclass can change either where the values come from or which views receive them.
 */
package com.velvevia.ccm.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentFullBleedWelcomeBinding
import kotlin.jvm.JvmStatic

open class FullBleedWelcomeFragment : BaseFragment() {
    private val binding: FragmentFullBleedWelcomeBinding by viewBinding(FragmentFullBleedWelcomeBinding::bind)
    /**
     * These stay null only when the fragment has no arguments.
     */
    private var imageResId: Int? = null
    private var title: String? = null
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, so whenever arguments exist this becomes 0
            // rather than null. The > 0 check in initView covers that case. getString returns null
            // for a missing key.
            imageResId = it.getInt(ARG_IMAGE_RES_ID)
            title = it.getString(ARG_TITLE)
            content = it.getString(ARG_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_full_bleed_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base fragment's setup happens before the views are filled.
        initView()
    }

    open fun initView() {
        initView(imageResId, title, content)
    }

    open fun initView(imageResId: Int?, title: String?, content: String?) {
        imageResId?.let {
            // For example, newInstance(0, "Hi", "Text") sets both texts but keeps the layout's
            // default image.
            if (it > 0) {
                binding.image.setImageResource(it)
            }
        }

        title?.let {
            binding.txtTitle.text = it
        }

        content?.let {
            binding.txtContent.text = it
        }
    }

    companion object {
        /**
         * internal so the instruction subclass in this module can write the same keys.
         */
        internal const val ARG_IMAGE_RES_ID = "ARG_IMAGE_RES_ID"
        internal const val ARG_TITLE = "ARG_TITLE"
        internal const val ARG_CONTENT = "ARG_CONTENT"

        @JvmStatic
        fun newInstance(imageResId: Int, title: String, content: String): FullBleedWelcomeFragment {
            return FullBleedWelcomeFragment().apply {
                arguments = Bundle().also {
                    it.putInt(ARG_IMAGE_RES_ID, imageResId)
                    it.putString(ARG_TITLE, title)
                    it.putString(ARG_CONTENT, content)
                }
            }
        }
    }
}
