package com.dranebex.ui.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranebex.ui.R

/** An agent's or the team's round avatar: the picture at the url, or the placeholder when there is none. */
class KusAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setAvatarView(name: String?, url: String?) {
        contentDescription = name
        if (url.isNullOrBlank()) {
            Glide.with(this).clear(this)
            setImageResource(R.drawable.ic_kus_image_placeholder)
        } else {
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_kus_image_placeholder).into(this)
        }
    }
}
