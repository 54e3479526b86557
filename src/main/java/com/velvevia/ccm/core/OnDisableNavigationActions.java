/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.velvevia.ccm.core;

public class OnDisableNavigationActions {
}
