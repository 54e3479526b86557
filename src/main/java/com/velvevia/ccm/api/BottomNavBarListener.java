/*
 * Callback that receives the resource id of the selected bottom navigation item.
 */
package com.velvevia.ccm.api;

import androidx.annotation.IdRes;

public interface BottomNavBarListener {
  void onBottomNavItemSelected(@IdRes int id);
}
