/*
 * Glide bitmap transformation that rounds corners by a fixed pixel radius. The radius feeds the
 * disk cache key, equals and hashCode, so Glide reuses a cached result only for the same radius.
 */
package com.lorlator.helper.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 图片圆角（默认 4dp）
 */
public class GlideRoundTransform extends BitmapTransformation {

    public static final String ID = "com.lorlator.helper.view.GlideRoundTransform";
    public int radius;

    public GlideRoundTransform() {
        // 4dp is converted to pixels with the system density and truncated: a density of 2.75
        // gives 11 px.
        radius = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the radius, for example ID + "11", which keeps it in step with
        // equals.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their radii match, which lets Glide treat them as
        // one transformation.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
