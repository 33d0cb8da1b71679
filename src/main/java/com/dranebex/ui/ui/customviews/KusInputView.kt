package com.dranebex.ui.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.dravirel.module.ui.components.LabelledImageButton
import com.dranebex.ui.R

/** The chat's message box: an attach button, the text field and the send button. */
class KusInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val attachButton = LabelledImageButton(context).apply {
        setImageResource(R.drawable.ic_kus_image_placeholder)
        contentDescription = context.getString(R.string.kus_attach)
        text = contentDescription
    }
    val editText = EditText(context).apply { hint = context.getString(R.string.kus_type_message) }
    val sendButton = Button(context).apply { text = context.getString(R.string.kus_send) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(attachButton)
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton)
    }

    /** While a quick reply or a merged conversation asks for another answer, nothing can be typed. */
    fun disableInputView() = setInputEnabled(false)

    fun enableInputView() = setInputEnabled(true)

    private fun setInputEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
        attachButton.isEnabled = enabled
    }
}
