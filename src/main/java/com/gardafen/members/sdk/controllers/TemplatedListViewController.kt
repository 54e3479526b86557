package com.gardafen.members.sdk.controllers

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.core.view.allViews
import androidx.core.view.iterator
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.NavigationDirection
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.field.template.TemplatedList
import com.gardafen.members.sdk.utils.allViews
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.field.FieldStateHandler
import com.gardafen.members.sdk.utils.field.IFieldStateHandler
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.utils.template.TemplatedListFactory
import com.gardafen.members.sdk.utils.template.builder.ITemplatedFieldBuilder
import com.gardafen.members.sdk.utils.template.pagination.IPaginationHelper
import org.json.JSONObject

open class TemplatedListViewController : BaseViewController(), ITemplatedListViewController {

    companion object {

        const val NAME: String = "TemplatedListViewController"

        const val PREVIOUS_PAGINATION_ACTION = "previousPaginationPage"

        const val NEXT_PAGINATION_ACTION = "nextPaginationPage"

        const val TEMPLATED_LIST_ITEM_SELECTED_ACTION = "onTemplatedListItemSelected"

    }

    /**
     * The [TemplatedList] instance describing `this` controller.
     *
     * This property is initialised inside [setupScreenWithData].
     */
    private var templatedList: TemplatedList? = null

    /**
     * The custom [IPaginationHelper] instance managed by this controller.
     *
     * This property is configured in [setupScreenWithData].
     */
    var paginationHelper: IPaginationHelper? = null
        private set

    private var templatedFieldBuilder: ITemplatedFieldBuilder? = null

    /**
     * This key is matched against each view's type tag and each field's templated type when
     * templated content is removed.
     */
    override val dataKey: String = "default"

    override val fieldKey: String = "default"

    /**
     * Inserts a [View] inside the given [container], at the given [index], for the given [field].
     */
    private fun insertTemplatedView(container: ViewGroup, index: Int, field: Field) {
        val cachedView = getTemplatedCachedViewFor(field)
        // A view already attached to a window is still shown elsewhere, so only a detached cached
        // view is reused; otherwise a new view is built for the field.
        if (cachedView != null && !cachedView.isAttachedToWindow) {
            // Insert the cached view at the given index inside the given container
            container.addView(cachedView, index)
        } else {
            // If there's no saved view for the given field, or the cached view is already attached to a window
            // then create a new child view for the same field at the given index inside the given container
            createViewForField(container, index, field)
        }
    }

    /**
     * Inserts the given [cachedViewFields] inside the [screenItemsContainer], starting at the given [from] index.
     *
     * If [screenItemsContainer] is null, this method returns without performing any inserts.
     */
    private fun insertTemplatedViews(from: Int, cachedViewFields: List<Field>) {
        // If the given view container is null, return
        val container = screenItemsContainer ?: return
        // Otherwise, insert all cached view fields inside it
        cachedViewFields.forEachIndexed { offset, field ->
            insertTemplatedView(container, from + offset, field)
        }
    }

    private fun paginate(direction: NavigationDirection) {
        // If there is no pagination helper, return
        val paginationHelper = paginationHelper ?: return
        // Otherwise, depending on the given direction, go to the previous or the next page
        val paginatedSuccessfully = when (direction) {
            NavigationDirection.FORWARD -> paginationHelper.nextPage()
            NavigationDirection.BACKWARD -> paginationHelper.previousPage()
        }
        // If pagination cycle succeeded, post a new Runnable on the UI message queue to scroll to the top
        // of the root scroll view
        if (paginatedSuccessfully) {
            // Posting defers the scroll until the page change has been applied, and only
            // successful page changes scroll back to the top.
            rootScrollView.post { rootScrollView.smoothScrollTo(0, 0) }
        }
    }

    private fun Screen.insertTemplatedFields() {
        // Get the index of the fields array where the templated field should be inserted
        val insertionIndex = getTemplatedFieldsInsertionIndex(this)
        // Get the current items range
        val range = paginationHelper?.currentItemsRange
        // Inflate the range of items to be displayed
        val fields = templatedFieldBuilder?.build(range) ?: emptyList()
        // Add the templated field in the current screen field list at the specified position
        this.fields?.addAll(insertionIndex, fields)
    }

    override fun createFieldStateHandler(): IFieldStateHandler {
        // The views are passed as a function reference, so the set reflects the fields at the
        // moment the handler calls it.
        return FieldStateHandler(createDefaultStateHandlersProvider(), ::provideViewsForFieldStateHandler)
    }

    /**
     * Deserializes the given [dataObject] into a [T] instance when it is a [JSONObject] and a
     * [JsonDeserializable] is registered for [T]; otherwise the object itself is returned if it is a [T].
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> deserializeDataObject(dataObject: Any?): T? {
        // Values that are not JSON are cast directly; a value of another type gives null.
        if (dataObject !is JSONObject) return dataObject as? T
        val container = JsonDeserializableContainer
        val deserializable = runCatching {
            // A missing registration is logged, not thrown, so the caller falls back to a plain
            // cast.
            container.jsonDeserializableMap[T::class] as JsonDeserializable<T>?
                ?: throw IllegalStateException(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. " +
                        "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }.onFailure { Logger.TDLogE(container, it.message) }
            .getOrNull()
        // If no deserializer is registered or parsing yields null, the JSON object itself is
        // returned when it is a T. For T = JSONObject this returns the object unchanged.
        return deserializable?.fromJsonOrNull(dataObject) ?: dataObject as? T
    }

    protected fun applySelectedData(templatedField: Field?) {
        templatedField ?: return
        val data = deserializeDataObject<JSONObject>(
            Misc.fieldDataObject(templatedField, "templated_field_data_model_key")
        ) ?: return
        // Without "url_request_data" the previous selection is kept.
        val urlRequestData = data.optJSONObject("url_request_data") ?: return
        selectedData.run {
            // The bundle is cleared first, so only the URL request data of the latest selection
            // remains.
            clear()
            put("url_request_data", urlRequestData)
        }
    }

    private fun removeTemplatedViews() {
        screenItemsContainer?.run {
            var didRemoveViews = false
            val iterator = iterator()
            // Removal goes through the iterator so the container can be changed while it is being
            // walked. Only children tagged with this controller's fieldKey are removed.
            iterator.forEachRemaining { view ->
                if (view.getTag(R.id.gardafen_templated_view_type_tag) as? String == fieldKey) {
                    iterator.remove()
                    didRemoveViews = true
                }
            }
        }
    }

    private fun loadTemplatedList(screen: Screen) {
        // Obtain the templated list field
        val templatedList = deserializeDataObject<TemplatedList>(
            Misc.screenDataObject(screen, "templated_list")
        ) ?: return
        val templatedFieldBuilder = TemplatedListFactory.provideTemplateBuilder(
            templatedList,
            this,
            ::convert
        )
        // These are assigned only after a templated list was found; with no "templated_list" data
        // the earlier list, builder and helper are kept.
        this.templatedList = templatedList
        this.templatedFieldBuilder = templatedFieldBuilder
        this.paginationHelper = TemplatedListFactory.providePaginationHelper(
            screen,
            templatedFieldBuilder,
            this
        )
    }

    @IntRange(from = 0)
    open fun getTemplatedFieldsInsertionIndex(screen: Screen): Int {
        // Example: with fields [a, b, c] and a position naming "b", BELOW gives 2 and any other
        // alignment gives 1. With no position, or no field of that name, it gives 3, which appends
        // after the last field.
        templatedList?.position?.also { position ->
            var index = -1
            screen.fields.indexOfFirst { it.name == position.fieldName }.also { if (it != -1) index = it }
            if (index != -1) {
                return if (position.alignment == TemplatedList.Position.Alignment.BELOW) index + 1
                else index
            }
        }
        return screen.fields.size
    }

    /**
     * Computes the index inside [screenItemsContainer] of the children [View] instances managed by `this`.
     */
    @IntRange(from = 0)
    open fun getTemplatedViewsInsertionIndex(screen: Screen): Int? {
        val insertionFieldIndex = getTemplatedFieldsInsertionIndex(screen)
        // Templated views go before the view of the field now at the insertion index. The result
        // is null when that field has no view or its view is not a child of the container.
        return screen.fields.getOrNull(insertionFieldIndex)?.view
            ?.let { view -> screenItemsContainer?.indexOfChild(view) }
            ?.takeIf { it >= 0 }
    }

    override fun invokeSelector(action: Action?, field: Field?) {
        // Get the value of the given action, if there is any
        when (action?.value) {
            // Provide custom implementations for the associated callbacks:
            //  - if the previous pagination page action is performed, then scroll to previous page
            PREVIOUS_PAGINATION_ACTION -> paginate(NavigationDirection.BACKWARD)
            //  - if the next pagination page action is performed, then scroll to next page
            NEXT_PAGINATION_ACTION -> paginate(NavigationDirection.FORWARD)
            //  - if the user clicks on a templated list item, then save the selected data into the [selectedData] bundle
            TEMPLATED_LIST_ITEM_SELECTED_ACTION -> handleListItemClick(field)
            else -> super.invokeSelector(action, field)
        }
    }

    open fun provideViewsForFieldStateHandler(): MutableSet<View> {
        // Create a new data structure to store visible / hidden views
        val visibilityConditionViews = hashSetOf<View>()
        // Add all views from managed fields
        visibilityConditionViews += screenData.fields
            .flatMap { it.allViews() }
        // Add all the views from managed screen fields map
        visibilityConditionViews += fields.values
            .flatMap { it.allViews }
        // Return the computed views
        return visibilityConditionViews
    }

    open fun convert(dataModel: JSONObject, itemField: JSONObject, index: Int, dataSetSize: Int) {
    }

    /**
     * Old templated fields and views are removed first, so the insertion indices below are
     * computed without them.
     */
    override fun replaceTemplatedFields(fields: List<Field>) {
        // Remove all existing templated fields from `this` instance
        removeTemplatedFields()
        // Remove all existing templated views
        removeTemplatedViews()
        // Get the insertion field index, and the insertion views index
        val fieldIndex = getTemplatedFieldsInsertionIndex(screen)
        val viewIndex = getTemplatedViewsInsertionIndex(screen) ?: screenItemsContainer?.childCount ?: -1
        // Insert the given fields into the screen fields model
        screen.fields.addAll(fieldIndex, fields)
        // Insert the views of the given fields
        insertTemplatedViews(viewIndex, fields)
    }

    /**
     * Templated fields must be in the screen before the base setup runs, so their views are
     * created with the rest.
     */
    override fun setupScreenWithData(screen: Screen?) {
        // If there is no valid screen instance, return
        screen ?: return
        // Load the templated list instance based on the contents of the given screen
        loadTemplatedList(screen)
        // Insert templated fields into the given screen instance
        screen.insertTemplatedFields()
        // Forward the given screen to the default library implementation
        super.setupScreenWithData(screen)
    }

    private fun removeTemplatedFields() {
        // If the screen and its fields models are both non-null, remove all templated fields of this controller's type
        screenData?.fields?.removeAll { field ->
            deserializeDataObject<String>(
                Misc.fieldDataObject(field, "templated_field_type")
            ) == fieldKey
        }
    }

    /**
     * Returns the [templatedList] field.
     */
    internal fun getCachedTemplatedList(): TemplatedList? = templatedList

    open fun getTemplatedCachedViewFor(field: Field): View? {
        // Cached views are looked up by field name, so fields that share a name share a view.
        return fields[field.name]
    }

    open fun handleListItemClick(field: Field?) {
        applySelectedData(field)
    }

}
