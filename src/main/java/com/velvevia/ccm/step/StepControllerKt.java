/*
 * Holds two shared int constants for item counts: a maximum and a default.
 */
package com.velvevia.ccm.step;

public final class StepControllerKt {

public static final int maxItemCount = 500;
public static final int defaultItemCount = 10;

}
