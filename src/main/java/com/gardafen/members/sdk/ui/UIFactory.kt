/*
 * Turns screen field descriptions into Android views and connects them to layout, saved state and
 * click handling. createFieldView picks a creator by field.type and lets it attach the view under
 * root, then runs shared post-processing on field.view: a generated id, font and background from
 * the layout, the saved value, test descriptions, registration in viewController.fields, click
 * listeners, tags and visibility. setContainerLayout first builds a Container's children through
 * createFieldView, then turns each child's Layout into rules on the container's one ConstraintSet,
 * which it applies once at the end. resolveScreenLayout reorders views that already exist when the
 * main section's field order no longer matches them. The Helpers companion places views into
 * parents, including fraction-sized rows and two-view single-line RelativeLayout wrappers, and
 * routes clicks to the view controller.
 */
package com.gardafen.members.sdk.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.FormRatingWithButtons
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.data.Section
import com.gardafen.members.sdk.data.field.FieldActionEvent
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FormFields
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils
import com.gardafen.members.sdk.utils.extensions.tags
import com.gardafen.members.sdk.utils.factory.MessageViewFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.views.AuthenticatedWebView
import com.gardafen.members.sdk.views.CalendarView
import com.gardafen.members.sdk.views.CallToActionButton
import com.gardafen.members.sdk.views.CameraPreviewWrapper
import com.gardafen.members.sdk.views.ChatBubble
import com.gardafen.members.sdk.views.ContainerCarousel
import com.gardafen.members.sdk.views.ContainerSpacer
import com.gardafen.members.sdk.views.CustomButton
import com.gardafen.members.sdk.views.CustomCarousel
import com.gardafen.members.sdk.views.DecoratorView
import com.gardafen.members.sdk.views.Divider
import com.gardafen.members.sdk.views.FloatingActionButton
import com.gardafen.members.sdk.views.FlowView
import com.gardafen.members.sdk.views.FooterIconButton
import com.gardafen.members.sdk.views.FormBullet
import com.gardafen.members.sdk.views.FormCellWithCheck
import com.gardafen.members.sdk.views.FormCellWithCheckMultiple
import com.gardafen.members.sdk.views.FormCellWithSubtitle
import com.gardafen.members.sdk.views.FormCellWithSwitch
import com.gardafen.members.sdk.views.FormCheckboxContainer
import com.gardafen.members.sdk.views.FormDateTimePickerContainer
import com.gardafen.members.sdk.views.FormImagePreview
import com.gardafen.members.sdk.views.FormPhotoPicker
import com.gardafen.members.sdk.views.FormPhotoTaker
import com.gardafen.members.sdk.views.FormRadioButtons
import com.gardafen.members.sdk.views.FormSlider
import com.gardafen.members.sdk.views.FormSortedList
import com.gardafen.members.sdk.views.FormSurvey
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.FormTextLabelContainer
import com.gardafen.members.sdk.views.FormTextViewContainer
import com.gardafen.members.sdk.views.HTMLTextField
import com.gardafen.members.sdk.views.IconButton
import com.gardafen.members.sdk.views.ListView
import com.gardafen.members.sdk.views.LoveGardafenView
import com.gardafen.members.sdk.views.MapViewField
import com.gardafen.members.sdk.views.MenuButton
import com.gardafen.members.sdk.views.PersonThumbnailView
import com.gardafen.members.sdk.views.SegmentedControlField
import com.gardafen.members.sdk.views.SettingsButton
import com.gardafen.members.sdk.views.SleepTrackerProgressBar
import com.gardafen.members.sdk.views.Spinner
import com.gardafen.members.sdk.views.StackedBarGraph
import com.gardafen.members.sdk.views.SuggestionChips
import com.gardafen.members.sdk.views.SystemServiceMessage
import com.gardafen.members.sdk.views.TDImage
import com.gardafen.members.sdk.views.TabBar
import com.gardafen.members.sdk.views.UnreadMessageView
import com.gardafen.members.sdk.views.VideoPlayer
import com.gardafen.members.sdk.views.WebImageView
import com.gardafen.members.sdk.views.WebViewField
import com.gardafen.members.sdk.views.borderedpanel.BorderedPanelView
import com.gardafen.members.sdk.views.calendar.FormCalendarPicker
import com.gardafen.members.sdk.views.calendar.TimeSlotCalendarPicker
import com.gardafen.members.sdk.views.chat.DateDelimiterView
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.members.sdk.views.timepicker.TimePickerWheel
import kotlin.math.roundToInt
import org.json.JSONObject
import com.gardafen.members.sdk.utils.extensions.actionEventStates
import com.gardafen.members.sdk.utils.extensions.hasClickActionEventStates
import com.gardafen.members.sdk.utils.extensions.setFieldPropertyAwareTags
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.gardafen.ui.NumberUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Holds the activity, used as the Context for every view created here, and the view controller,
 * which supplies screen data, the fields map, saved values and action handling.
 */
class UIFactory (
    val activity: MainActivity,
    val viewController: BaseViewController,
) : IUIFactory {

    /**
     * The same viewController object seen through the narrower IFieldControllerActions interface;
     * creators that only need field callbacks receive this reference rather than the whole
     * controller.
     */
    private val fieldActions: IFieldControllerActions = viewController

    /**
     * Resolves the appropriate screen layout from updated screen data and repositions field views
     * within the screen items container if the layout has changed.
     */
    override fun resolveScreenLayout() {
        // A screen param opts out of reordering entirely, so the views stay in the order they were
        // built.
        if (viewController.screenData.params.contains("TDScreenOptionIgnoreScreenLayout"))
            return

        // Only direct children of this container are inspected and reordered; views nested inside
        // sub-containers keep their places.
        val screenItemsContainer = viewController.screenItemsContainer
        // Null when there is no layout with minWidth 0 or that layout has no section named "main";
        // the let below then does nothing.
        val mainSection = findMainSection()

        mainSection?.let { section ->
            val childViewList = collectNamedFieldViews(screenItemsContainer)
            // Child names in their current on-screen order, used as the baseline for the order
            // comparison.
            val viewIdentifiers = getViewIdentifierListFromView(childViewList)

            // The section's names are filtered down to those that have a view and then compared
            // with the current child order. Example: section [a, b, c] with children [b, a]
            // filters to [a, b], which differs from [b, a], so the views are rearranged; section
            // [a, b, c] with children [a, c] gives [a, c] and nothing changes.
            val shouldRearrange = section.fields.filter { viewIdentifiers.contains(it) } != viewIdentifiers
            Logger.TDLogI(
                this,
                "shouldRearrange on width(${viewController.width}) change: $shouldRearrange, section fields: ${section.fields}"
            )
            if (shouldRearrange) {
                // Every child is detached here, but only named field views whose name appears in
                // section.fields are added back, so other children do not return to the container.
                screenItemsContainer.removeAllViews()

                // Iterating the section, not the old child list, is what produces the new order;
                // each name is looked up in the pairs collected before the children were removed.
                for (field in section.fields) {
                    // Field may not exist in the new layout as we cannot just blindly find the field by name
                    childViewList.firstOrNull { it.first == field }?.let {
                        // Move reused views into their new positions instead of removing them
                        try {
                            // If addView throws, the exception is ignored, that view is left out
                            // and the loop carries on with the next field.
                            screenItemsContainer.addView(it.second)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the pairs' order, so the result mirrors the container's child order from
     * collectNamedFieldViews.
     */
    private fun getViewIdentifierListFromView(childViewList: ArrayList<Pair<String, View>>): List<String> {
        return buildList {
            for (fieldNameViewPair in childViewList) {
                add(fieldNameViewPair.first)
            }
        }
    }

    /**
     * Scans only direct children; a child is collected only when it implements FieldValueHandler
     * and its field is non-null. Two views with the same field name yield two pairs, and
     * resolveScreenLayout's firstOrNull then reattaches only the first of them.
     */
    private fun collectNamedFieldViews(group: ViewGroup): ArrayList<Pair<String, View>> {
        val list = arrayListOf<Pair<String, View>>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is FieldValueHandler) {
                child.field?.let { list.add(it.name to child) }
            }
        }
        return list
    }

    /**
     * Picks the first layout whose minWidth is 0 and, inside it, the first section named "main";
     * returns null if either lookup fails.
     */
    private fun findMainSection(): Section? {
        return viewController.screenData.screenLayouts
            .firstOrNull {
                it.minWidth == 0
            }
            ?.let { layout ->
                layout.sections.firstOrNull {
                    it.name == "main"
                }
            }

    }

    /**
     * Builds the view for one field and attaches it to root, or to a wrapper the creator chooses,
     * then configures field.view. The return value is the creator's flag; for the text and bar
     * types handled in this class it is true when the view, or a new row wrapper, went straight
     * into root. An unrecognized type creates nothing in this call and returns false, and the
     * post-processing below runs only if field.view is already set.
     */
    override fun createFieldView(
        root: ViewGroup,
        position: Int?,
        field: Field
    ): Boolean {

        // A null position becomes -1, which ViewGroup.addView and addFieldWithParams treat as
        // "append at the end".
        var nnPosition = position ?: -1
        var addedToRoot = false

        // Dropdown-conditional fields lose their vertical padding. The topMargin written here is
        // replaced by the assignment that follows, so only the padding change lasts.
        if (field.params.contains("DropdownConditional")||field.params.contains("DropdownConditionalSwitch")){
            field.padding.top = 0F
            field.padding.bottom = 0F
            field.topMargin = 0
        }

        // The top margin is settled before dispatch so that creators read it while sizing their
        // views. createTextFieldView later replaces it with its own rule for text fields.
        field.topMargin = if (field.params!=null && field.params.contains("TDFieldOptionSkipVerticalPadding")) {
            0
        } else {
            FormFields.getFieldTopMargin(root)
        }

        // Dispatches on the type string. Besides the activity, root, field and position, creators
        // receive the controller, the field-actions interface, or this factory. Container,
        // ContainerCarousel and FlowView get the factory so they can build their child fields back
        // through createFieldView.
        when(field.type) {
            FooterIconButton.TYPE -> {
                addedToRoot = FooterIconButton.create(activity, root, field, nnPosition)
            }
            FormBullet.TYPE -> {
                addedToRoot = FormBullet.create(activity, root, field, nnPosition)
            }
            "callToActionButton" -> {
                addedToRoot = CallToActionButton.create(activity, root, field, nnPosition)
            }
            "formTextField" -> {
                addedToRoot = FormTextFieldContainer.create(activity, root, field, nnPosition, viewController)
            }
            "text" -> {
                // Text fields are built in this class so their top margin can depend on the screen
                // title and on how many items are already on the screen.
                addedToRoot = createTextFieldView(field, root, nnPosition)
            }
            FormTextLabelContainer.TYPE -> {
                addedToRoot = FormTextLabelContainer.create(activity, root, field, nnPosition, fieldActions)
            }
            FormCheckboxContainer.TYPE -> {
                addedToRoot = FormCheckboxContainer.create(activity, root, field, nnPosition, fieldActions)
            }
            FormRadioButtons.TYPE -> {
                addedToRoot = FormRadioButtons.create(activity, root, field, nnPosition, fieldActions)
            }
            FormTextViewContainer.TYPE -> {
                addedToRoot = FormTextViewContainer.create(activity, root, field, nnPosition)
            }
            "formImage" -> {
                addedToRoot = FormImagePreview.create(activity, root, field, nnPosition)
            }
            FormSurvey.TYPE -> {
                addedToRoot = FormSurvey.create(activity, root, field, nnPosition)
            }
            FormRatingWithButtons.TYPE -> {
                addedToRoot = FormRatingWithButtons.create(activity, root, field, nnPosition, fieldActions)
            }
            FormCellWithSubtitle.TYPE -> {
                addedToRoot = FormCellWithSubtitle.create(activity, root, field, nnPosition)
            }
            FormCellWithSwitch.TYPE -> {
                addedToRoot = FormCellWithSwitch.create(activity, root, field, nnPosition)
            }
            FormCellWithCheck.TYPE -> {
                addedToRoot = FormCellWithCheck.create(activity, root, field, nnPosition)
            }
            FormCellWithCheckMultiple.TYPE -> {
                addedToRoot = FormCellWithCheckMultiple.create(activity, root, field, nnPosition, viewController)
            }
            "photoPicker" -> {
                addedToRoot = FormPhotoPicker.create(activity, root, field, nnPosition, viewController)
            }
            BAR_TYPE -> {
                // Bars are built here as well; createBarField always reports true.
                addedToRoot = createBarField(field, root, nnPosition)
            }
            CustomButton.TYPE -> {
                addedToRoot = CustomButton.create(activity, root, field, nnPosition)
            }
            CustomCarousel.TYPE -> {
                addedToRoot = CustomCarousel.create(activity, root, field, nnPosition)
            }
            "webImage" -> {
                addedToRoot = WebImageView.create(activity, root, field, nnPosition)
            }
            "image" -> {
                addedToRoot = TDImage.create(activity, root, field, nnPosition, viewController)
            }
            LoveGardafenView.TYPE -> {
                addedToRoot = LoveGardafenView.create(activity, root, field, nnPosition)
            }
            SettingsButton.TYPE -> {
                addedToRoot = SettingsButton.create(activity, root, field, nnPosition)
            }
            HTMLTextField.TYPE -> {
                addedToRoot = HTMLTextField.create(activity, root, field, nnPosition)
            }
            "mapViewField" -> {
                addedToRoot = MapViewField.create(activity, root, field, nnPosition)
            }
            WebViewField.TYPE -> {
                addedToRoot = WebViewField.create(activity, root, field, nnPosition, viewController)
            }
            "authenticatedWebView" -> {
                addedToRoot = AuthenticatedWebView.create(activity, root, field, nnPosition, viewController)
            }
            FormSlider.TYPE -> {
                addedToRoot = FormSlider.create(activity, root, field, nnPosition)
            }
            "segmentControlField" -> {
                addedToRoot = SegmentedControlField.create(activity, root, field, nnPosition)
            }
            FormDateTimePickerContainer.TYPE -> {
                addedToRoot = FormDateTimePickerContainer.create(activity, root, field, nnPosition, viewController)
            }
            FormPhotoTaker.TYPE -> {
                addedToRoot = FormPhotoTaker.create(activity, root, field, nnPosition)
            }
            FormSortedList.TYPE -> {
                addedToRoot = FormSortedList.create(activity, root, field, nnPosition, viewController)
            }
            TabBar.TYPE -> {
                addedToRoot = TabBar.create(activity, root, field, nnPosition, fieldActions)
            }
            Divider.TYPE -> {
                addedToRoot = Divider.create(activity, root, field, nnPosition)
            }
            MenuButton.TYPE -> {
                addedToRoot = MenuButton.create(activity, root, field, nnPosition)
            }
            ListView.TYPE -> {
                addedToRoot = ListView.create(activity, root, field, nnPosition, fieldActions)
            }
            IconButton.TYPE -> {
                addedToRoot = IconButton.create(activity, root, field, nnPosition)
            }
            ChatBubble.TYPE -> {
                addedToRoot = ChatBubble.create(activity, root, field, nnPosition, fieldActions)
            }
            "messageRoomBubble" -> {
                addedToRoot = MessageViewFactory.createMessageBubble(activity, root, field, nnPosition, viewController)
            }
            "suggestionChips" -> {
                addedToRoot = SuggestionChips.create(activity, root, field, nnPosition, fieldActions)
            }
            FormCalendarPicker.TYPE -> {
                addedToRoot = FormCalendarPicker.create(activity, root, field, nnPosition, fieldActions)
            }
            TimeSlotCalendarPicker.TYPE -> {
                addedToRoot = TimeSlotCalendarPicker.create(activity, root, field, nnPosition, fieldActions)
            }
            Spinner.TYPE -> {
                addedToRoot = Spinner.create(activity, root, field, nnPosition, fieldActions)
            }
            "dateDelimiter" -> {
                addedToRoot = DateDelimiterView.create(activity, root, field, nnPosition, fieldActions)
            }
            "unread_message" -> {
                addedToRoot = UnreadMessageView.create(activity, root, field, nnPosition)
            }
            "personThumbnail" -> {
                addedToRoot = PersonThumbnailView.create(activity, root, field, nnPosition)
            }
            "borderedPanel" -> {
                addedToRoot = BorderedPanelView.create(activity, root, field, nnPosition, fieldActions)
            }
            "container" -> {
                // The container receives this factory so its children can be created through
                // createFieldView and laid out by setContainerLayout.
                addedToRoot = Container.create(activity, root, field, nnPosition, this)
            }
            "containerSpacer" -> {
                addedToRoot = ContainerSpacer.create(activity, root, field, nnPosition)
            }
            "systemServiceMessage" -> {
                // This creator and the FAB creator below take no position, so the placement of
                // these views is left to them.
                addedToRoot = SystemServiceMessage.Factory.create(activity, root, field)
            }
            VideoPlayer.TYPE -> {
                addedToRoot = VideoPlayer.create(activity, root, field, nnPosition)
            }
            "sleep_tracker_progress_bar" -> {
                addedToRoot = SleepTrackerProgressBar.create(activity, root, field, nnPosition)
            }
            "FAB" -> {
                addedToRoot = FloatingActionButton.Factory.create(
                    activity,
                    root,
                    field,
                    fieldActions,
                )
            }
            "decoratorView" -> {
                addedToRoot = DecoratorView.create(activity, root, field, nnPosition)
            }
            "cameraPreview" -> {
                addedToRoot = CameraPreviewWrapper.createCameraPreview(activity, root, field, nnPosition)
            }
            ContainerCarousel.TYPE -> {
                addedToRoot = ContainerCarousel.create(activity, root, field, nnPosition, this)
            }
            "flow" -> {
                addedToRoot = FlowView.create(activity, root, field, nnPosition, this)
            }
            "timePicker" -> {
                addedToRoot = TimePickerWheel.create(activity, root, field, nnPosition)
            }
            "calendar" -> {
                addedToRoot = CalendarView.create(activity, root, field, nnPosition, viewController)
            }
            "barGraph" -> {
                addedToRoot = StackedBarGraph.create(activity, root, field, nnPosition)
            }
            else -> {
                // Field type not recognized
            }
        }

        // apply field state values
        field.view?.let {
            // assign new unique view id
            if (it.id == View.NO_ID) {
                // ConstraintSet rules, anchors and barriers refer to views by id, so every created
                // view gets one if its creator did not assign it.
                it.id = View.generateViewId()
            }

            // apply layout properties
            field.layout?.let { layout ->
                if (it.isTextLike()) {
                    // Font styling applies to text views and call-to-action buttons only.
                    setFontStyle(it, layout)
                }

                // A background colour is painted only when the layout has no corner radius.
                // Settings buttons and containers are skipped even when a colour is set. Example:
                // a cornerRadius of 8 leaves the background untouched, while a null or 0 radius
                // with backgroundColor set paints it.
                if (layout.cornerRadius == null || layout.cornerRadius == 0f) {
                    if (layout.backgroundColor != null) {
                        if (field.type != SettingsButton.TYPE && field.type != "container") {
                            it.setBackgroundColor(ColorUtils.colorForColorString(activity, field.layout?.backgroundColor))
                        }
                    }
                }
            }

            // The saved value is restored once the view exists and before click listeners are
            // attached.
            viewController.applySavedValueToFieldView(field)

            // set view descriptions
            if (ApiInstance.isAutomatedTesting) {
                // Content descriptions are set only during automated test runs. They are skipped
                // for type names shorter than two characters, call-to-action buttons, settings and
                // footer icon buttons, and form text fields that have options.
                field.name?.let { fieldName ->
                    field.type?.let { fieldType ->
                        if (fieldType.length >= 2 &&
                            field.type != "callToActionButton" &&
                            !fieldType.contains("settingsButton") &&
                            !fieldType.contains("footerIconButton") &&
                            !(fieldType.contains("formTextField") && field.options.size > 0) ) {

                            // Built as "_" + capitalized type + "_" + name + "_" + the first three
                            // non-whitespace title characters + "_" + screen name. Example: type
                            // "formImage", name "avatar", title "Your photo" and screen name
                            // "Profile" give "_FormImage_avatar_You_Profile".
                            val viewDescription = "_" + fieldType.substring(0,1).uppercase() + fieldType.substring(1) + // view type, capitalized
                                    "_" + fieldName  + // field.name
                                    "_" + (field.title ?: "").replace("\\s".toRegex(), "").take(3) + // grab first 3 letters of title with no spaces
                                    "_" + field.screenName()

                            it.contentDescription = viewDescription
                        }
                    }
                }
            }

            // add field name / mapping
            val containerFields = (root !is Container) && (root !is ContainerCarousel)
            // Fields created inside a Container or ContainerCarousel are not registered in the
            // controller's name-to-view map; those containers resolve their children from their
            // own field lists instead. Children of other roots, FlowView included, are registered
            // under field.name.
            if (containerFields) {
                viewController.fields[field.name] = field.view
            }

            // set action event if configured to do so
            val action = field.action
            // Listener selection has three steps: a field with a non-empty action type handles its
            // own action; otherwise a call-to-action button borrows the screen's action; otherwise
            // a field with action event states fires those events only. A field that matches none
            // of these gets no listener here.
            if (action?.type?.isNotEmpty() == true) {
                // The callback is given the field that was actually clicked, but the handler acts
                // on the field captured here.
                field.setOnActionListener { fieldClickedFromIndirectlyCall ->
                    onFieldClickWithAction(this, field, fieldClickedFromIndirectlyCall)
                }
            } else {
                // is this a CTA button and do we have a screen action?
                // this allows the button to act as the screen button
                var screenAction: Action? = null
                if (field.type == "callToActionButton") {
                    // Only call-to-action buttons can stand in for the screen's own button; other
                    // types leave screenAction null.
                    screenAction = viewController.screenData.action
                }
                if (screenAction != null) {
                    val screenActionType = screenAction.type
                    val screenActionValue = screenAction.value
                    val fieldName = field.name
                    Logger.TDLogI(this, " setting screen action, type: $screenActionType : $screenActionValue for button: $fieldName")
                    field.setOnActionListener { fieldClickedFromIndirectlyCall ->
                        onFieldClickWithScreenAction(this, field, fieldClickedFromIndirectlyCall)
                    }
                } else {
                    // The third step applies only when event states exist; the handler then fires
                    // the click events without running any action.
                    if (field.actionEventStates != null) {
                        field.setOnActionListener { clickedField: Field ->
                            onFieldClickWithActionEventOnly(
                                this,
                                field,
                                clickedField
                            )
                        }
                    }
                }
            }

            val fieldTag = field.tags
            if (fieldTag != null) {
                // Tags are attached through the field-property-aware extension whenever the field
                // carries any.
                it.setFieldPropertyAwareTags(fieldTag)
            }

            // The templated type is read from the field's data and may arrive either as a JSON
            // object or as a plain string.
            val fieldDataProperty = Misc.fieldDataObject(field, "templated_field_type")
            // A JSON object needs the String deserializer from JsonDeserializableContainer. A
            // missing entry becomes an IllegalStateException inside runCatching, is logged, and
            // yields null. The fallback cast of a JSON object to String is also null, so in that
            // case no tag is set.
            val fieldDataPropertyString = if (fieldDataProperty is JSONObject) {
                // look up the registered String deserializer, logging when none is registered
                val deserializer = runCatching {
                    @Suppress("UNCHECKED_CAST")
                    JsonDeserializableContainer.jsonDeserializableMap[String::class] as JsonDeserializable<String>?
                        ?: throw IllegalStateException(
                            "No [${JsonDeserializable::class.simpleName}] found for class ${String::class}. " +
                                "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                        )
                }.onFailure { e ->
                    Logger.TDLogE(JsonDeserializableContainer, e.message)
                }.getOrNull()
                // Deserialization that returns null falls through to the cast, which gives null
                // for a JSON object.
                deserializer?.fromJsonOrNull(fieldDataProperty) ?: fieldDataProperty as? String
            } else {
                fieldDataProperty as? String
            }

            // The tag is set only when a string type was obtained; otherwise any existing tag
            // under that key is left unchanged.
            fieldDataPropertyString?.let { templatedType ->
                it.setTag(R.id.gardafen_templated_view_type_tag, templatedType)
            }

            if (field.params?.contains("TDFieldOptionIsNotAccessible") == true) {
                // The view's descendants are removed from the accessibility tree, and the view
                // stays visible.
                AccessibilityUtils.hideDescendantsFromAccessibility(it)
            }

            if (field.params?.contains("TDFieldOptionHidden") == true) {
                // Hiding happens last, so a hidden field still has its id, listeners, saved value
                // and tags when it is later shown.
                it.visibility = View.GONE
            }
        }

        // Runs even when no view was created, because it depends only on the field's params.
        if (field.params.contains("TDFieldOptionDismissKeyboard")) {
            Misc.hideSoftKeyboard(activity)
        }

        return addedToRoot
    }

    /**
     * Uses FormTextLabelTextView, which takes the field-actions interface, when the field has no
     * image, and FormTextLabel otherwise. Both go through addFieldWithParams, so the view may end
     * up in a fraction row or a single-line wrapper instead of directly in root.
     */
    private fun createTextFieldView(
        field: Field,
        root: ViewGroup,
        nnPosition: Int,
    ): Boolean {

        if (field.title.isEmpty()) {
            field.title = " "
        }

        // An empty image string selects the plain text view; any non-empty value selects the label
        // that also carries an image.
        val result = if (field.image.isEmpty()) {
            FormTextLabelTextView(activity, field, fieldActions).let { view ->
                Helpers.addFieldWithParams(activity, root, nnPosition, view, field)
            }
        } else {
            FormTextLabel(activity, field).let { view ->
                Helpers.addFieldWithParams(activity, root, nnPosition, view, field)
            }
        }

        // Margins are reworked only when the view or a new row went straight into root; a view
        // that joined an existing row or wrapper keeps the parameters that row gave it.
        if (result) {
            val hasTitle = viewController.screenData.title.isNotEmpty()
            // The item count is read after the add, so a count of 1 means this text is the only
            // item on the screen. Footer fields never count as the single item.
            val singleField = if (!field.isFooter()) {
                viewController.screenItemsContainer?.childCount == 1
            } else {
                false
            }

            val skipVerticalPadding = field.params?.contains("TDFieldOptionSkipVerticalPadding")
            // The margin is dropped when vertical padding is skipped, inside a Container, or for a
            // lone item on an untitled screen. Otherwise it is 12dp; at density 2.5 that is 30px.
            val noMargins = skipVerticalPadding == true || root is Container || (!hasTitle && singleField)
            field.topMargin = if (noMargins) 0 else (12 * ApiInstance.density).roundToInt()

            // applyFieldLayoutParams dereferences field.view, so it must be non-null at this
            // point.
            Helpers.applyFieldLayoutParams(activity, field)
        }
        return result
    }

    /**
     * With an image, the bar is a horizontal LinearLayout holding the tinted icon followed by the
     * line view. Without one, the bar is just the line view, with the field's padding added to its
     * margins. The result is always added to root.
     */
    private fun createBarField(
        field: Field,
        root: ViewGroup,
        nnPosition: Int,
    ): Boolean {
        val barView =
            if (field.image.isNotEmpty()) {
                // The row wraps its content and centres the icon and line vertically.
                LinearLayout(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                }.also { layout ->
                    FormFields.getBarImageViewForResourceName(activity, field)?.let { iconView ->
                        (iconView.layoutParams as LinearLayout.LayoutParams).let {
                            it.leftMargin =
                                activity.resources.getDimensionPixelSize(R.dimen.gardafen_bar_side_padding)
                        }
                        // The icon is tinted with the field's colour, the same colour the line
                        // uses.
                        iconView.setColorFilter(ColorUtils.colorForColorString(activity, field.color))
                        layout.addView(iconView)
                        createBarSpacerView(field).let { spacerView ->
                            (spacerView.layoutParams as LinearLayout.LayoutParams).let {
                                // Inside the row the line's vertical margins are cleared, so the
                                // top margin from createBarSpacerView is not applied inside the
                                // row.
                                it.bottomMargin = 0
                                it.topMargin = 0
                            }
                            layout.addView(spacerView)
                        }
                    }
                }
            } else {
                createBarSpacerView(field).also {
                    val params = (it.layoutParams as LinearLayout.LayoutParams)
                    // Padding in dp is converted to px and added to the existing margin. Example:
                    // left padding 4 at density 2 gives 8px plus the side padding the spacer
                    // already has. The bottom margin is forced to 0.
                    val left = (field.padding.left * ApiInstance.density).roundToInt() + params.leftMargin
                    val top = (field.padding.top * ApiInstance.density).roundToInt() + params.topMargin
                    val right = Math.round(field.padding.right * ApiInstance.density) + params.rightMargin
                    params.setMargins(left, top, right, 0)
                }
            }

        // The bar goes directly into root at nnPosition, -1 meaning append. field.addedToRoot is
        // not updated here, unlike in addFieldWithParams.
        Helpers.addToRootView(barView, root, nnPosition)
        return true
    }


    /**
     * The line spans the parent's width at a fixed dimension-resource height, with equal side
     * margins and the field's current topMargin on top. A colour is painted only when field.color
     * is non-empty; otherwise the line has no background.
     */
    private fun createBarSpacerView(field: Field): View {
        return View(activity).apply {
            val marginValue = resources.getDimensionPixelSize(R.dimen.gardafen_bar_side_padding)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.gardafen_bar_field_height),
            ).apply {
                setMargins(marginValue, field.topMargin, marginValue, 0)
            }

            if (field.color?.isNotEmpty() == true) {
                setBackgroundColor(ColorUtils.colorForColorString(activity, field.color))
            }
        }
    }

    /**
     * The baseline for every container child: width and height wrap within constraints, and the
     * view is pinned to the parent's top-left corner. Later steps in setContainerLayout replace
     * these connections and sizes where the layout asks for it.
     */
    private fun constrainToParentFill(viewId: Int, constraintSet: ConstraintSet) {
        val wrap = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
        with(constraintSet) {
            constrainDefaultWidth(viewId, wrap)
            constrainDefaultHeight(viewId, wrap)
            connect(
                viewId,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                viewId,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )
        }
    }


    /**
     * Copies each non-zero margin from the view's params onto the matching side in the constraint
     * set; zero sides are not written, so any margin already set there remains. Views without
     * MarginLayoutParams are left alone.
     */
    private fun applyMarginsToConstraints(
        fieldView: View,
        constraintSet: ConstraintSet,
        field: Field,
    ) {
        if (fieldView.layoutParams !is MarginLayoutParams) {
            return
        }

        val layoutParams: MarginLayoutParams? = fieldView.layoutParams as MarginLayoutParams
        layoutParams?.let {
            if (it.leftMargin != 0) {
                constraintSet.setMargin(
                    fieldView.id,
                    ConstraintSet.LEFT,
                    it.leftMargin
                )
            }
            if (it.rightMargin != 0) {
                constraintSet.setMargin(
                    fieldView.id,
                    ConstraintSet.RIGHT,
                    it.rightMargin
                )
            }
            if (it.topMargin != 0) {
                constraintSet.setMargin(
                    fieldView.id,
                    ConstraintSet.TOP,
                    it.topMargin
                )
            }
            if (it.bottomMargin != 0) {
                constraintSet.setMargin(
                    fieldView.id,
                    ConstraintSet.BOTTOM,
                    it.bottomMargin
                )
            }
        }
    }

    /**
     * The steps run in a fixed order: parent alignment, alignment to an anchor field, raw edge
     * anchors, then the barrier. connect on an edge replaces that edge's earlier connection, so a
     * later step wins where two steps touch the same edge.
     */
    private fun applyConstraints(
        layout: Layout,
        fieldView: View,
        constraintSet: ConstraintSet,
        fieldFindByName: (name: String?) -> Field?,
    ) {
        val viewId = fieldView.id

        // Raw layout ordinates, aligns parent ancestors / parents
        applyHorizontalAlignment(layout, viewId, constraintSet)
        applyVerticalAlignment(layout, viewId, constraintSet)

        // Align ordinates
        applyHorizontalAnchorAlign(layout, viewId, constraintSet, fieldFindByName)
        applyVerticalAnchorAlign(layout, viewId, constraintSet, fieldFindByName)

        // Raw anchor ordinates, aligns to descendants and sister views
        applyHorizontalAnchors(layout, viewId, constraintSet, fieldFindByName)
        applyVerticalAnchors(layout, fieldView, constraintSet, fieldFindByName)

        // Advanced layout stuffs
        applyBelowBarrier(layout, viewId, constraintSet, fieldFindByName)
    }

    /**
     * Skipped when the width type is PARENT, because applyWidthSize has already pinned both sides.
     * LEFT and RIGHT clear the opposite side so the view hugs one edge; CENTER connects both sides
     * to the parent, which centres a view that is not stretched.
     */
    private fun applyHorizontalAlignment(
        layout: Layout,
        viewId: Int,
        constraintSet: ConstraintSet
    ) {
        layout.alignXParent?.let {
            if (layout.width?.type == SizeType.PARENT)
                return@let

            when (it) {
                AlignXParent.LEFT -> {
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )
                    constraintSet.clear(viewId, ConstraintSet.RIGHT)
                }

                AlignXParent.CENTER -> {
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )
                }

                AlignXParent.RIGHT -> {
                    constraintSet.clear(viewId, ConstraintSet.LEFT)
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The vertical counterpart of applyHorizontalAlignment. It is skipped for PARENT height; TOP
     * and BOTTOM clear the opposite edge, and CENTER connects both edges to the parent.
     */
    private fun applyVerticalAlignment(
        layout: Layout,
        viewId: Int,
        constraintSet: ConstraintSet
    ) {
        layout.alignYParent?.let {
            if (layout.height?.type == SizeType.PARENT)
                return@let

            when (it) {
                AlignYParent.TOP -> {
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.clear(viewId, ConstraintSet.BOTTOM)
                }

                AlignYParent.CENTER -> {
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                }

                AlignYParent.BOTTOM -> {
                    constraintSet.clear(viewId, ConstraintSet.TOP)
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Each anchor switches the width to match-constraint (0), so the view stretches between
     * whatever its left and right edges are connected to. The value "parent" is recognized only
     * for left-to-left and right-to-right; other values are looked up among the container's
     * fields. A field that is found must have a view, or field.view!! throws.
     */
    private fun applyHorizontalAnchors(
        layout: Layout,
        viewId: Int,
        constraintSet: ConstraintSet,
        fieldFindByName: (name: String?) -> Field?,
    ) {
        layout.anchorLeftToLeft?.let {
            if (it == "parent") {
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(viewId, 0)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
            } else {
                fieldFindByName.invoke(it)?.let { field ->
                    constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                    constraintSet.constrainWidth(viewId, 0)
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.LEFT,
                        field.view!!.id,
                        ConstraintSet.LEFT
                    )
                }
            }
        }
        // A left-to-right anchor places the view's left edge against the named field's right edge,
        // putting it to that field's right.
        layout.anchorLeftToRight?.let {
            fieldFindByName.invoke(it)?.let { field ->
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(viewId, 0)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.LEFT,
                    field.view!!.id,
                    ConstraintSet.RIGHT
                )
            }
        }
        layout.anchorRightToRight?.let {
            if (it == "parent") {
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(viewId, 0)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
            } else {
                // In this branch the width becomes match-constraint before the lookup, so the
                // width changes even when the named field is not found.
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(viewId, 0)
                fieldFindByName.invoke(it)?.let { field ->
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.RIGHT,
                        field.view!!.id,
                        ConstraintSet.RIGHT
                    )
                }
            }
        }
        // A right-to-left anchor places the view's right edge against the named field's left edge,
        // putting it to that field's left.
        layout.anchorRightToLeft?.let {
            fieldFindByName.invoke(it)?.let { field ->
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(viewId, 0)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.RIGHT,
                    field.view!!.id,
                    ConstraintSet.LEFT
                )
            }
        }
    }

    /**
     * The vertical edge anchors. Each sets the height through constrainHeight, which gives
     * ContainerSpacer views zero height and wraps everything else, and then connects the edge. For
     * a named top-to-top or bottom-to-bottom anchor the height is set before the lookup, so it
     * changes even when the name is not found.
     */
    private fun applyVerticalAnchors(
        layout: Layout,
        fieldView: View,
        constraintSet: ConstraintSet,
        fieldFindByName: (name: String?) -> Field?
    ) {
        val viewId = fieldView.id

        layout.anchorTopToTop?.let {
            if (it == "parent") {
                fieldView.constrainHeight(viewId, constraintSet)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            } else {
                fieldView.constrainHeight(viewId, constraintSet)
                fieldFindByName.invoke(it)?.let { field ->
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.TOP,
                        field.view!!.id,
                        ConstraintSet.TOP
                    )
                }
            }
        }
        // Top-to-bottom stacks the view directly beneath the named field.
        layout.anchorTopToBottom?.let {
            fieldFindByName.invoke(it)?.let { field ->
                fieldView.constrainHeight(viewId, constraintSet)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.TOP,
                    field.view!!.id,
                    ConstraintSet.BOTTOM
                )
            }
        }
        layout.anchorBottomToBottom?.let {
            if (it == "parent") {
                fieldView.constrainHeight(viewId, constraintSet)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            } else {
                fieldView.constrainHeight(viewId, constraintSet)
                fieldFindByName.invoke(it)?.let { field ->
                    constraintSet.connect(
                        viewId,
                        ConstraintSet.BOTTOM,
                        field.view!!.id,
                        ConstraintSet.BOTTOM
                    )
                }
            }
        }
        // Bottom-to-top places the view directly above the named field.
        layout.anchorBottomToTop?.let {
            fieldFindByName.invoke(it)?.let { field ->
                fieldView.constrainHeight(viewId, constraintSet)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.BOTTOM,
                    field.view!!.id,
                    ConstraintSet.TOP
                )
            }
        }
    }

    /**
     * Positions the view relative to the field named in anchorXTo. Both horizontal connections are
     * cleared first, so earlier parent alignment is dropped. It is skipped for PARENT width, and
     * nothing is cleared when the anchor name is not found. LEFTWARD puts the view's right edge at
     * the anchor's left edge, outside it; RIGHTWARD puts the view's left edge at the anchor's
     * right edge.
     */
    private fun applyHorizontalAnchorAlign(
        layout: Layout,
        viewId: Int,
        constraintSet: ConstraintSet,
        fieldFindByName: (name: String?) -> Field?
    ) {
        layout.anchorXAlign?.let {
            if (layout.width?.type == SizeType.PARENT)
                return@let

            // Align starting point
            fieldFindByName.invoke(layout.anchorXTo)?.let { field ->
                val anchorId = field.view!!.id
                constraintSet.clear(viewId, ConstraintSet.LEFT)
                constraintSet.clear(viewId, ConstraintSet.RIGHT)
                when (it) {
                    AnchorXAlign.CENTER -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.LEFT,
                            anchorId,
                            ConstraintSet.LEFT
                        )
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.RIGHT,
                            anchorId,
                            ConstraintSet.RIGHT
                        )
                    }
                    AnchorXAlign.RIGHT -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.RIGHT,
                            anchorId,
                            ConstraintSet.RIGHT
                        )
                    }
                    AnchorXAlign.LEFT -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.LEFT,
                            anchorId,
                            ConstraintSet.LEFT
                        )
                    }
                    AnchorXAlign.LEFTWARD -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.RIGHT,
                            anchorId,
                            ConstraintSet.LEFT
                        )
                    }
                    AnchorXAlign.RIGHTWARD -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.LEFT,
                            anchorId,
                            ConstraintSet.RIGHT
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The vertical counterpart, using anchorYTo. Top and bottom are cleared first. ABOVE and BELOW
     * place the view outside the anchor, TOP and BOTTOM align the matching edges, CENTER connects
     * both edges, and BASELINE aligns text baselines.
     */
    private fun applyVerticalAnchorAlign(
        layout: Layout,
        viewId: Int,
        constraintSet: ConstraintSet,
        fieldFindByName: (name: String?) -> Field?
    ) {
        layout.anchorYAlign?.let {
            if (layout.height?.type == SizeType.PARENT)
                return@let

            // Align starting point
            fieldFindByName.invoke(layout.anchorYTo)?.let { field ->
                val anchorId = field.view!!.id
                constraintSet.clear(viewId, ConstraintSet.TOP)
                constraintSet.clear(viewId, ConstraintSet.BOTTOM)
                when (it) {
                    AnchorYAlign.TOP -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.TOP,
                            anchorId,
                            ConstraintSet.TOP
                        )
                    }
                    AnchorYAlign.BOTTOM -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.BOTTOM,
                            anchorId,
                            ConstraintSet.BOTTOM
                        )
                    }
                    AnchorYAlign.ABOVE -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.BOTTOM,
                            anchorId,
                            ConstraintSet.TOP
                        )
                    }
                    AnchorYAlign.BASELINE -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.BASELINE,
                            anchorId,
                            ConstraintSet.BASELINE
                        )
                    }
                    AnchorYAlign.BELOW -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.TOP,
                            anchorId,
                            ConstraintSet.BOTTOM
                        )
                    }
                    AnchorYAlign.CENTER -> {
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.TOP,
                            anchorId,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            viewId,
                            ConstraintSet.BOTTOM,
                            anchorId,
                            ConstraintSet.BOTTOM
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Creates a barrier at the lowest bottom edge among the named fields and hangs the view's top
     * from it, keeping the view below all of them whatever their heights. Names that are not found
     * are skipped; a field that is found but has no view throws. Each call generates a fresh
     * barrier id.
     */
    private fun applyBelowBarrier(
        layout: Layout,
        viewId: Int,
        constraintSet: ConstraintSet,
        fieldFindByName: (name: String?) -> Field?
    ) {
        layout.belowMultiple?.let { fieldNames ->
            val ids = buildList {
                fieldNames.forEach { fieldName ->
                    val field = fieldFindByName.invoke(fieldName)
                    field?.let {
                        val view = it.view

                        add(view!!.id)
                    }
                }
            }
            val barrierId = View.generateViewId()
            constraintSet.createBarrier(
                barrierId,
                Barrier.BOTTOM,
                0,
                *ids.toIntArray()
            )
            constraintSet.connect(
                viewId,
                ConstraintSet.TOP,
                barrierId,
                ConstraintSet.BOTTOM,
            )
        }
    }

    /**
     * PARENT pins the top and bottom to the parent with a 0 height, filling it vertically. PERCENT
     * sets a match-constraint height with a fraction of value/100; for example 50 becomes 0.5. DP
     * converts to pixels with the display density; for example 48 at density 2.75 gives 132px.
     * Other types leave the height as it was.
     */
    private fun applyHeightSize(
        height: Size,
        viewId: Int,
        constraintSet: ConstraintSet
    ) {
        when(height.type) {
            SizeType.PARENT -> {
                constraintSet.constrainDefaultHeight(viewId, ConstraintLayout.LayoutParams.MATCH_PARENT)
                constraintSet.constrainHeight(viewId, 0)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    viewId,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            SizeType.PERCENT -> {
                constraintSet.constrainDefaultHeight(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(viewId, 0)
                constraintSet.constrainPercentHeight(
                    viewId,
                    height.value / 100F
                )
            }
            SizeType.DP -> {
                constraintSet.constrainDefaultHeight(viewId, ConstraintLayout.LayoutParams.MATCH_PARENT)
                constraintSet.constrainHeight(
                    viewId,
                    (height.value * getDensity()).roundToInt()
                )
            }
            else -> {}
        }
    }

    /**
     * The width counterpart of applyHeightSize. PARENT pins the left and right edges to the
     * parent, PERCENT uses value/100 (25 becomes 0.25), and DP multiplies by the density and
     * rounds (100 at density 3 gives 300px).
     */
    private fun applyWidthSize(
        width: Size,
        viewId: Int,
        constraintSet: ConstraintSet
    ) {
        when(width.type) {
            SizeType.PARENT -> {
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_PARENT)
                constraintSet.constrainWidth(viewId, 0)
                constraintSet.connect(
                    viewId,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                constraintSet.connect(
                    viewId,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
            }
            SizeType.PERCENT -> {
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                constraintSet.constrainWidth(viewId, 0)
                constraintSet.constrainPercentWidth(
                    viewId,
                    width.value / 100F
                )
            }
            SizeType.DP -> {
                constraintSet.constrainDefaultWidth(viewId, ConstraintLayout.LayoutParams.MATCH_PARENT)
                constraintSet.constrainWidth(
                    viewId,
                    (width.value * getDensity()).roundToInt()
                )
            }
            else -> {}
        }
    }

    /**
     * Sets up a dedicated click target view for [field] inside [container] when the field has
     * an action, click-action event states or an accessibility label. Otherwise disables
     * click-through when the field has the TDFieldOptionDisableClickThrough param.
     */
    private fun setupContainerClickTarget(field: Field, container: Container) {
        val hasClickAction =
            field.action != null || field.hasClickActionEventStates
        val hasAccessibilityLabel = !field.accessibilityLabel.isNullOrBlank()

        if (hasClickAction || hasAccessibilityLabel) {
            // The overlay is added after the container's children were created, so it is the last
            // child: it draws above them and is first in line for touches.
            val buttonId = View.generateViewId()
            val button = View(activity).apply {
                id = buttonId
            }
            container.addView(button)

            button.setBackgroundResource(R.drawable.gardafen_menu_button)
            // This tag marks the view as the container's click overlay rather than a field view.
            button.setTag(R.id.gardafen_is_container_click_view, true)

            val cs = container.constraintSet
            // A zero size with all four edges connected to the parent stretches the overlay over
            // the whole container.
            cs.constrainWidth(buttonId, 0)
            cs.constrainHeight(buttonId, 0)
            cs.connect(buttonId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            cs.connect(buttonId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            cs.connect(buttonId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cs.connect(buttonId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // The click listener is attached only when there is a click action. An overlay that
            // exists only for an accessibility label receives the accessibility delegate but no
            // click listener.
            if (hasClickAction) {
                button.setOnClickListener { v -> onContainerClick(field, v) }
            }
            ViewCompat.setAccessibilityDelegate(
                button,
                ContainerAccessibilityDelegate(button, field, null, container)
            )
        } else if (field.params.contains("TDFieldOptionDisableClickThrough")) {
            // With no overlay, this option makes the container itself clickable so it consumes
            // taps, and removes the container from accessibility.
            container.isClickable = true
            container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Lays out a Container's children in a fixed order. The child views are created first so every
     * id exists before rules refer to it; then the click overlay is added on top; then each
     * child's size, anchors, margins and visibility are written into the constraint set; and the
     * set is applied once at the end. Anchor names resolve only among containerFields. The
     * container gets a newly generated id on every call.
     */
    fun setContainerLayout(
        container: Container,
        field: Field,
        containerFields: List<Field>,
    ) {
        container.id = View.generateViewId()
        // A null position appends each child inside the container. Because root is a Container
        // here, these fields are not registered in the controller's fields map.
        containerFields.forEach { createFieldView(container, null, it) }

        // click interception
        setupContainerClickTarget(field, container)

        // With this option, the wrapper is left as the accessibility focus and each child's
        // descendants are hidden below.
        val isFocusForWrapperOnly = field.params?.contains(
            "TDFieldOptionFocusForWrapperOnly",
        ) == true

        // Children whose creator produced no view are skipped and receive no constraints.
        containerFields.forEach { containerField ->
            containerField.view?.let {
                // apply default constraints so view matches container in its basics
                constrainToParentFill(it.id, container.constraintSet)

                // Hide fields from accessibility
                if (isFocusForWrapperOnly) {
                    AccessibilityUtils.hideDescendantsFromAccessibility(it)
                }

                // apply layout options
                containerField.layout?.let { layout ->
                    layout.width?.let { width ->
                        applyWidthSize(width, it.id, container.constraintSet)
                    }

                    layout.height?.let { height ->
                        applyHeightSize(height, it.id, container.constraintSet)
                    }

                    // The lookup passed in searches only this container's own fields, so anchors
                    // cannot reference views outside it.
                    applyConstraints(
                        layout,
                        it,
                        container.constraintSet,
                    ) { name ->
                        Field.getFieldByName(containerFields, name)
                    }

                    // The margins come from the layout params that the creator and the padding
                    // helpers put on the view; only non-zero sides are copied.
                    applyMarginsToConstraints(it, container.constraintSet, containerField)

                    if (!layout.visible) {
                        // INVISIBLE keeps the view's space in the layout, so views anchored to it
                        // stay where they would be if it were shown.
                        it.visibility = View.INVISIBLE
                    }

                    if (containerField.params?.contains("TDFieldOptionHidden") == true) {
                        it.visibility = View.GONE
                        // GONE is recorded in the constraint set as well as on the view, so
                        // applying the set at the end also marks the view as gone.
                        container.constraintSet.setVisibility(it.id, View.GONE)
                    }
                }
            }
        }

        // applyTo writes every collected rule onto the container's children in a single pass.
        container.constraintSet.applyTo(container)
    }


    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    // Private Helpers
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------

    private fun getDensity(): Float {
        // Density is read from the activity's display metrics; other paths in this class use
        // ApiInstance.density instead.
        return activity.resources.displayMetrics.density
    }

    private fun View.isTextLike(): Boolean {
        return this is TextView || this is CallToActionButton
    }

    // Spacers take a zero height, every other view wraps its content
    private fun View.constrainHeight(viewId: Int, constraintSet: ConstraintSet) {
        constraintSet.constrainDefaultHeight(viewId, ConstraintLayout.LayoutParams.MATCH_PARENT)
        constraintSet.constrainHeight(
            viewId,
            if (this is ContainerSpacer) 0 else ConstraintSet.WRAP_CONTENT
        )
    }

    /**
     * Forwards the overlay's tap to the field's click listener; nothing happens when the field has
     * none.
     */
    private fun onContainerClick(field: Field, clickView: View) {
        field.clickActionListener?.onFieldClicked(field)
    }

    /**
     * The shared placement and click helpers. View creators can call the public ones without a
     * factory instance, and the private click handlers take the factory as an explicit argument.
     */
    companion object Helpers {
        /**
         * The type string that createFieldView routes to createBarField.
         */
        const val BAR_TYPE = "bar"
        const val TEXT_TYPE = "text"

        /**
         * Gives the view an id if it lacks one and adds it at position, where -1 appends it as the
         * last child.
         */
        fun addToRootView(
            fieldView: View,
            viewGroup: ViewGroup,
            position: Int,
        ) {
            if (fieldView.id == View.NO_ID) {
                fieldView.id = View.generateViewId()
            }
            viewGroup.addView(fieldView, position)
        }

        /**
         * Replaces the view's margins with padding (dp) times density plus a horizontal margin,
         * with field.topMargin added to the top. The horizontal margin is omitted for footers,
         * edge-to-edge fields and views with ConstraintLayout params. Example: left padding 8,
         * density 2 and a 16px margin give a left margin of 32; top padding 4 with topMargin 24
         * gives 32. Views without MarginLayoutParams are left unchanged.
         */
        fun applyFieldLayoutParams(
            context: Context,
            field: Field,
        ) {
            val layoutParams = field.view!!.layoutParams as? MarginLayoutParams ?: return

            val margin = if (!field.isFooter() && !field.params.contains("TDFieldOptionEdgeToEdge") && layoutParams !is ConstraintLayout.LayoutParams) {
                context.resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
            } else {
                0
            }
            val topMargin = field.topMargin
            val density = context.resources.displayMetrics.density
            layoutParams.setMargins(
                (field.padding.left * density).roundToInt() + margin,
                (field.padding.top * density).roundToInt() + topMargin,
                (field.padding.right * density).roundToInt() + margin,
                (field.padding.bottom * density).roundToInt(),
            )
            // Setting the params again is what makes the view pick up the new margins.
            field.view!!.layoutParams = layoutParams
        }

        /**
         * Unlike applyFieldLayoutParams, this adds to the existing margins, so each call stacks
         * more space. Example: an existing left margin of 16 plus padding 4 at density 2 gives 24.
         * The field's topMargin is added to the top as well.
         */
        fun applyPaddingMargins(
            v: View,
            f: Field,
        ) {
            val layoutParams = v.layoutParams as? MarginLayoutParams ?: return

            layoutParams.setMargins(
                layoutParams.leftMargin + (f.padding.left * ApiInstance.density).roundToInt(),
                layoutParams.topMargin + (f.padding.top * ApiInstance.density).roundToInt() + f.topMargin,
                layoutParams.rightMargin + (f.padding.right * ApiInstance.density).roundToInt(),
                layoutParams.bottomMargin + (f.padding.bottom * ApiInstance.density).roundToInt(),
            )
        }

        /**
         * Places a view in one of four ways: into a fraction-sized row, into a new single-line
         * wrapper, as the second view in the last single-line wrapper, or directly into viewGroup.
         * It returns true, and records that on field.addedToRoot, only when the view itself or a
         * new row was added directly to viewGroup.
         */
        fun addFieldWithParams(
            context: Context,
            viewGroup: ViewGroup,
            position: Int,
            view: View,
            field: Field,
        ): Boolean {
            var addedToRoot = false
            // -1 appends; any other explicit position is used as given.
            var pos = -1
            if (view.id == View.NO_ID) {
                view.id = View.generateViewId()
            }
            if (position != -1) {
                pos = position
            }

            // For a fraction-sized field, the child just before the insertion point is checked,
            // which is the last child when appending. When the returned flag is true the view
            // joins that row and the method reports false.
            if (isFractionSized(field)) {
                val (fluidContainer, canAddToPrevious) = lastAlignmentContainer(
                    viewGroup,
                    if (position == -1) viewGroup.childCount - 1 else position - 1,
                    field
                )

                if (canAddToPrevious) {
                    fluidContainer?.addViewToRow(
                        view,
                        field
                    )
                } else {
                    // Start a new fraction-sized row
                    FieldsAlignmentContainer(context).startFractionSizedRow(
                        viewGroup,
                        position,
                        pos,
                        view,
                        field
                    )
                    // A new row is added to viewGroup, so the field counts as added to root.
                    addedToRoot = true
                }

            } else if (field.params.contains("TDFieldOptionSingleLine")) {
                // A single-line field gets a new RelativeLayout wrapper tagged with
                // CONTAINER_VALUE; that tag lets the next non-fraction field join it as the second
                // view.
                val relativeLayout = RelativeLayout(context)
                relativeLayout.gravity = Gravity.BOTTOM
                relativeLayout.setTag(R.id.container_key, CONTAINER_VALUE)
                // A non-footer wrapper is full width with the general horizontal margin and the
                // standard top margin. A footer wrapper gets no params here, so
                // applyPaddingMargins below returns without changes and addView gives it default
                // params.
                if (!field.isFooter()) {
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    val margin = context.resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
                    params.leftMargin = margin
                    params.rightMargin = margin
                    params.topMargin = FormFields.getFieldTopMargin(viewGroup)
                    relativeLayout.layoutParams = params
                }
                Helpers.applyPaddingMargins(relativeLayout, field)
                // The wrapper itself goes into viewGroup at pos, but addedToRoot stays false for
                // this field.
                viewGroup.addView(relativeLayout, pos)

                var childParams: RelativeLayout.LayoutParams? = null
                if (view.layoutParams is RelativeLayout.LayoutParams) {
                    childParams = view.layoutParams as RelativeLayout.LayoutParams
                } else {
                    childParams =
                        RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
                // Keeps a 10dp gap to the view's right; at density 3 that is 30px.
                childParams!!.rightMargin = Math.round(ApiInstance.density * 10f)

                view.layoutParams = childParams
                relativeLayout.addView(view)
            } else if (viewGroup.childCount - 1 != -1 && viewGroup.getChildAt(viewGroup.childCount - 1).getTag(R.id.container_key) != null && viewGroup.getChildAt(viewGroup.childCount - 1)
                    is RelativeLayout
                && (viewGroup.getChildAt(viewGroup.childCount - 1) as RelativeLayout).childCount < 2
            ) {
                // first try adding to the last single-line container, which holds at most 2 children
                val relativeLayout = viewGroup.getChildAt(viewGroup.childCount - 1) as RelativeLayout
                // The second view sits to the right of the first. The wrapper's first child is
                // given a fixed id so RIGHT_OF can refer to it, which replaces the id it had. A
                // field with the right-hand option keeps its own layout params instead.
                if (relativeLayout.childCount != 0 && !field.params.contains("TDFieldOptionRight")) {
                    val prevLeftChild = relativeLayout.getChildAt(0)
                    prevLeftChild.id = R.id.container_first_view

                    val childParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    childParams.addRule(RelativeLayout.RIGHT_OF, R.id.container_first_view)
                    view.layoutParams = childParams
                }
                // This branch only checks the last child of viewGroup, whatever position was
                // requested. The wrapper now holds two views, so the next field will not join it.
                relativeLayout.addView(view)
            } else {
                // The plain case: the view goes straight into viewGroup at pos.
                viewGroup.addView(view, pos)
                addedToRoot = true
            }
            field.addedToRoot = addedToRoot
            return addedToRoot
        }

        /**
         * Fires the field's click event states first, then hands the field's own action to the
         * controller.
         */
        private fun onFieldClickWithAction(
            factory: UIFactory,
            fieldWithAction: Field,
            fieldClickedFromIndirectlyCall: Field
        ) {
            factory.viewController.handleActionEvent(FieldActionEvent.ON_CLICK_EVENT, fieldWithAction.actionEventStates)
            val action = fieldWithAction.action
            factory.viewController.handleAction(action, fieldWithAction)
        }

        /**
         * The screen action is read again from the screen data at click time, so it reflects the
         * screen data current when the tap happens, not when the listener was set.
         */
        private fun onFieldClickWithScreenAction(
            factory: UIFactory,
            fieldWithAction: Field,
            fieldClickedFromIndirectlyCall: Field
        ) {
            factory.viewController.handleActionEvent(
                FieldActionEvent.ON_CLICK_EVENT,
                fieldWithAction.actionEventStates
            )
            val action = factory.viewController.screenData.action
            factory.viewController.handleAction(action, fieldWithAction)
        }

        /**
         * Only the click event states are fired; no action is handled.
         */
        private fun onFieldClickWithActionEventOnly(
            factory: UIFactory,
            fieldWithOnClickActionEvent: Field,
            fieldClickedFromIndirectlyCall: Field
        ) {
            factory.viewController.handleActionEvent(
                FieldActionEvent.ON_CLICK_EVENT,
                fieldWithOnClickActionEvent.actionEventStates
            )
        }
    }
}

/**
 * Tag value under R.id.container_key that marks a layout as a container of fields.
 */
const val CONTAINER_VALUE = 1100

/**
 * Applies the layout's font settings to a TextView, or to the label of a call-to-action button;
 * any other view returns at once. Without a maximum, the size is set in sp and follows the user's
 * font scale fully. With fontSizeMax, the size in px is fontSize × density × min(max(fontSizeMax,
 * fontSize) / fontSize, user scale). Example: 16 with max 20, density 2, scale 1.5 gives 16 × 2 ×
 * 1.25 = 40px; at scale 1.1 it gives 35.2px.
 */
fun setFontStyle(fieldView: View, layout: Layout) {
    val view = when (fieldView) {
        is TextView -> fieldView
        is CallToActionButton -> fieldView.label
        else -> return
    }

    layout.font?.let { view.typeface = it.toTypeface() }
    layout.fontSize?.let { fontSize ->
        val sp = fontSize.toFloat()
        layout.fontSizeMax?.let { maxFontSize ->
            val targetScale = max(maxFontSize.toFloat(), sp) / sp
            val dm = view.context.resources.displayMetrics
            // The user's font scale, found as the ratio of scaled density to density; a value
            // below 1 still shrinks the text, because min picks it.
            val maxScale = dm.scaledDensity / dm.density
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (sp * dm.density) * min(targetScale, maxScale)
            )
        } ?: view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    }
    layout.textAlign?.let { textAlign ->
        when (textAlign) {
            // Gravity.LEFT and RIGHT are absolute sides, so they do not flip in right-to-left
            // locales.
            TextAlign.LEFT -> view.gravity = Gravity.LEFT
            TextAlign.CENTER -> view.gravity = Gravity.CENTER
            TextAlign.RIGHT -> view.gravity = Gravity.RIGHT
            else -> {
                // Do nothing.
            }
        }
    }

    // TextView letter spacing is measured in ems, so the layout value is passed through unchanged.
    layout.letterSpacing?.let { view.letterSpacing = it.toFloat() }
    // The line height is given in dp, converted to pixels and rounded before it is applied through
    // TextViewCompat.
    layout.lineHeight?.let { lineHeight ->
        TextViewCompat.setLineHeight(view, NumberUtils.dpToPx(lineHeight.toFloat()).roundToInt())
    }
}
