package com.velvevia.ccm.extensions;

import androidx.compose.ui.platform.x_2;

import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccessibilityExtensionsKt {
   /**
    * Returns the text with a spoken unread count appended after a space, only when the count is
    * above 0. Null text becomes empty. hasPlurals picks the plural resource.
    */
   @NotNull
   public static final String addBadgeDetailsForScreenReader(@Nullable CharSequence $this$addBadgeDetailsForScreenReader, int unreadCount, boolean hasPlurals) {
      String originalText = ($this$addBadgeDetailsForScreenReader == null ? "" : $this$addBadgeDetailsForScreenReader).toString();
      return unreadCount > 0 ? x_2.a(originalText, ' ').append(ChronicCare.INSTANCE.getAppContext().getResources().getQuantityString(hasPlurals ? R.plurals.accessibility_unread_message_count : R.plurals.accessibility_unread_message, unreadCount, new Object[]{Integer.valueOf(unreadCount)})).toString() : originalText;
   }
}
