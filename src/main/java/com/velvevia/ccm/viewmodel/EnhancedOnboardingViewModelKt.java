/*
 * Paging constants: a page size of 20 and a larger maximum of 100.
 */
package com.velvevia.ccm.viewmodel;

public final class EnhancedOnboardingViewModelKt {
   public static final int PAGE_SIZE = 20;
   public static final int MAX_PAGE_SIZE = 100;
}
