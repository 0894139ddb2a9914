/*
 * Loops frame drawables on a SurfaceView from a background thread. The surface callbacks drive it:
 * `surfaceCreated` runs `start`, which loads every drawable on the calling thread and then starts
 * a loop. The loop draws a frame, advances the index modulo the frame count and sleeps `gapTime`.
 * `surfaceDestroyed` runs `stop`, which clears `running`, interrupts the thread and waits for it.
 * `running` is the flag shared by both threads. Listener calls are posted to the main looper.
 * Frame IDs are read once at `start`, so set them before the surface is created; `gapTime` is
 * reread on every loop pass.
 */
package com.sylarix.androidframe.customView.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

/**
 * 在 SurfaceView 上循环播放帧动画（在独立线程中绘制）。Surface 建立后自动开始，销毁时停止；
 * 开始和停止通过 {@link OnFrameFinishedListener} 在主线程通知。每帧按比例缩放后居中显示。
 */
public class SurfaceViewAnimation extends SurfaceView implements SurfaceHolder.Callback {

    private static final int DEFAULT_GAP_TIME = 100;

    /**
     * An empty array makes `start` return at once until frame IDs are given.
     */
    private int[] bitmapResourceIds = new int[0];
    private int gapTime = DEFAULT_GAP_TIME;
    private OnFrameFinishedListener onFrameFinishedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean running;
    private Thread drawThread;

    public SurfaceViewAnimation(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public SurfaceViewAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * 设置各帧的图片资源（按播放顺序）
     */
    public void setBitmapResoursID(int[] bitmapResourceIds) {
        // Null becomes an empty array so `start`'s length check still holds.
        this.bitmapResourceIds = bitmapResourceIds == null ? new int[0] : bitmapResourceIds;
    }

    /**
     * 每帧的显示时间（毫秒）
     */
    public void setGapTime(int gapTime) {
        // Clamped to at least 1 ms: 0 or -5 becomes 1, so the loop always sleeps between frames.
        this.gapTime = Math.max(1, gapTime);
    }

    public void setOnFrameFinisedListener(OnFrameFinishedListener onFrameFinishedListener) {
        this.onFrameFinishedListener = onFrameFinishedListener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    private void start() {
        // A second surface creation while running, or no frames, returns without starting a thread
        // or sending onStart.
        if (running || bitmapResourceIds.length == 0) {
            return;
        }
        // All drawables are loaded here, before the thread exists, so the thread only reads this
        // array.
        final Drawable[] frames = new Drawable[bitmapResourceIds.length];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = ContextCompat.getDrawable(getContext(), bitmapResourceIds[i]);
        }
        // Set before the thread starts so the loop condition is true on its first check.
        running = true;
        notifyListener(true);
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int index = 0;
                while (running) {
                    drawFrame(frames[index]);
                    // With 4 frames, index 3 wraps to 0.
                    index = (index + 1) % frames.length;
                    try {
                        Thread.sleep(gapTime);
                    } catch (InterruptedException e) {
                        // The interrupt sent by `stop` wakes the sleep and ends the loop.
                        break;
                    }
                }
            }
        }, "SurfaceViewAnimation");
        drawThread.start();
    }

    private void stop() {
        if (!running) {
            return;
        }
        // Cleared first so the loop exits at its next check even if the interrupt lands between
        // sleeps.
        running = false;
        if (drawThread != null) {
            // The interrupt wakes a sleeping thread so the join below usually returns well before
            // its 500 ms limit.
            drawThread.interrupt();
            try {
                // Surface 销毁前必须停止绘制
                drawThread.join(500);
            } catch (InterruptedException ignored) {
                // Restores the caller's interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
        notifyListener(false);
    }

    private void drawFrame(Drawable frame) {
        SurfaceHolder holder = getHolder();
        // Returns null when the surface isn't valid; that frame is skipped and the loop carries
        // on.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // Clears to transparent so the previous frame doesn't show through transparent pixels
            // of this one.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (frame != null) {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                // A drawable with no intrinsic size takes the canvas size and fills it at scale 1.
                int frameWidth = frame.getIntrinsicWidth() > 0 ? frame.getIntrinsicWidth() : width;
                int frameHeight = frame.getIntrinsicHeight() > 0 ? frame.getIntrinsicHeight() : height;
                // Fit inside while keeping the aspect ratio. A 200x100 canvas and a 50x50 frame
                // give scale min(4, 2) = 2, so the frame draws at 100x100 with left 50 and top 0.
                float scale = Math.min((float) width / frameWidth, (float) height / frameHeight);
                int drawWidth = (int) (frameWidth * scale);
                int drawHeight = (int) (frameHeight * scale);
                int left = (width - drawWidth) / 2;
                int top = (height - drawHeight) / 2;
                frame.setBounds(left, top, left + drawWidth, top + drawHeight);
                frame.draw(canvas);
            }
        } finally {
            // In finally so the canvas is always posted and unlocked, even if drawing throws.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void notifyListener(final boolean started) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs on the main thread, not when it was
                // queued.
                if (onFrameFinishedListener == null) {
                    return;
                }
                if (started) {
                    onFrameFinishedListener.onStart();
                } else {
                    onFrameFinishedListener.onStop();
                }
            }
        });
    }

    public interface OnFrameFinishedListener {
        void onStart();

        void onStop();
    }
}
