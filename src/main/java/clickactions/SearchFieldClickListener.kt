package clickactions

import android.view.View
import com.dravirel.module.presentation.address.create.CreateDravirelFragment

/** A tap on the address search field puts the create-address screen into search mode. */
class SearchFieldClickListener(private val fragment: CreateDravirelFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onInputFocused()
    }
}
