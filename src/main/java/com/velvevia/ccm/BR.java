/*
 * Maps names to fixed int ids: _all is 0 and the other twelve names take 1 through 12 in ASCII
 * order of their names, so DateUtils, with its capital letter, comes first.
 */
package com.velvevia.ccm;

public class BR {
  public static final int DateUtils = 1;

  public static final int _all = 0;

  public static final int actionPlanActivity = 2;

  public static final int activity = 3;

  public static final int channel = 4;

  public static final int goal = 5;

  public static final int goalItem = 6;

  public static final int memActivity = 7;

  public static final int message = 8;

  public static final int recommendation = 9;

  public static final int taskDetailItem = 10;

  public static final int view = 11;

  public static final int viewModel = 12;
}
