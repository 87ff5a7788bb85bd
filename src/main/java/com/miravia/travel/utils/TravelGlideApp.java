package com.miravia.travel.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Extends AppGlideModule with no overrides, so Glide's default configuration applies.
 */
public final class TravelGlideApp extends AppGlideModule {
}
