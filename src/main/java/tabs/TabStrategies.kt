package tabs

import com.google.android.material.tabs.TabLayoutMediator

/** Tab set-ups for pagers whose tabs only mark the page (dots without text). */
object TabStrategies {
    @JvmField
    val rowListMapper = TabLayoutMediator.TabConfigurationStrategy { tab, _ -> tab.text = "" }
}
