/*
 * Stand-in for ShadowDrawable, written from its one caller (ShadowManager): a rounded rectangle
 * in the shape colour with a shadow of the given colour, width and offset, set as the background.
 */
package com.sxu.shadowdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a shadowed rounded rectangle, inset from its bounds by the shadow radius and shifted
 * against the offset; setShadowDrawable switches a view to software layer rendering and then sets
 * the drawable as its background.
 */
public class ShadowDrawable extends Drawable
{
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public int radius, shadowRadius, offsetX, offsetY;

    public ShadowDrawable(int shapeColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY)
    {
        this.radius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        paint.setColor(shapeColor);
        paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    public static void setShadowDrawable(View view, int shapeColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY)
    {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(shapeColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect b)
    {
        super.onBoundsChange(b);
        rect.set(b.left + shadowRadius - offsetX, b.top + shadowRadius - offsetY, b.right - shadowRadius - offsetX, b.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas)
    {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha)
    {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
