/*
 * Builds the pagination pieces for a templated list screen. It reads a pagination entry from the
 * screen data and turns it into a TemplatedListPagination. It then wires that model, a
 * PaginationControl and a field builder into a TemplatedListPaginationHelper. When the screen has
 * no usable pagination, providePaginationHelper returns null, so no helper or controls are
 * created.
 */
package com.gardafen.members.sdk.utils.template

import com.gardafen.members.sdk.controllers.ITemplatedListViewController
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.field.template.TemplatedList
import com.gardafen.members.sdk.data.field.template.TemplatedListPagination
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.utils.template.builder.ITemplatedFieldBuilder
import com.gardafen.members.sdk.utils.template.builder.TemplatedFieldBuilder
import com.gardafen.members.sdk.utils.template.pagination.IPaginationHelper
import com.gardafen.members.sdk.utils.template.pagination.PaginationControl
import com.gardafen.members.sdk.utils.template.pagination.TemplatedListPaginationHelper
import org.json.JSONObject

object TemplatedListFactory {
    const val paginationKey = "pagination"

    /**
     * A JSONObject goes through the registered deserializer. If there is no deserializer or it
     * returns null, the same object is cast directly instead. Any other value is only cast, so a
     * ready TemplatedListPagination passes through and anything else gives null.
     */
    fun resolvePagination(screen: Screen): TemplatedListPagination? {
        val paginationObject = Misc.screenDataObject(screen, paginationKey)
        return if (paginationObject is JSONObject) {
            // Deserializers must be registered manually in JsonDeserializableContainer
            runCatching {
                // A missing map entry becomes an error inside runCatching, so it is only logged,
                // and the chain falls through to the direct cast.
                JsonDeserializableContainer.jsonDeserializableMap[TemplatedListPagination::class]
                    ?: error(
                        "No [${JsonDeserializable::class.simpleName}] found for class " +
                            "${TemplatedListPagination::class}. It should be added manually to " +
                            "${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                    )
            }.onFailure { e ->
                Logger.TDLogE(JsonDeserializableContainer, e.message)
            }.getOrNull()?.fromJsonOrNull(paginationObject) as TemplatedListPagination?
                ?: paginationObject as? TemplatedListPagination
        } else {
            paginationObject as? TemplatedListPagination
        }
    }

    fun providePaginationHelper(
        screen: Screen,
        templateBuilder: ITemplatedFieldBuilder,
        delegate: ITemplatedListViewController
    ): IPaginationHelper? {
        // Returning here keeps the PaginationControl from looking up fields on screens without
        // pagination.
        val pagination = resolvePagination(screen) ?: return null
        val control = createPaginationControl(screen, pagination)
        return TemplatedListPaginationHelper(templateBuilder, pagination, control, delegate)
    }

    /**
     * The data and field keys come from the controller, so the builder reads the same entries the
     * controller renders.
     */
    internal fun provideTemplateBuilder(
        templatedList: TemplatedList,
        controller: ITemplatedListViewController,
        convertBlock: ((JSONObject, JSONObject, Int, Int) -> Unit)?
    ): ITemplatedFieldBuilder =
        TemplatedFieldBuilder(
            templatedList,
            controller.dataKey,
            controller.fieldKey,
            convertBlock
        )

    fun createPaginationControl(screen: Screen, pagination: TemplatedListPagination) =
        PaginationControl(screen, pagination)
}
