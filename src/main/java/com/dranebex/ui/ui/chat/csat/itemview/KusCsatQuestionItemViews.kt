/*
 * Renders the three kinds of satisfaction-survey question in a RecyclerView feed: free text, one
 * choice among radio buttons, and several choices among checkboxes. Each item view pairs a model
 * class with a layout id as its view type, inflates a binding-backed holder, fills it from the
 * model on bind, and reports answers to its own listener interface, keyed by question id. The
 * views keep no answer state of their own. What is shown is rebuilt from the model on each bind.
 * Item identity is the question id, and content equality is the model's equals.
 */
package com.dranebex.ui.ui.chat.csat.itemview

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemCsatCheckboxQuestionBinding
import com.dranebex.ui.databinding.KusItemCsatRadioQuestionBinding
import com.dranebex.ui.databinding.KusItemCsatTextQuestionBinding
import com.dranebex.ui.model.KusUICsatCheckboxTemplate
import com.dranebex.ui.model.KusUICsatRadioTemplate
import com.dranebex.ui.model.KusUICsatTextTemplate

/**
 * Receives the whole current text of a text question after every edit, keyed by the question's id.
 */
internal interface KusCsatTextQuestionListener {
    fun onTextChanged(questionId: String, value: String)
}

/**
 * Receives the option string each time its radio button is clicked, including a click on the
 * option that is already checked.
 */
internal interface KusCsatRadioQuestionListener {
    fun onOptionSelected(questionId: String, value: String)
}

/**
 * Receives each checkbox toggle with its new state, so the listener itself must add the value to
 * the answer or remove it.
 */
internal interface KusCsatCheckboxQuestionListener {
    fun onOptionSelected(questionId: String, value: String, isSelected: Boolean)
}

internal class KusCsatTextQuestionItemView(private val listener: KusCsatTextQuestionListener) :
    KusItemView<KusUICsatTextTemplate, KusCsatTextQuestionItemView.ViewHolder>(KusUICsatTextTemplate::class.java) {
    class ViewHolder(val binding: KusItemCsatTextQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The watcher attached on the last bind, kept so that the next bind of this recycled
         * holder can detach it; without this, every bind would stack another watcher that reports
         * under an older question's id.
         */
        var textWatcher: TextWatcher? = null
    }

    override fun getFeedItemType(): Int = R.layout.kus_item_csat_text_question
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(KusItemCsatTextQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: KusUICsatTextTemplate, viewHolder: ViewHolder) = with(viewHolder.binding) {
        tvPrompt.text = model.prompt
        // Detached before setText, so the programmatic update below is not reported back to the
        // listener as a user edit.
        viewHolder.textWatcher?.let { etAnswer.removeTextChangedListener(it) }
        // Rewritten only when the text differs, so a rebind carrying the text the user just typed
        // leaves the field and its cursor alone; a null value counts as empty, so a null value on
        // an empty field causes no setText.
        if (etAnswer.text.toString() != model.value.orEmpty()) etAnswer.setText(model.value)
        // doAfterTextChanged returns the watcher it adds, which is stored so that the next bind
        // can remove it.
        viewHolder.textWatcher = etAnswer.doAfterTextChanged { listener.onTextChanged(model.id, it?.toString().orEmpty()) }
        // An assignment is not an expression in Kotlin, so the block ends with Unit to give
        // bindViewHolder its Unit result.
        Unit
    }

    /**
     * The same id means the same question, so a changed answer updates the row in place instead of
     * removing it and inserting a new one.
     */
    override fun areItemsTheSame(oldItem: KusUICsatTextTemplate, newItem: KusUICsatTextTemplate) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KusUICsatTextTemplate, newItem: KusUICsatTextTemplate) = oldItem == newItem
}

internal class KusCsatRadioQuestionItemView(private val listener: KusCsatRadioQuestionListener) :
    KusItemView<KusUICsatRadioTemplate, KusCsatRadioQuestionItemView.ViewHolder>(KusUICsatRadioTemplate::class.java) {
    class ViewHolder(val binding: KusItemCsatRadioQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getFeedItemType(): Int = R.layout.kus_item_csat_radio_question
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(KusItemCsatRadioQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: KusUICsatRadioTemplate, viewHolder: ViewHolder) = with(viewHolder.binding) {
        tvPrompt.text = model.prompt
        // The holder may be recycled from another radio question, so its old buttons are dropped
        // and one button is built per option on every bind.
        radioGroup.removeAllViews()
        model.enumeration.forEach { option ->
            radioGroup.addView(RadioButton(root.context).apply {
                text = option
                // Checked when the option string equals the stored answer; a null value leaves
                // every button unchecked.
                isChecked = option == model.value
                setOnClickListener { listener.onOptionSelected(model.id, option) }
            })
        }
    }

    override fun areItemsTheSame(oldItem: KusUICsatRadioTemplate, newItem: KusUICsatRadioTemplate) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KusUICsatRadioTemplate, newItem: KusUICsatRadioTemplate) = oldItem == newItem
}

internal class KusCsatCheckboxQuestionItemView(private val listener: KusCsatCheckboxQuestionListener) :
    KusItemView<KusUICsatCheckboxTemplate, KusCsatCheckboxQuestionItemView.ViewHolder>(KusUICsatCheckboxTemplate::class.java) {
    class ViewHolder(val binding: KusItemCsatCheckboxQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getFeedItemType(): Int = R.layout.kus_item_csat_checkbox_question
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(KusItemCsatCheckboxQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: KusUICsatCheckboxTemplate, viewHolder: ViewHolder) = with(viewHolder.binding) {
        tvPrompt.text = model.prompt
        // Cleared for the same reason as the radio group: a recycled holder still carries the
        // previous question's boxes.
        optionsContainer.removeAllViews()
        // Each option is checked when the question's selections contain it, and null selections
        // leave every box unchecked; for example, enumeration [A, B, C] with selections [B] gives
        // A unchecked, B checked and C unchecked.
        model.enumeration.map { KusUICsatCheckboxOption(model.id, it, model.selections?.contains(it) == true) }.forEach { option ->
            optionsContainer.addView(CheckBox(root.context).apply {
                text = option.value
                // The checked state is set before the listener is attached, so restoring it on
                // bind reports nothing to the listener.
                isChecked = option.isChecked
                setOnCheckedChangeListener { _, checked -> listener.onOptionSelected(option.questionId, option.value, checked) }
            })
        }
    }

    override fun areItemsTheSame(oldItem: KusUICsatCheckboxTemplate, newItem: KusUICsatCheckboxTemplate) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KusUICsatCheckboxTemplate, newItem: KusUICsatCheckboxTemplate) = oldItem == newItem
}
