package lm

import android.content.Context
import android.content.pm.PackageManager
import com.scottyab.rootbeer.RootBeer

/** RootBeer's checks, with the installed-package check open to the splash's own lists. */
class RootChecker(private val context: Context?) : RootBeer(context) {

    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        val packageManager = context?.packageManager ?: return false
        return packages.any {
            try {
                packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
