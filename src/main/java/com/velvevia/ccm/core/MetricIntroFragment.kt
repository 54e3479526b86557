package com.velvevia.ccm.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvevia.ccm.databinding.FragmentMetricIntroBinding

/**
 * One page of a metric's intro (onboarding) pager: the image, title and content of a [BasicItem].
 * The action button stays hidden unless a subclass shows it in [updateUi].
 */
open class MetricIntroFragment : Fragment() {
    lateinit var binding: FragmentMetricIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMetricIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
    }

    /** Shows the page's item; zero resource ids leave the layout's defaults. */
    open fun updateUi() {
        val item = arguments?.getParcelable<BasicItem>(ARG_BASIC_ITEM) ?: return
        if (item.imageResId != 0) binding.imgWelcome.setImageResource(item.imageResId)
        if (item.titleResId != 0) binding.txtTitle.setText(item.titleResId)
        if (item.contentResId != 0) binding.txtContent.setText(item.contentResId)
        binding.btnAction.visibility = View.GONE
    }

    companion object {
        /** The key WeighInFragment also reads its item from. */
        const val ARG_BASIC_ITEM = "basic_item"

        // Not @JvmStatic: WeighInFragment (Java) declares its own static newInstance(BasicItem).
        fun newInstance(item: BasicItem): MetricIntroFragment = MetricIntroFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_BASIC_ITEM, item) }
        }
    }
}
