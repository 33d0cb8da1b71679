package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Objects;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

/**
 * Loads the individual frames of an animated GIF into {@link Bitmap}s, applying the frame
 * transformation as they are loaded.
 */
public final class GifFrameLoader {
  public final BitmapPool bitmapPool;
  public final Handler handler;
  public boolean isRunning;
  public boolean isLoadingFrame;
  public final ArrayList callbacks;
  public final RequestManager requestManager;
  public final GifDecoder frameReader;
  public RequestBuilder<Bitmap> requestBuilder;
  public DelayTarget loadingTarget;
  public int bitmapSize;
  public int width;
  public int height;
  public DelayTarget pendingTarget;
  public DelayTarget displayedTarget;
  public Bitmap firstFrame;
  public Transformation<Bitmap> transformation;
  public boolean isCleared;

  public GifFrameLoader(Glide glide, GifDecoder frameReader,
                        int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
    BitmapPool bitmapPool = glide.getBitmapPool();
    RequestManager requestManager = Glide.with(glide.getContext());
    RequestBuilder<Bitmap> requestBuilder =
            Glide.with(glide.getContext())
                .asBitmap()
                .apply(
                    ((RequestOptions)
                            ((RequestOptions) RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).useAnimationPool(true)).skipMemoryCache(true))
                        .override(width, height));
    this.callbacks = new ArrayList();
    // Frame load results and released targets are handled on the main looper.
    Handler handler =
        new Handler(
            Looper.getMainLooper(),
            new FrameHandlerCallback());

    this.requestManager = requestManager;
    this.handler = handler;
    this.requestBuilder = requestBuilder;
    this.bitmapPool = bitmapPool;
    this.frameReader = frameReader;
    setFrameTransformation(transformation, firstFrame);
  }

  /** Starts asynchronously loading the next frame. */
  public final void loadNextFrame() {
    // Only one frame load runs at a time, and none runs while stopped.
    if (!isRunning || isLoadingFrame) {
      return;
    }
    // A frame that arrived while stopped is delivered first, instead of loading a new one.
    if (pendingTarget != null) {
      DelayTarget delayTarget = pendingTarget;
      pendingTarget = null;
      onFrameReady(delayTarget);
      return;
    }

    isLoadingFrame = true;
    // The delay of the current frame is read before the reader advances.
    int delay = frameReader.getNextDelay();
    // For example, an uptime of 10000 ms and a delay of 100 give 10100. The loaded frame is not
    // posted before that time.
    long targetTime = SystemClock.uptimeMillis() + delay;

    frameReader.advance();
    loadingTarget = new DelayTarget(handler,
        frameReader.getCurrentFrameIndex(),
        targetTime);

    RequestBuilder<Bitmap> requestBuilder = this.requestBuilder;
    // A random signature keeps every frame request distinct.
    requestBuilder.apply((RequestOptions) new RequestOptions().signature(new ObjectKey(Math.random()))).load(frameReader).into(loadingTarget);
  }

  /**
   * Called when a new frame is ready to be added.
   *
   * @param delayTarget the target for which a frame is ready
   */
  public final void onFrameReady(DelayTarget delayTarget) {
    // Once cleared, a finished target goes straight back through FRAME_DELAY_TARGET to
    // requestManager.clear.
    isLoadingFrame = false;
    if (isCleared) {
      handler.obtainMessage(FrameHandlerCallback.FRAME_DELAY_TARGET, delayTarget).sendToTarget();
      return;
    }

    // The frame is kept until loadNextFrame runs while running again.
    if (!isRunning) {
      pendingTarget = delayTarget;
      return;
    }

    // A target whose resource was cleared by onLoadCleared leaves the displayed frame unchanged, but loading
    // still continues.
    if (delayTarget.resource != null) {
      Bitmap firstFrame = this.firstFrame;
      if (firstFrame != null) {
        // Once a loaded frame is shown, the first frame goes to bitmapPool.put and this loader drops
        // it.
        bitmapPool.put(firstFrame);
        this.firstFrame = null;
      }
      DelayTarget previous = displayedTarget;
      displayedTarget = delayTarget;
      // The list is walked backwards so a callback can remove itself without skipping the ones
      // still to be visited.
      for (int i = callbacks.size() - 1; i >= 0; i--) {
        FrameCallback cb = (FrameCallback) callbacks.get(i);
        cb.onFrameAvailable();
      }
      // The previous target is handed on only after the callbacks have switched to the new frame.
      if (previous != null) {
        handler.obtainMessage(FrameHandlerCallback.FRAME_DELAY_TARGET, previous).sendToTarget();
      }
    }
    // Each delivered frame starts the next load, which keeps the animation going.
    loadNextFrame();
  }

  /**
   * Sets the transformation applied to every frame, together with the first frame.
   *
   * @param transformation the Transformation to be applied to every frame in the GIF
   * @param firstFrame a corresponding Bitmap
   */
  public final void setFrameTransformation(
      Transformation<Bitmap> transformation, Bitmap firstFrame) {
    this.transformation =
        Objects.requireNonNull(transformation, "Argument must not be null");
    this.firstFrame = Objects.requireNonNull(firstFrame, "Argument must not be null");

    // Every call adds the transformation to the request builder used for all later frame loads.
    requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation));
    // bitmapSize, width and height always follow the first frame given here.
    bitmapSize = Util.getBitmapByteSize(firstFrame);
    width = firstFrame.getWidth();
    height = firstFrame.getHeight();
  }

  /** A target that delivers a loaded GIF frame at its scheduled time. */
  public static final class DelayTarget extends CustomTarget<Bitmap> {
    public final Handler handler;

    public final int index;

    /** Uptime at which the loaded frame is delivered. */
    public final long targetTime;
    public Bitmap resource;

    public DelayTarget(Handler handler, int index, long targetTime) {
      this.handler = handler;
      this.index = index;
      this.targetTime = targetTime;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
      // A cleared resource makes onFrameReady skip this target.
      this.resource = null;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.resource = resource;
        Message msg = handler.obtainMessage(FrameHandlerCallback.FRAME_LOAD_COMPLETE, this);
        // targetTime uses the uptime clock, so a frame that loads early waits out the previous
        // frame's delay.
        handler.sendMessageAtTime(msg, targetTime);
    }
  }

  /** A callback interface that is notified when frame contents changed. */
  public interface FrameCallback {
    void onFrameAvailable();
  }

  public final class FrameHandlerCallback implements Handler.Callback {
    static final int FRAME_LOAD_COMPLETE = 1;
    static final int FRAME_DELAY_TARGET = 2;

    @Override
    public final boolean handleMessage(Message msg) {
      if (msg.what == FRAME_LOAD_COMPLETE) {
        DelayTarget target = (DelayTarget) msg.obj;
        GifFrameLoader.this.onFrameReady(target);
        return true;
      } else if (msg.what == FRAME_DELAY_TARGET) {
        DelayTarget target = (DelayTarget) msg.obj;
        GifFrameLoader.this.requestManager.clear(target);

        return false;
      }

      return false;
    }
  }
}
