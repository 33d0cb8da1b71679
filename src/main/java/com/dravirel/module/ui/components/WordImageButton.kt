package com.dravirel.module.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.ixvarel.R

/**
 * An image button whose art is a placeholder shape: it shows its word (its content description, a
 * string resource) over the shape, and is wide enough for it. The screens look it up as the
 * ImageButton or ImageView their bindings name.
 */
class WordImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        color = ContextCompat.getColor(context, R.color.primaryTextColor)
        textAlign = Paint.Align.CENTER
    }

    private val word: String get() = contentDescription?.toString().orEmpty()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = maxOf(measuredWidth, paint.measureText(word).toInt() + paddingLeft + paddingRight)
        val height = maxOf(measuredHeight, paint.fontSpacing.toInt() + paddingTop + paddingBottom)
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(word, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
