/*
 * An instruction variant of the welcome screen. It inflates its own layout, which adds a support
 * text and a progress bar, and reuses the parent's argument handling and view setup order. The
 * parent's onCreate reads the image, title and content from the arguments, and its onViewCreated
 * calls initView. That call is overridden here so the values go into this fragment's layout. Hosts
 * call the support and progress setters only once the view exists, because they go through the
 * view binding.
 */
package com.velvevia.ccm.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FragmentFullBleedInstructionBinding
import kotlin.jvm.JvmStatic

open class FullBleedInstructionFragment : FullBleedWelcomeFragment() {
    /**
     * This binding has this layout's type. All view writes in this class go through it rather than
     * through the parent's private binding.
     */
    private val binding: FragmentFullBleedInstructionBinding by viewBinding(FragmentFullBleedInstructionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_full_bleed_instruction, container, false)
    }

    override fun initView(imageResId: Int?, title: String?, content: String?) {
        imageResId?.let {
            // When the argument is missing, getInt gives 0, so an id of 0 keeps the layout's own
            // image.
            if (it > 0) {
                binding.image.setImageResource(it)
            }
        }

        // A null title or content leaves the text already in the layout unchanged.
        title?.let {
            binding.txtTitle.text = it
        }

        content?.let {
            binding.txtContent.text = it
        }
    }

    fun setSupportText(textResId: Int, colorResId: Int, listener: View.OnClickListener?) {
        binding.txtSupport.run {
            setText(textResId)
            // The color resource is resolved against the support text view's context.
            setTextColor(ContextCompat.getColor(context, colorResId))
            setOnClickListener(listener)
        }
    }

    fun setSupportTextVisibility(visibility: Int) {
        binding.txtSupport.visibility = visibility
    }

    fun setProgressBarVisibility(visibility: Int) {
        binding.progressbar.visibility = visibility
    }

    companion object {
        @JvmStatic
        fun newInstance(imageResId: Int, title: String, content: String): FullBleedInstructionFragment {
            return FullBleedInstructionFragment().apply {
                arguments = Bundle().also {
                    it.putInt(ARG_IMAGE_RES_ID, imageResId)
                    it.putString(ARG_TITLE, title)
                    it.putString(ARG_CONTENT, content)
                }
            }
        }
    }
}
