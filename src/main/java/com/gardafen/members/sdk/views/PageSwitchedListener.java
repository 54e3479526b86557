package com.gardafen.members.sdk.views;

/**
 * Class: PageSwitchedListener
 * <p>
 *    <i>An interface implemented by anything that wants to be notified that a page has been switched.</i>
 * </p>
 */
public interface PageSwitchedListener
{
    /**
     * Function: onPageSwitched
     * <p>
     *     <i>Called when the page was switched.</i>
     * </p>
     */
    void onPageSwitched(final int oldPage);
}
