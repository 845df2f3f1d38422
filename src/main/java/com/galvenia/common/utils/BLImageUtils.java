package com.galvenia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Bitmap load, render, clip and save helpers.
 */
public class BLImageUtils {

    public static Bitmap getBitmap(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap getBitmap(String filePath) {
        return filePath == null ? null : BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap getBitmap(int resId) {
        Drawable drawable = ContextCompat.getDrawable(BLAndroidUtils.app(), resId);
        if (drawable == null) return null;
        // A BitmapDrawable's bitmap is returned directly; any other drawable is rendered into a
        // new ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is at least 1 pixel.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        return baos.toByteArray();
    }

    /**
     * Draws the view (with its background) into a new bitmap; null when it has no size.
     */
    public static Bitmap view2Bitmap(View view) {
        // A view that hasn't been laid out has zero size, which createBitmap can't take.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, view.getWidth(), view.getHeight());
            bg.draw(canvas);
        } else {
            // Without a background the area is filled white so it isn't left transparent.
            canvas.drawColor(android.graphics.Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height) {
        if (src == null) return null;
        // Throws IllegalArgumentException when the rectangle reaches outside src.
        return Bitmap.createBitmap(src, x, y, width, height);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        // Uses quality 100; PNG ignores the quality value.
        return save(src, file, format, 100, false);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (src == null || src.isRecycled() || !BLFileUtils.createOrExistsFile(file)) return false;
        boolean ok;
        try (OutputStream os = new FileOutputStream(file)) {
            ok = src.compress(format, quality, os);
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        // Recycling happens after compression whether or not writing succeeded. When recycle is
        // true, src must not be used afterwards.
        if (recycle && !src.isRecycled()) src.recycle();
        return ok;
    }
}
