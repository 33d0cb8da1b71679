package clicks

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import com.dravirel.module.feature_authentication.presentation.email_auth.trouble.EmailTroubleFragment
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.presentation.address.create.CreateDravirelFragment
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.feedback.FeedbackSheet
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridListFragment
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.presentation.setting.SettingsFragment
import permissions.isPermissionGranted

class FragmentClickListener(val fragment: Fragment, val clickOption: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Each option casts the fragment to a fixed type; a mismatched fragment and option throws
        // ClassCastException on click.
        when (clickOption) {
            2 -> (fragment as CreateDravirelFragment).navigateBack()
            4 -> (fragment as BasketFragment).navigateBack()
            6 -> FinalGridFragment.displaySubCategoriesPopup(fragment as FinalGridListFragment)
            1 -> (fragment as SplashFragment).proceedToNextScreen()
            0 -> (fragment as EmailTroubleFragment).controller.popBackStack()
            5 -> FeedbackSheet.selectThumbsUp(fragment as FeedbackSheet)
            3 -> {
                with(fragment as BannerFragment) {
                    // Throws if the banner has no service object, because its slug is read with a
                    // non-null assertion.
                    viewRouter.goToServiceProvider(
                        mainActivity, serviceObject!!.slug,
                        sourceCollection = CollectionData(
                            "banner_products",
                            "Banner Products",
                            CollectionData.Type.BANNER
                        )
                    )
                }
            }
            7 -> {
                with(fragment as PickDropFragment.DetailsSheet) {
                    // The voice note dialog opens only when both storage write and audio recording
                    // are granted; otherwise permission is requested.
                    if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, requireActivity()) &&
                            isPermissionGranted(Manifest.permission.RECORD_AUDIO,
                                requireActivity()
                            )
                    ) {
                        openVoiceNoteDialog(PickDropFragment.getVoiceNoteUrl())
                    } else {
                        requestRecordAudioPermissions()
                    }
                }
            }
            else -> (fragment as SettingsFragment).viewRouter.displayAccountInfo(
                fragment.requireActivity()
            )
        }
    }
}
