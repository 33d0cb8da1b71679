package com.dravirel.module.pojos

import java.util.Locale

/** Time left as minutes and seconds, e.g. 45000 ms as "00:45". */
fun toTimeCounterMinSec(millis: Long): String =
    String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60)
