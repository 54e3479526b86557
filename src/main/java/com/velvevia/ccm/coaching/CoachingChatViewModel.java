/*
 * Chat view model for the coaching screen; all behaviour is inherited from ChatBaseViewModel.
 */
package com.velvevia.ccm.coaching;

import com.velvevia.ccm.viewmodel.ChatBaseViewModel;

public final class CoachingChatViewModel extends ChatBaseViewModel {
}
