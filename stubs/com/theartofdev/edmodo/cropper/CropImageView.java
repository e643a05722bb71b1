// Stand-in for the image-cropper library's view: the image fitted in the view, a draggable crop window of
// fixed aspect ratio (outlined, outside dimmed), and the crop in full-resolution image pixels.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Object lock = new Object();
    private final Paint dim = new Paint();
    private final Paint line = new Paint();
    private Bitmap bitmap;
    private RectF crop; // image pixels
    private int aspectW;
    private int aspectH;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(0x99000000);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(0xFFFFFFFF);
        line.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Fixes the window's width:height ratio (the image's own until set) and re-centres it. */
    public void setAspectRatio(int w, int h) {
        synchronized (lock) {
            aspectW = w;
            aspectH = h;
            resetWindow();
        }
        invalidate();
    }

    /** Decodes the file: URI's image synchronously; an undecodable image clears the view. */
    public void setImageUriAsync(Uri uri) {
        // Only the URI's path is decoded, on the calling thread, so a content: URI gives no image
        // here, whereas the library loads content URIs on a background task.
        Bitmap b = uri == null || uri.getPath() == null ? null : BitmapFactory.decodeFile(uri.getPath());
        synchronized (lock) {
            bitmap = b;
            resetWindow();
        }
        invalidate();
    }

    /** The largest centred window of the ratio inside the image. */
    private void resetWindow() {
        if (bitmap == null) {
            crop = null;
            return;
        }
        float iw = bitmap.getWidth(), ih = bitmap.getHeight();
        float r = aspectW > 0 ? (float) aspectW / aspectH : iw / ih;
        float w = Math.min(iw, ih * r), h = Math.min(ih, w / r);
        crop = new RectF((iw - w) / 2, (ih - h) / 2, (iw + w) / 2, (ih + h) / 2);
    }

    /** The window's part of the full-resolution image, or null without an image. Any thread. */
    public Bitmap getCroppedImage() {
        synchronized (lock) {
            if (bitmap == null) return null;
            int l = Math.min(bitmap.getWidth() - 1, Math.round(crop.left));
            int t = Math.min(bitmap.getHeight() - 1, Math.round(crop.top));
            int w = Math.max(1, Math.min(bitmap.getWidth() - l, Math.round(crop.width())));
            int h = Math.max(1, Math.min(bitmap.getHeight() - t, Math.round(crop.height())));
            return Bitmap.createBitmap(bitmap, l, t, w, h);
        }
    }

    /** Window corners in image pixels: left,top, right,top, right,bottom, left,bottom (zeros without image). */
    public float[] getCropPoints() {
        synchronized (lock) {
            if (crop == null) return new float[8];
            return new float[] {crop.left, crop.top, crop.right, crop.top, crop.right, crop.bottom, crop.left, crop.bottom};
        }
    }

    /** {scale, dx, dy} mapping image pixels to view pixels (image centred and fitted), or null. */
    private float[] fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return null;
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        return new float[] {s, (getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (lock) {
            float[] f = fit();
            if (f == null) return;
            RectF img = new RectF(f[1], f[2], f[1] + bitmap.getWidth() * f[0], f[2] + bitmap.getHeight() * f[0]);
            RectF c = new RectF(f[1] + crop.left * f[0], f[2] + crop.top * f[0],
                    f[1] + crop.right * f[0], f[2] + crop.bottom * f[0]);
            canvas.drawBitmap(bitmap, null, img, null);
            canvas.drawRect(img.left, img.top, img.right, c.top, dim);
            canvas.drawRect(img.left, c.bottom, img.right, img.bottom, dim);
            canvas.drawRect(img.left, c.top, c.left, c.bottom, dim);
            canvas.drawRect(c.right, c.top, img.right, c.bottom, dim);
            canvas.drawRect(c, line);
        }
    }

    /** A drag that starts inside the window moves it, kept within the image. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A drag only moves the window here, whereas the library's window can also be resized by
        // dragging its edges or corners.
        synchronized (lock) {
            float[] f = fit();
            if (f == null) return false;
            float x = (e.getX() - f[1]) / f[0], y = (e.getY() - f[2]) / f[0];
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (!crop.contains(x, y)) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                crop.offsetTo(Math.max(0, Math.min(bitmap.getWidth() - crop.width(), crop.left + x - lastX)),
                        Math.max(0, Math.min(bitmap.getHeight() - crop.height(), crop.top + y - lastY)));
                invalidate();
            }
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
