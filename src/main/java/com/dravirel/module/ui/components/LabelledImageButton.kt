/*
 * Paints a word beside an image button's image. The word comes from android:text and is drawn in
 * the theme's primary text colour at 14sp, 8dp right of the image, which FIT_START pins to the
 * start. onMeasure widens the button by the gap plus the word's width.
 */
package com.dravirel.module.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that shows its word (android:text) beside its image, so that buttons whose art
 * is a placeholder can be told apart; the word is also the button's content description.
 */
class LabelledImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {
    var text: CharSequence
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

    init {
        // A layout without android:text gives an empty word; the typed array is recycled once it
        // has been read.
        text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { (getText(0) ?: "").also { recycle() } }
        paint.color = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColor(0, Color.BLACK).also { recycle() } }
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        scaleType = ScaleType.FIT_START
        if (contentDescription == null) contentDescription = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // E.g. at density 2, a button measured at 96px with a 60px word asks for 96 + 16 + 60 =
        // 172px, which resolveSize then fits to the parent's limit.
        val width = measuredWidth + gap + paint.measureText(text, 0, text.length)
        setMeasuredDimension(resolveSize(width.toInt(), widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = paddingLeft + (drawable?.intrinsicWidth ?: 0) + gap
        val y = (height - paint.descent() - paint.ascent()) / 2
        canvas.drawText(text, 0, text.length, x, y, paint)
    }
}
