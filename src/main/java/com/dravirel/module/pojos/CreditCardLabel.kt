package com.dravirel.module.pojos

import android.content.Context

/** How a saved card is shown: its last four digits behind dots. */
fun String?.toCreditCardLabel(context: Context?): String = "•••• " + (this ?: "").takeLast(4)
