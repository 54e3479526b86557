/*
 * Lists three view modes: SUMMARY, ALL and EMPTY.
 */
package com.velvevia.ccm.coaching;

public enum ViewType {
    SUMMARY, ALL, EMPTY
}
