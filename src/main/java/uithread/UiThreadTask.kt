package uithread

import com.dravirel.module.presentation.address.create.CreateDravirelFragment

/** Posted to the UI thread once search results or the map view are shown: hides the search animation. */
class UiThreadTask(private val fragment: CreateDravirelFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.hideAnimationLayout()
    }
}
