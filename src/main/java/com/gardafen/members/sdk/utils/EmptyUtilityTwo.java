/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardafen.members.sdk.utils;

public final class EmptyUtilityTwo {}
