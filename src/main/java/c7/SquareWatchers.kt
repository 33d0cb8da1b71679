package c7

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dravirel.module.databinding.PhoneOtpFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment

/** One OTP square: a typed digit moves the focus on to the next square. */
open class SquareWatcher(private val next: EditText?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) next?.requestFocus()
    }
}

class Square1Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square2)
class Square2Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square3)
class Square3Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square4)
class Square4Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square5)
class Square5Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square6)

/** The last square: once all six digits are in, the code is verified as the verify button does. */
class Square6Watcher(private val binding: PhoneOtpFragmentBinding, private val fragment: PhoneOtpFragment) : SquareWatcher(null) {
    override fun afterTextChanged(s: Editable?) {
        if (fragment.getEnteredOtp().length == 6 && binding.verifyOtpBtn.isEnabled) binding.verifyOtpBtn.performClick()
    }
}
