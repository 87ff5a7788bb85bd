/*
 * Declares an app Glide module that overrides nothing, so Glide keeps its default options.
 */
package com.miravia.travel.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class TravelGlideApp extends AppGlideModule {
}
