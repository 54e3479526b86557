/*
 * Declares an empty final class that has no fields or methods.
 */
package com.gardafen.members.sdk.views;

public final class PlaceholderMarker
{
    
}
