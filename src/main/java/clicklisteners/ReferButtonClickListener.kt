package clicklisteners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.core.base.fragment.MainFragment
import com.ixvarel.R

/** The "refer a friend" button (kind 7: on the order details): opens the invite screen. */
class ReferButtonClickListener(private val fragment: MainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigate(R.id.inviteFriendFragment)
    }
}
