/*
 * Step source options: one flag fixed at construction as the inverse of Runtime isOneApp, and a
 * check for a non-null stored access token.
 */
package com.velvevia.ccm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.velvevia.ccm.user.User;

public final class StepsConnectViewModel extends ViewModel {
   public final boolean supportsSamsungHealth = !com.velvevia.ccm.core.Runtime.INSTANCE.isOneApp();

   public final boolean getHasFitbitAuth() {
      return User.INSTANCE.getData().fitbitData.getAccessToken() != null;
   }

   public final boolean getSupportsSamsungHealth() {
      return this.supportsSamsungHealth;
   }
}
