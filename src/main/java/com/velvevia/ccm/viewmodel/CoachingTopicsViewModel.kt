/*
 * Manages a coaching topic picker and sends an email to a coach. There is one TopicItem for each
 * string in the coaching_topics array. A draft list holds the current picks, and a saved list
 * holds only the items that were selected when saveSelection last ran. updateSelectedTopics edits
 * the draft, and resetSelection rebuilds the draft from the saved list. At most three topics may
 * be picked; once that limit is hit, selectionEnabled is turned off on the unselected items.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.repository.UserRepository
import com.velvevia.ccm.user.User
import kotlinx.coroutines.launch

class CoachingTopicsViewModel : ViewModel() {

    private val emailToCoachResultSource = MutableLiveData<Boolean>()
    /**
     * Because distinctUntilChanged drops repeats, resetSendEmailToCoachResult clears the value so
     * that a later send with the same outcome still reaches observers.
     */
    val emailToCoachResult: LiveData<Boolean> = emailToCoachResultSource.distinctUntilChanged()

    /**
     * The repository is only built the first time sendEmailToCoach reads it.
     */
    private val userRepositoryLazy = lazy { UserRepository(false) }
    private val userRepository: UserRepository
        get() = userRepositoryLazy.value

    data class TopicItem(val index: Int, var selected: Boolean, var selectionEnabled: Boolean)

    private val MAX_SELECTED_TOPICS = 3
    /**
     * Read once at construction; item indexes run from 0 until this size.
     */
    private val topicCount = ChronicCare.appContext.resources.getStringArray(R.array.coaching_topics).size

    var saveButtonEnabled = false

    private val savedTopicsSource = MutableLiveData<List<TopicItem>>()
    /**
     * Built while the saved list is still null, so every item starts unselected and enabled.
     */
    private val topicSelectionSource = MutableLiveData<List<TopicItem>>(buildTopicItems())

    val selectedCoachingTopics: LiveData<List<TopicItem>> = savedTopicsSource.distinctUntilChanged()
    val coachingTopicList: LiveData<List<TopicItem>> = topicSelectionSource.distinctUntilChanged()

    val invalidQuestionContent = DialogScreenContent(
            null, null, null,
            R.string.email_coach_invalid_alert_message,
            null,
            ButtonContent(
                    R.string.txt_okay,
                    ButtonAction.ACTION_DISMISS,
                    null, null
            ),
            null, null, false, false
    )

    private fun buildTopicItems(): List<TopicItem> {
        val canSelectMore = (savedTopicsSource.value?.count { it.selected } ?: 0) < MAX_SELECTED_TOPICS

        return ArrayList<TopicItem>().apply {
            repeat(topicCount) { index ->
                val isSelected = savedTopicsSource.value?.any { it.index == index } ?: false
                // Saved items stay enabled so they can be deselected even when the limit is full.
                add(TopicItem(index, isSelected, if (isSelected) true else canSelectMore))
            }
        }
    }

    fun saveSelection() {
        // Saved items keep selected set to true, so buildTopicItems marks them selected again.
        topicSelectionSource.value?.let { savedTopicsSource.value = it.filter { item -> item.selected } }
    }

    /**
     * The index must be between 0 and topicCount minus one, or topics[index] throws. Items are
     * copied rather than changed in place, so the new list differs from the old one and passes
     * distinctUntilChanged.
     */
    fun updateSelectedTopics(index: Int) {
        val topics = topicSelectionSource.value?.toMutableList()
        topics?.let {
            val selectedTopicCount = topics.count { item -> item.selected }
            val selectedItem = topics[index].copy()
            selectedItem.selected = !selectedItem.selected
            topics[index] = selectedItem

            val newSelectedTopicCount = if (selectedItem.selected) selectedTopicCount + 1
                else selectedTopicCount - 1
            saveButtonEnabled = newSelectedTopicCount > 0

            // Re-evaluate which items can be selected when the limit is reached or left
            if (selectedTopicCount == MAX_SELECTED_TOPICS ||
                    newSelectedTopicCount == MAX_SELECTED_TOPICS) {
                // True only when leaving the limit. For example, going from 3 picks to 2 enables
                // every item, while going from 2 to 3 disables the unselected ones.
                val canSelectMore = selectedTopicCount == MAX_SELECTED_TOPICS

                topics.forEachIndexed { i, item ->
                    val itemCopy = item.copy()
                    itemCopy.selectionEnabled = if (itemCopy.selected) true else canSelectMore
                    topics[i] = itemCopy
                }
            }
        }

        topicSelectionSource.value = topics
    }

    fun resetSelection() {
        // Discards any toggles made since the last saveSelection.
        topicSelectionSource.value = buildTopicItems()
    }

    fun resetSendEmailToCoachResult() {
        emailToCoachResultSource.value = null
    }

    fun sendEmailToCoach(topics: List<String>, message: String) {
        viewModelScope.launch {
            val context = ChronicCare.appContext
            // A missing first or last name becomes an empty string, leaving a stray space.
            val coachName = String.format(
                    context.getString(R.string.email_coach_subject_text),
                    "${User.INSTANCE.firstName ?: ""} ${User.INSTANCE.lastName ?: ""}"
            )

            val isTopicListEmpty = topics.isEmpty()

            // The topics label is only added when at least one topic was passed.
            val emailSubject = coachName + (if (!isTopicListEmpty)", ${context.getString(
                    R.string.email_coach_selected_topics_text)}" else "") +
                    topics.joinToString(", ")

            emailToCoachResultSource.postValue(userRepository.sendEmailToCoach(emailSubject, message))
        }
    }
}
