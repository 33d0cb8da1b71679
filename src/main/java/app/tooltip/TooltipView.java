/*
 * A ViewGroup that holds one child, the builder's anchorView, and places it beside parentView with
 * an optional triangular arrow pointing at it. onMeasure measures that child. onLayout calls
 * positionTooltip, which computes the child's offset from parentView's window position, builds the
 * arrow path and records the arrow tip and child size. Once attached, the first layout also starts
 * a fade-in. A touch passed to onInterceptTouchEvent calls hide, which either fades out and lets
 * TooltipDismissListener call dismiss, or calls dismiss at once. dismiss runs at most once: it
 * detaches the view and notifies the builder's listener and the optional callback.
 */
package app.tooltip;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class TooltipView extends ViewGroup {

  public View anchorView;
  public View parentView;
  /**
   * Always the builder's dismissListener, which removes the builder's pending hideRunnable from
   * its handler.
   */
  public DismissCallback builderListener;
  /**
   * 0 left of, 1 above, 2 right of, 3 below parentView; any other value matches no case, so the
   * child stays at parentView's top-left offset with no arrow.
   */
  public int arrowPosition;
  /**
   * Gap in pixels between parentView and the tooltip, not counting the arrow; also used as the
   * margin when the child is pulled back inside the bounds.
   */
  public int offset;
  public boolean touchInterceptEnabled = true;

  /**
   * positionTooltip reads this flag to decide whether to pull the child back inside the layout
   * bounds.
   */
  public boolean dismissOnTouchOutside = true;

  public boolean hasArrow = false;
  public Paint arrowPaint;
  public Path arrowPath;
  /**
   * Receives this view's own window coordinates in positionTooltip, while anchorLocation receives
   * parentView's.
   */
  public int[] parentLocation;
  public int[] anchorLocation;
  /**
   * Arrow tip, or a point on the child's edge when there is no arrow; recomputed on each layout
   * and handed to createAlphaAnimator.
   */
  public Point anchorPoint = new Point();
  public int[] tooltipSize = new int[2];

  public boolean animated = false;
  /**
   * Makes dismiss and hide no-ops once the tooltip has been dismissed.
   */
  public boolean dismissed = false;
  /**
   * Set when the fade-out starts; it blocks a second fade-out and any later fade-in.
   */
  public boolean animating = false;
  /**
   * Keeps dispatchDraw from drawing the arrow before positionTooltip has built its path.
   */
  public boolean laidOut = false;
  public boolean attached = false;
  /**
   * Ensures one fade-in per attachment; onDetachedFromWindow clears it.
   */
  private boolean fadedIn = false;

  public DismissCallback dismissCallback;
  public AnimationStyle animationStyle;
  public ArrowStyle arrowStyle;

  public TooltipView(final Builder builder) {
    super(builder.context);
    anchorLocation = new int[2];
    parentLocation = new int[2];

    anchorView = builder.anchorView;
    parentView = builder.parentView;
    builderListener = builder.dismissListener;
    dismissOnTouchOutside = builder.dismissOnTouch;
    arrowPosition = builder.position;
    offset = builder.offset;
    touchInterceptEnabled = true;

    animationStyle = builder.animationStyle;
    // A missing animation style turns off both the fade-in and the animated hide.
    animated = animationStyle != null;

    this.arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    arrowStyle = builder.arrowStyle;
    hasArrow = arrowStyle != null;
    if (arrowStyle != null) {
      arrowPaint.setColor(arrowStyle.arrowColor);
      // Rounded joins and caps let a positive stroke thicken the FILL_AND_STROKE arrow with
      // softened corners.
      if (arrowStyle.strokeWidth > 0) {
        arrowPaint.setStrokeJoin(Paint.Join.ROUND);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setStrokeWidth(arrowStyle.strokeWidth);
      }
    }
    // Without an arrow style the paint falls back to white, but hasArrow is then false, so the
    // arrow is never drawn.
    arrowPaint.setColor(arrowStyle == null ? Color.WHITE : arrowStyle.arrowColor);

    dismissCallback = builder.dismissCallback;

    arrowPath = new Path();

    // The child keeps its own layout params if it has any; otherwise it wraps its content. addView
    // needs a child that has no parent yet.
    ViewGroup.LayoutParams params = anchorView.getLayoutParams();
    if (params == null) {
      params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    addView(anchorView, params);
  }

  private Point getAnchorPoint() {
    return anchorPoint;
  }

  private int[] getTooltipSize() {
    return tooltipSize;
  }

  public final void dismiss() {
    if (dismissed) {
      return;
    }
    // Set first so that the listener's cancel or end event, or a repeated hide, cannot dismiss
    // twice.
    dismissed = true;

    removeView(anchorView);
    ((ViewGroup) getParent()).removeView(TooltipView.this);
    // Cancels a queued hideRunnable so that an auto-hide cannot fire after dismissal.
    builderListener.onDismiss();

    if (dismissCallback != null) {
      dismissCallback.onDismiss();
    }
  }

  public final void hide(final boolean animate) {
    if (dismissed) {
      return;
    }
    if (!attached) {
      return;
    }
    // The fade-out runs once; TooltipDismissListener then calls dismiss when it ends or is
    // cancelled.
    if (animate && animationStyle != null) {
      if (!animating) {
        final Animator animator = createAlphaAnimator(animationStyle, getAnchorPoint(),
            getTooltipSize(), false);
        animator.start();
        animating = true;
        animator.addListener(new TooltipDismissListener(TooltipView.this));
      }
    } else {
      dismiss();
    }
  }

  /**
   * The arguments are this view's bounds as passed to onLayout, and clamping compares the child's
   * coordinates against them.
   */
  public final void positionTooltip(final int left, final int top, final int right,
      final int bottom) {
    final View childView = getChildAt(0);

    parentView.getLocationInWindow(anchorLocation);
    getLocationInWindow(parentLocation);

    // parentView's offset from this view, the starting point for the child's top-left corner.
    int l = anchorLocation[0] - parentLocation[0];
    int t = anchorLocation[1] - parentLocation[1];

    final int width = childView.getMeasuredWidth();
    final int height = childView.getMeasuredHeight();

    // Sentinel meaning no arrow tip has been computed; checked below to choose a fallback anchor
    // point.
    int x = Integer.MIN_VALUE;
    int y = Integer.MIN_VALUE;

    arrowPath.reset();
    switch (arrowPosition) {
      case 0: {
        // Left of the parent view, arrow pointing right.
        t += (parentView.getHeight() - height) / 2;
        // Example: parentView at l=200, t=100, height 40, child 80x20, offset 8, arrowHeight 10
        // gives t=110 and l=102. The arrow tip is then at x=192 (200-8) and y=120, centred on
        // parentView.
        l -= offset + width + (hasArrow ? arrowStyle.arrowHeight : 0);
        if (hasArrow) {
          x = l + width + arrowStyle.arrowHeight;
          y = t + height / 2;
          arrowPath.moveTo(x, y);
          arrowPath.lineTo(x - arrowStyle.arrowHeight, y + arrowStyle.arrowWidth / 2);
          arrowPath.lineTo(x - arrowStyle.arrowHeight, y - arrowStyle.arrowWidth / 2);
          arrowPath.lineTo(x, y);
        }
        // If the child overflows the bottom it is moved up to end offset pixels above bottom; if
        // it is above top it is moved down to top+offset.
        if (dismissOnTouchOutside) {
          if (t + height > bottom) {
            t = bottom - height - offset;
          } else if (t < top) {
            t = top + offset;
          }
        }
      } break;
      case 1: {
        // Above the parent view, arrow pointing down.
        l += (parentView.getWidth() - width) / 2;
        // Example: parentView at l=100, t=300, width 60, child 100x30, offset 8, arrowHeight 10
        // gives l=80 and t=252, so the tip is at (130, 292), offset pixels above parentView.
        t -= offset + height + (hasArrow ? arrowStyle.arrowHeight : 0);
        if (hasArrow) {
          x = l + width / 2;
          y = t + height + arrowStyle.arrowHeight;
          arrowPath.moveTo(x, y);
          arrowPath.lineTo(x - arrowStyle.arrowWidth / 2, y - arrowStyle.arrowHeight);
          arrowPath.lineTo(x + arrowStyle.arrowWidth / 2, y - arrowStyle.arrowHeight);
          arrowPath.lineTo(x, y);
        }

        if (dismissOnTouchOutside) {
          if (l + width > right) {
            l = right - width - offset;
          } else if (l < left) {
            l = left + offset;
          }
        }
      } break;
      case 2: {
        // Right of the parent view, arrow pointing left.
        t += (parentView.getHeight() - height) / 2;
        // Mirror of case 0: the child starts past parentView's right edge by offset plus arrow
        // depth, and the tip sits offset pixels right of parentView.
        l += parentView.getWidth() + offset + (hasArrow ? arrowStyle.arrowHeight : 0);
        if (hasArrow) {
          x = l - arrowStyle.arrowHeight;
          y = t + height / 2;
          arrowPath.moveTo(x, y);
          arrowPath.lineTo(x + arrowStyle.arrowHeight, y + arrowStyle.arrowWidth / 2);
          arrowPath.lineTo(x + arrowStyle.arrowHeight, y - arrowStyle.arrowWidth / 2);
          arrowPath.lineTo(x, y);
        }
        if (dismissOnTouchOutside) {
          if (t + height > bottom) {
            t = bottom - height - offset;
          } else if (t < top) {
            t = top + offset;
          }
        }
      } break;
      case 3: {
        // Below the parent view, arrow pointing up.
        l += (parentView.getWidth() - width) / 2;
        // Mirror of case 1: the child starts below parentView, and the arrow rises from the
        // child's top centre.
        t += parentView.getHeight() + offset + (hasArrow ? arrowStyle.arrowHeight : 0);
        if (hasArrow) {
          x = l + width / 2;
          y = t - arrowStyle.arrowHeight;
          arrowPath.moveTo(x, y);
          arrowPath.lineTo(x - arrowStyle.arrowWidth / 2, y + arrowStyle.arrowHeight);
          arrowPath.lineTo(x + arrowStyle.arrowWidth / 2, y + arrowStyle.arrowHeight);
          arrowPath.lineTo(x, y);
        }

        if (dismissOnTouchOutside) {
          if (l + width > right) {
            l = right - width - offset;
          } else if (l < left) {
            l = left + offset;
          }
        }
      } break;
    }

    // Without an arrow, the anchor falls back to a point on the child: bottom-right corner for 0,
    // bottom centre for 1, left centre for 2, top centre for 3.
    if (x == Integer.MIN_VALUE || y == Integer.MIN_VALUE) {
      switch (arrowPosition) {
        case 0: {
          x = l + childView.getMeasuredWidth();
          y = t + childView.getMeasuredHeight();
        }
        break;
        case 1: {
          x = l + childView.getMeasuredWidth() / 2;
          y = t + childView.getMeasuredHeight();
        }
        break;
        case 2: {
          x = l;
          y = t + childView.getMeasuredHeight() / 2;
        }
        break;
        case 3: {
          x = l + childView.getMeasuredWidth() / 2;
          y = t;
        }
        break;
      }
    }
    getAnchorPoint().set(x, y);

    getTooltipSize()[0] = childView.getMeasuredWidth();
    getTooltipSize()[1] = childView.getMeasuredHeight();

    // Child coordinates are relative to this view, the same space as l and t.
    childView.layout(l, t, l + childView.getMeasuredWidth(), t + childView.getMeasuredHeight());

    // Fades in only on the first layout after attaching, and never while a fade-out is running.
    if (animated && attached && !animating && !fadedIn) {
      fadedIn = true;
      createAlphaAnimator(animationStyle, getAnchorPoint(), getTooltipSize(), true).start();
    }
  }

  /**
   * Fades this view's alpha from 0 to 1 when visible is true and from 1 to 0 otherwise, over 100
   * ms. A null animationStyle throws.
   */
  public final Animator createAlphaAnimator(final AnimationStyle animationStyle, final Point p,
      final int[] r, final boolean visible) {
    int objectAnimatorDuration = 100;

    final int largerSide = r[0] >= r[1] ? r[0] : r[1];

    float start = visible ? 0 : 1;
    float end = visible ? 1 : 0;
    Objects.requireNonNull(animationStyle);
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(TooltipView.this, "alpha", start, end);
    objectAnimator.setDuration(objectAnimatorDuration);
    return objectAnimator;
  }

  @Override
  public final void dispatchDraw(final Canvas canvas) {
    // Children are drawn first, so the arrow is painted over them.
    super.dispatchDraw(canvas);
    if (hasArrow && laidOut) {
      canvas.drawPath(arrowPath, arrowPaint);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    fadedIn = false;
  }

  @Override
  public final boolean onInterceptTouchEvent(final MotionEvent ev) {
    // Every touch event offered for interception starts hiding; hide ignores repeats. Returning
    // false still delivers the touch to the child.
    if (touchInterceptEnabled) {
      hide(animated);
    }
    return false;
  }

  @Override
  public final void onLayout(final boolean changed, final int l, final int t, final int r,
      final int b) {
    // Set before positionTooltip so that the next draw may paint the freshly built arrow path.
    laidOut = true;
    positionTooltip(l, t, r, b);
  }

  @Override
  public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // This view takes its size from the specs, and the single child is then measured against the
    // same specs.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final View childView = getChildAt(0);
    measureChild(childView, widthMeasureSpec, heightMeasureSpec);
  }

  public interface DismissCallback {
    void onDismiss();
  }

  /**
   * arrowWidth is the base of the triangle and arrowHeight its depth from base to tip; the depth
   * is also added to the gap from parentView.
   */
  public static final class ArrowStyle {
    public final int arrowWidth;
    public final int arrowHeight;
    public final int arrowColor;
    /**
     * Applied to the paint only when greater than 0.
     */
    public int strokeWidth;
    public ArrowStyle(final int arrowWidth, final int arrowHeight, final int arrowColor,
        final int strokeWidth) {
      super();
      this.arrowWidth = arrowWidth;
      this.arrowHeight = arrowHeight;
      this.arrowColor = arrowColor;
      this.strokeWidth = strokeWidth;
    }
  }

  /**
   * Settings read by the TooltipView constructor. The Handler made here needs a Looper on the
   * constructing thread.
   */
  public static final class Builder {
    public final Context context;
    /**
     * hideRunnable does nothing until this is assigned.
     */
    public TooltipView tooltip;
    public View anchorView;
    public View parentView;
    public ViewGroup container;
    public ArrowStyle arrowStyle;
    public AnimationStyle animationStyle;
    // 0: left of, 1: above, 2: right of, 3: below the parent view
    public int position = 1;
    public boolean dismissOnTouch = true;
    public DismissCallback dismissCallback;
    public int offset = 0;

    public Handler handler;
    /**
     * Passed to hide by hideRunnable, choosing between a fade-out and an immediate dismiss.
     */
    public boolean animateHide;

    public Runnable hideRunnable = new Runnable() {
      @Override
      public void run() {
        if (tooltip != null) {
          tooltip.hide(animateHide);
        }
      }
    };

    /**
     * Passed to every TooltipView built from this builder as builderListener.
     */
    public DismissCallback dismissListener = new DismissCallback() {
      @Override
      public void onDismiss() {
        handler.removeCallbacks(hideRunnable);
      }
    };

    public Builder(final Context context) {
      this.context = context;
      handler = new Handler();
    }

  }
}
