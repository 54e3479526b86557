package com.gardafen.members.sdk.utils.field

import android.view.View

import androidx.annotation.VisibleForTesting

import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.data.field.FieldState
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.TDLogD
import com.gardafen.members.sdk.utils.TDLogW
import com.gardafen.members.sdk.utils.extensions.containsPropertyAwareTags
import com.gardafen.members.sdk.utils.extensions.isValidationHandledByActionState

/**
 * FieldStateHandler allows to handle single or list of [FieldState].
 * During handling each field state will be applied to all current views if not filtered.
 * Views will be filtered using [FieldState] tags and the views' property aware tags.
 * If view contains any tag that is matching any tag from [FieldState] the view will be allowed to handle the state otherwise won't.
 * Properties will be applied using [IFieldPropertyAware] views for first priority or using default [PropertyDefaultHandlersProvider].
 */
open class FieldStateHandler(
    private val getViews: () -> Set<View>,
    private val propertyDefaultHandlersProvider: IPropertyDefaultHandlersProvider,
) : IFieldStateHandler {

    /**
     * Same as the primary constructor with the arguments swapped, so the views lambda can be
     * passed last.
     */
    constructor(
        provider: IPropertyDefaultHandlersProvider,
        getViews: () -> Set<View>
    ) : this(getViews, provider)

    /**
     * A view is kept when it carries any of the state's tags. If it is an IErrorHandler, the state
     * sets skipIfNotErrorStatus and its validation is handled by action state, it is kept only
     * while in error status. Otherwise the error check counts as passed.
     */
    private fun applyStateToViews(views: Set<View>, state: FieldState) {
        if (!state.isNotEmpty) return

        TDLogD("Filtering views by Property aware Tag.")

        views.filter { v ->
            val containsTags = v.containsPropertyAwareTags(state.tags)
            val hasErrorStatus = v is IErrorHandler && state.skipIfNotErrorStatus &&
                    v.isValidationHandledByActionState()
            val isErrorStatus = if (hasErrorStatus) (v as IErrorHandler).isErrorStatus() else true

            containsTags && isErrorStatus
        }
            .forEach { v ->
                when (v) {
                    is IFieldPropertyAware -> {
                        TDLogD("Applying properties to IFieldPropertyAware view.")

                        // Properties the view consumed are not passed on. Only rejected ones reach
                        // the default handlers.
                        val notAppliedProps = mutableListOf<FieldProperty>()
                        state.properties.forEach {
                            if (v.applyProperty(it).not()) notAppliedProps.add(it)
                        }

                        // If view did not consume the property it will be handled by default handler.
                        this@FieldStateHandler.handleDefault(v, notAppliedProps)
                    }

                    else -> {
                        this@FieldStateHandler.handleDefault(v, state.properties)
                    }
                }
            }
    }

    /**
     * It will try to get [IPropertyDefaultHandler] for property from [PropertyDefaultHandlersProvider] handlers and apply the property to the view.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    open fun handleDefault(view: View, properties: List<FieldProperty>) {
        // A property with no registered handler is logged and skipped without stopping the rest.
        if (properties.isNotEmpty()) {
            TDLogD("Applying properties with default handlers.")

            properties.forEach {
                val defaultHandler = propertyDefaultHandlersProvider.getHandler(it)
                if (defaultHandler != null) {
                    defaultHandler.handle(view, it.value, it.data)
                } else {
                    TDLogW("Unable to find handler for property")
                }
            }
        }
    }

    override fun handleState(state: FieldState) {
        if (!state.isNotEmpty) return
        // Views are fetched fresh on every call, never cached.
        val views = getViews.invoke()

        TDLogD("Handling state. Views list size: ${views.size}.")

        applyStateToViews(views, state)
    }

    override fun handleStates(states: List<FieldState>) {
        TDLogD("Filtering non empty states. States list size ${states.size}.")

        // Empty states are dropped first. If none remain, getViews is never invoked.
        val filteredStates = states.filter { s -> s.isNotEmpty }
        if (filteredStates.isEmpty()) return

        val views = getViews.invoke()

        // This size still counts the empty states that were filtered out.
        TDLogD("Handling states. States list size: ${states.size}, views list size: ${views.size}.")

        // States are applied in list order, so on one view a later state's properties run after an
        // earlier one's.
        filteredStates.forEach { applyStateToViews(views, it) }
    }
}
