package com.velvevia.lvmobilitycommons.utils;

/**
 * Selects how text casing is applied; NO_CHANGE keeps the original casing.
 */
public enum CaseFormat {
  /** Uppercase format */
  UPPERCASE,
  /**
   * Lowercase format
   */
  LOWERCASE,
  /**
   No change.
   */
  NO_CHANGE
}
