/*
 * An empty AppGlideModule annotated so that Glide's annotation processor generates the app-level
 * Glide API.
 */
package com.velvevia.ccm.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class LVAppGlideModule extends AppGlideModule {
}
