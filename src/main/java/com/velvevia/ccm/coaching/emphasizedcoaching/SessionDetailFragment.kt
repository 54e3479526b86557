/*
 * Shows a past coaching session as a list: it reads a case id from the fragment arguments, asks
 * the view model to fetch that session, and feeds each emitted list to a session adapter. A custom
 * divider decoration sets spacing per row from the row's view type and its neighbours' view types,
 * using padding, bottom margins and the default divider offset. Its onDraw draws the divider only
 * under rows that reserved divider space. An empty result is treated as an error and opens a
 * dialog that cannot be cancelled.
 */
package com.velvevia.ccm.coaching.emphasizedcoaching

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.EmphasizedCoachingFragmentDirections
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentListBinding
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.viewmodel.EmphasizedCoachingViewModel

class SessionDetailFragment : BaseFragment(R.layout.fragment_list) {

    private val binding by viewBinding(FragmentListBinding::bind)

    companion object {
        const val SESSION_CASE_ID = "case_id"
    }

    /**
     * Must be assigned in onViewCreated before observeSessionDetails runs, because the observer
     * submits every emission to it.
     */
    private lateinit var sessionAdapter: CoachingSessionAdapter
    private val viewModel: EmphasizedCoachingViewModel by viewModels()

    /**
     * Order matters here: the decoration gets its drawable before it is attached, and the adapter
     * exists before observation starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(R.string.past_session)
        EventsHelper.EventNames.coachPastSessionViewed.sendEvent()
        // Custom DividerItemDecoration that sets spacing per session view type
        val customDecoration: DividerItemDecoration =
            object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // With no adapter the count is 0, so the range check below rejects every
                    // position and the row is left untouched.
                    val itemCount = parent.adapter?.itemCount ?: 0
                    val position = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns -1 for a view with no adapter position, so
                    // such views get no spacing change.
                    if (position >= 0 && position < itemCount) {
                        var bottomMargin = 0
                        val viewType = parent.adapter?.getItemViewType(position)
                        // The next type is null for the last row, so no comparison against HEADER
                        // or GOAL can match it.
                        val nextViewType =
                            if (position < itemCount - 1) parent.adapter?.getItemViewType(position + 1) else null
                        val previousViewType =
                            if (position > 0) parent.adapter?.getItemViewType(position - 1) else null
                        // Topic and resource rows reserve no decoration space and get their
                        // spacing from bottom padding. For example, a topic row followed by a
                        // header gets 32dp padding plus a 16dp margin, while any other topic row
                        // gets 8dp padding and a 0 margin.
                        if (viewType == SessionViewType.TOPIC.ordinal || viewType == SessionViewType.RESOURCE.ordinal) {
                            outRect.setEmpty()
                            var bottom = UIHelper.getPixelByDimension(R.dimen.dp_8)
                            if (nextViewType == SessionViewType.HEADER.ordinal) {
                                bottom = UIHelper.getPixelByDimension(R.dimen.dp_32)
                                bottomMargin = UIHelper.getPixelByDimension(R.dimen.dp_16)
                            }
                            view.setPadding(
                                view.paddingStart, view.paddingTop, view.paddingEnd, bottom
                            )
                        } else if (viewType == SessionViewType.GOAL.ordinal) {
                            var finalBottom: Int
                            // Only the last goal in a run of goals drops the divider offset and
                            // takes a 16dp margin. A goal followed by another goal keeps the
                            // default offset, so onDraw draws a line between the two.
                            if (nextViewType != SessionViewType.GOAL.ordinal) {
                                outRect.setEmpty()
                                finalBottom = UIHelper.getPixelByDimension(R.dimen.dp_16)
                            } else {
                                super.getItemOffsets(outRect, view, parent, state)
                                finalBottom = 0
                            }
                            // The first goal of a run starts flush, and later goals get 16dp top
                            // padding.
                            val top = if (previousViewType == SessionViewType.GOAL.ordinal) {
                                UIHelper.getPixelByDimension(R.dimen.dp_16)
                            } else {
                                0
                            }
                            val bottom = if (nextViewType == SessionViewType.HEADER.ordinal) {
                                UIHelper.getPixelByDimension(R.dimen.dp_32)
                            } else
                                UIHelper.getPixelByDimension(R.dimen.dp_16)
                            view.setPadding(
                                view.paddingStart, top, view.paddingEnd, bottom
                            )
                            bottomMargin = finalBottom
                        } else if (viewType == SessionViewType.DETAIL.ordinal) {
                            // Detail rows never set a margin, so bottomMargin stays 0 for them.
                            if (position < itemCount - 1) {
                                // Call super to apply the default divider offset for all
                                // items except for the very last item
                                super.getItemOffsets(outRect, view, parent, state)
                            }
                            // Note: Do nothing for the very last item.
                            // The last item won't have any divider offset
                        }
                        // This runs after the type-specific branches and overrides them. The last
                        // row loses any divider offset, so nothing is drawn under it, and it gets
                        // a 60dp margin.
                        if (position == itemCount - 1) {
                            // Always apply a bottom margin to the last item
                            outRect.setEmpty()
                            bottomMargin = UIHelper.getPixelByDimension(R.dimen.dp_60)
                        }
                        // The margin is written on every pass, so a recycled view whose new type
                        // sets no margin is reset to 0.
                        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                        layoutParams.bottomMargin = bottomMargin
                    }
                }

                override fun onDraw(
                    c: Canvas, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // If no drawable is set on the decoration, no dividers are drawn.
                    val divider: Drawable? = drawable
                    if (divider != null) {
                        val childCount = parent.childCount
                        for (i in 0 until childCount) {
                            val child = parent.getChildAt(i)
                            // Skip children that have no divider space reserved below them
                            if ((parent.layoutManager?.getBottomDecorationHeight(child) ?: 0) == 0) continue
                            val params = child.layoutParams as RecyclerView.LayoutParams
                            // Calculate the position of the divider
                            val top = child.bottom + params.bottomMargin
                            val bottom = top + divider.intrinsicHeight
                            // The divider spans horizontally from 0 to the parent's right edge.
                            divider.setBounds(0, top, parent.right, bottom)
                            // Draw the divider
                            divider.draw(c)
                        }
                    }
                }
            }

        // Check if the drawable is not null and set it
        ContextCompat.getDrawable(requireContext(), R.drawable.inset_divider)?.let {
            customDecoration.setDrawable(it)
        }
        sessionAdapter = CoachingSessionAdapter()
        // The decoration is attached before the adapter, so offsets apply from the first layout.
        binding.list.addItemDecoration(customDecoration)
        binding.list.adapter = sessionAdapter

        observeSessionDetails()
    }

    /**
     * Observes session details and updates the UI accordingly.
     */
    private fun observeSessionDetails() {
        // If the argument is missing, no fetch is started, but the observer below is still
        // registered.
        val sessionCaseId: String? = arguments?.getString(SESSION_CASE_ID)
        if (sessionCaseId != null) {
            viewModel.fetchSessionDetails(sessionCaseId)
        }

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Each emission, including an empty one, replaces the adapter's list.
        viewModel.sessionDetails.observe(viewLifecycleOwner) {
            sessionAdapter.submitList(it)
            // The empty list is still submitted first, which clears the rows before the error
            // dialog opens.
            if (it.isEmpty()) {
                // Navigate to the Dialog screen with specific content
                val dialogScreenContent = DialogScreenContent(
                    imageRes = ImageContent(imageAttrId = R.attr.ic_generic_error),
                    titleRes = Pair(R.string.general_error_title, null),
                    messageRes = R.string.past_session_error_message,
                    button1Content = ButtonContent(
                        R.string.txt_got_it,
                        ButtonAction.ACTION_DESTINATION,
                        destination = findNavController().previousBackStackEntry?.destination?.id?.let { id ->
                            ButtonContentDestination(id, null)
                        }
                    ),
                    allowCancel = false
                )
                val navDirections =
                    EmphasizedCoachingFragmentDirections.generalDialog(dialogScreenContent)
                // This fragment's destination id is passed along with the directions to the
                // dialog.
                safeNavigation(R.id.sessionDetailFragment, navDirections)
            }
        }
    }
}
