/*
 * Callback that receives a scroll position as an int.
 */
package com.gardafen.members.sdk.views;

public interface OnScroll
{
    void onScroll(int position);
}
