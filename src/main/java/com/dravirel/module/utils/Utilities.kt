package com.dravirel.module.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.dranebex.ui.Dranebex
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvarel.R
import java.io.File
import java.text.DecimalFormat
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import android.util.DisplayMetrics
import org.json.JSONObject
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import preferences.AppPreferences
import storage.PreferenceManager

/**
 * App-wide helpers: the backend hosts, the signed-in user's token, messages and progress shown over
 * the current activity, formatting and a few screen measures.
 */
object Utilities {

    // Backend hosts. Read from the settings by loadEnvironment() at every start.
    /** Root of the app's backend; every host below is composed from it. */
    @JvmField
    var baseUrl: String = hostFor(EnvironmentType.PROD.value)

    @JvmField
    var servicesBaseUrl: String = "${baseUrl}v1/app/"

    @JvmField
    var apiBaseUrl: String = "${baseUrl}api/market/app/"

    @JvmField
    var authBaseUrl: String = baseUrl

    @JvmField
    var phoneAuthBaseUrl: String = baseUrl

    /** The local backend entered in the settings, or null when none is set. */
    @JvmField
    var localUrl: String? = null

    /** Bearer token of the signed-in user, sent by the network interceptors. */
    @JvmField
    var jwtToken: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var addressToEdit: AddressObject? = null

    /** Opens the map to add an address, with what the new address is for. */
    @JvmStatic
    @JvmOverloads
    fun openAddAddress(activity: FragmentActivity?, isHLS: Boolean, isPickup: Boolean, setAsCurrent: Boolean, activeService: String?, editOrder: Boolean, shouldBeInsideTurf: Boolean = false) {
        val host = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? androidx.navigation.fragment.NavHostFragment
        host?.navController?.navigate(R.id.createDravirelFragment, Bundle().apply {
            putBoolean("isHLS", isHLS)
            putBoolean("isPickup", isPickup)
            putBoolean("setAsCurrent", setAsCurrent)
            putString("activeService", activeService)
            putBoolean("editOrder", editOrder)
            putBoolean("shouldBeInsideTurf", shouldBeInsideTurf)
        })
    }

    @JvmStatic
    fun createAddress(activity: FragmentActivity?, isHLS: Boolean, isPickup: Boolean, setAsCurrent: Boolean, activeService: String?, editOrder: Boolean) =
        openAddAddress(activity, isHLS, isPickup, setAsCurrent, activeService, editOrder)

    /** Clears what a pick & drop trip leaves in the shared state: its two addresses, notes and attachments. */
    @JvmStatic
    fun resetState() {
        val model = ServicesModel.instance()
        model.pickupDravirel = null
        model.deliveryDravirel = null
        model.notes = null
        model.orderVoiceNote = null
        model.orderImage = null
    }

    /** Opens the map to pick a location, kept inside the delivery areas when asked. */
    @JvmStatic
    fun selectAddress(activity: FragmentActivity?, isHLS: Boolean, isPickup: Boolean, setAsCurrent: Boolean, activeService: String?, editOrder: Boolean, shouldBeInsideTurf: Boolean) =
        openAddAddress(activity, isHLS, isPickup, setAsCurrent, activeService, editOrder, shouldBeInsideTurf)

    @JvmField
    var pendingAddress: AddressObject? = null

    @JvmField
    var selectedAddress: AddressObject? = null

    @JvmField
    var dravirelValues: AddressObject? = null

    @JvmField
    var currentPhotoPath: String? = null

    private var progressDialog: Dialog? = null

    @JvmField
    val localeCache: HashMap<String, Locale> = HashMap()

    @JvmField
    val stringCache: HashMap<String, String> = HashMap()

    @JvmField
    val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    const val DEFAULT_ZOOM: Float = 15f

    @JvmField
    val defaultZoom: Float = DEFAULT_ZOOM

    @JvmField
    val mapZoom: Float = 16f

    /** The zoom on a map that shows one marker. */
    @JvmField
    val singleMarkerZoom: Float = mapZoom

    @JvmField
    val maxImageSize: Int = 1024 * 1024

    @JvmField
    var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmField
    var screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    /** The first activity's display metrics, measured once per process. */
    @JvmField
    var displayMetrics: DisplayMetrics? = null

    @JvmField
    val mapExpandedHeight: Int = (Resources.getSystem().displayMetrics.heightPixels * 0.6).toInt()

    private var activity: FragmentActivity? = null

    private const val ENVIRONMENT_FILE = "dravirel_preferences_version"

    /** Placeholder host per environment; a real deployment points the app at its host in the settings. */
    private fun hostFor(environment: Int): String = when (environment) {
        EnvironmentType.STAGING.value -> "https://staging.api.example.com/"
        EnvironmentType.DEV.value -> "https://dev.api.example.com/"
        else -> "https://api.example.com/"
    }

    /**
     * Chooses the backend: the local URL saved in the settings (PreferencesEnums.LOCAL and LOCALURL)
     * when it is on, else the host of the environment saved under PrefEnvironment.ENVIRONMENT.
     * Every host is composed from that root.
     */
    @JvmStatic
    fun loadEnvironment(context: Context) {
        val environment = context.getSharedPreferences(ENVIRONMENT_FILE, Context.MODE_PRIVATE)
            .getInt(PrefEnvironment.ENVIRONMENT.value, EnvironmentType.PROD.value)
        ServicesModel.instance().enviroment = environment
        val local = AppPreferences.getBoolean(PreferencesEnums.LOCAL.key)
        val url = AppPreferences.getString(PreferencesEnums.LOCALURL.key)
        localUrl = if (local && url.isNotBlank()) (if (url.endsWith("/")) url else "$url/") else null
        baseUrl = localUrl ?: hostFor(environment)
        servicesBaseUrl = "${baseUrl}v1/app/"
        apiBaseUrl = "${baseUrl}api/market/app/"
        authBaseUrl = baseUrl
        phoneAuthBaseUrl = baseUrl
    }

    @JvmStatic
    fun isLocalUrlEnabled(): Boolean = localUrl != null || isDebug()

    @JvmStatic
    fun setJWTToken(value: String?) {
        jwtToken = value
        token = value
    }

    @JvmStatic
    fun isDebug(): Boolean = ServicesModel.instance().enviroment != EnvironmentType.PROD.value

    @JvmStatic
    fun isAppCenterEnabled(): Boolean = ServicesModel.instance().appContext?.let {
        it.getString(R.string.APP_CENTER_SECRET).isNotEmpty()
    } ?: false

    @JvmStatic
    fun isMarketplace(): Boolean = !ServicesModel.instance().isSingleStore

    @JvmStatic
    fun isMultiVendor(): Boolean = isMarketplace()

    @JvmStatic
    fun isMultiServiceMode(): Boolean = ServicesModel.instance().servicesMap.size > 1

    @JvmStatic
    fun isLocationChangeAllowed(): Boolean = !ServicesModel.instance().isSingleStore

    @JvmStatic
    fun showStoreHeader(): Boolean = !ServicesModel.instance().isSingleStore

    @JvmStatic
    fun isLoggedIn(): Boolean = PreferenceManager.getBoolean(UserKeys.LOGIN.key) && !jwtToken.isNullOrEmpty()

    @JvmStatic
    fun isUserLoggedIn(): Boolean = isLoggedIn()

    /** What the splash's device checks (SplashFragment.isDeviceRooted) found at this start. */
    @JvmStatic
    var deviceRooted: Boolean = false

    /** A rooted device, unless the build is a safe one (the splash's own gate). */
    @JvmStatic
    fun isRooted(): Boolean = deviceRooted && !isSafeBuild()

    /** A build pointed at a non-production or local backend; a production build keeps the root warning. */
    @JvmStatic
    fun isSafeBuild(): Boolean = isLocalUrlEnabled()

    @JvmStatic
    fun shouldHideContent(): Boolean = isRooted()

    @JvmStatic
    fun isArabic(): Boolean = ServicesModel.instance().defaultLocale.language == "ar"

    @JvmStatic
    fun appVersionCode(): Int = versionCode

    @JvmStatic
    val versionCode: Int
        get() {
            val context = ServicesModel.instance().appContext ?: return 0
            return try {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                0
            }
        }

    // Activity the messages and the progress are shown over.
    @JvmStatic
    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    @JvmStatic
    fun detachActivity() {
        hideProgress()
        activity = null
    }

    @JvmStatic
    fun release() = detachActivity()

    private fun currentActivity(): FragmentActivity? =
        activity?.takeUnless { it.isFinishing } ?: ServicesModel.instance().currentActivity?.takeUnless { it.isFinishing }

    private fun context(): Context? = currentActivity() ?: ServicesModel.instance().appContext

    @JvmStatic
    fun showToast(message: String?) {
        val context = context() ?: return
        Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(message: String?) = showToast(message)

    @JvmStatic
    fun showMessage(title: String?, message: String?) = showAlert(title, message)

    @JvmStatic
    fun showAlert(title: String?, message: String?) {
        val activity = currentActivity()
        if (activity == null) {
            showToast(message)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dismiss, null)
            .show()
    }

    @JvmStatic
    fun showProgress() {
        val activity = currentActivity() ?: return
        if (progressDialog?.ownerActivity !== activity) {
            hideProgress()
            progressDialog = Dialog(activity).apply {
                setOwnerActivity(activity)
                setCancelable(false)
                setContentView(ProgressBar(activity))
            }
        }
        progressDialog?.show()
    }

    @JvmStatic
    fun showLoading() = showProgress()

    @JvmStatic
    fun loader() = showProgress()

    @JvmStatic
    fun showLoader() = showProgress()

    @JvmStatic
    fun hideProgress() {
        progressDialog?.let { if (it.isShowing && it.ownerActivity?.isDestroyed != true) it.dismiss() }
        progressDialog = null
    }

    @JvmStatic
    fun hideLoading() = hideProgress()

    /** Run on the UI thread when the marketplace starts loading: the loading indicator shows. */
    @JvmStatic
    fun runDeferred() = showLoading()

    @JvmStatic
    fun dismissLoader() = hideProgress()

    @JvmStatic
    fun x() = hideProgress()

    @JvmStatic
    fun afterDialogDismissed() = hideProgress()

    @JvmStatic
    fun hideKeyboard() {
        currentActivity()?.let { hideKeyboard(it) }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Restarts the app from its launcher activity, with the settings read again. */
    @JvmStatic
    fun restartApp(activity: Activity) {
        loadEnvironment(activity.applicationContext)
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    @JvmStatic
    fun restart(activity: Activity) = restartApp(activity)

    /** The outcome word of a backend answer ("valid" when it succeeded), in lower case. */
    @JvmStatic
    fun getValidation(response: JSONObject?): String = response?.optString("message").orEmpty().lowercase(Locale.ROOT)

    /** Tells the screens that show the user's details to read them again. */
    @JvmStatic
    fun refreshUserData() = EventManager.getInstance().displayUserInfo()

    /** Signs the user out: clears the token, the user's saved values, addresses, chosen address, promo code, delivery day and slot, the cart, what [resetState] clears and the support chat's customer, then restarts. */
    @JvmStatic
    fun logout(activity: Activity) {
        setJWTToken(null)
        if (Dranebex.isInitialized()) Dranebex.getInstance().logOut()
        ServicesModel.instance().isDranebexChatInitialized = false
        PreferenceManager.clear()
        ServicesModel.instance().clearCart(false)
        ServicesModel.instance().run { locations.clear(); currentAddress = null; clearPromoCode(); deliveryDate = null; deliveryDateDisplay = null; ordersLimitDate = null }
        resetState()
        EventManager.getInstance().login(false)
        restartApp(activity)
    }

    @JvmStatic
    fun clearCart() {
        ServicesModel.instance().clearCart(true)
    }

    // Measures
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun i(dp: Int): Int = dpToPx(dp)

    // Text checks
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrSpace(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun A(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isValidText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean =
        !text.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** Strips accents, so searches match with or without them. */
    @JvmStatic
    fun normalize(text: String?): String =
        Normalizer.normalize(text ?: "", Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "")

    // Formatting
    @JvmStatic
    fun formatCount(count: Int): String = if (count > 99) "99+" else count.toString()

    @JvmStatic
    fun formatNumber(number: Any?): String = when (number) {
        is Number -> NumberFormat.getInstance(ServicesModel.instance().defaultLocale).format(number)
        else -> number?.toString() ?: ""
    }

    @JvmStatic
    fun formatText(text: String?): String = text?.trim() ?: ""

    @JvmStatic
    fun fromHtml(text: String?): Spanned = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun formatHtml(text: String?): Spanned = fromHtml(text)

    @JvmStatic
    fun toHtml(text: String?): Spanned = fromHtml(text)

    @JvmStatic
    fun toHtmlText(text: String?): Spanned = fromHtml(text)

    @JvmStatic
    fun formatPhoneNumber(util: PhoneNumberUtil, phone: String?): String = try {
        util.format(util.parse(phone ?: "", null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: Exception) {
        phone ?: ""
    }

    @JvmStatic
    fun formatPhone(phone: String?): String = formatPhoneNumber(PhoneNumberUtil.getInstance(), phone)

    /**
     * Formatter for amounts in the given currency code (a symbol when the code is not known),
     * with or without decimals.
     */
    @JvmStatic
    fun getCurrencyFormatter(context: Context?, currency: String?, hideDecimals: Boolean, showSymbol: Boolean = true): NumberFormat {
        val locale = ServicesModel.instance().defaultLocale
        val format = if (showSymbol) NumberFormat.getCurrencyInstance(locale) else NumberFormat.getNumberInstance(locale)
        if (showSymbol && !currency.isNullOrEmpty()) {
            try {
                format.currency = Currency.getInstance(currency)
            } catch (e: IllegalArgumentException) {
                if (format is DecimalFormat) {
                    val symbols = format.decimalFormatSymbols
                    symbols.currencySymbol = currency
                    format.decimalFormatSymbols = symbols
                }
            }
        }
        val digits = if (hideDecimals) 0 else 2
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        return format
    }

    @JvmStatic
    fun getCurrencyFormat(context: Context?, currency: String?, hideDecimals: Boolean, showSymbol: Boolean = true): NumberFormat =
        getCurrencyFormatter(context, currency, hideDecimals, showSymbol)

    @JvmStatic
    fun formatCurrency(context: Context?, currency: String?, hideDecimals: Boolean, showSymbol: Boolean): NumberFormat =
        getCurrencyFormatter(context, currency, hideDecimals, showSymbol)

    @JvmStatic
    fun currencyFormat(context: Context?, currency: String?, hideDecimals: Boolean): NumberFormat =
        getCurrencyFormatter(context, currency, hideDecimals, true)

    @JvmStatic
    fun currencyFormatter(context: Context?, currency: String?): NumberFormat =
        getCurrencyFormatter(context, currency, false, true)

    @JvmStatic
    fun getPriceFormat(context: Context?, currency: String?): NumberFormat =
        getCurrencyFormatter(context, currency, false, true)

    @JvmStatic
    fun formatPrice(context: Context?, amount: Double, currency: String?): String =
        getCurrencyFormatter(context, currency, false, true).format(amount)

    @JvmStatic
    fun formatPrice(context: Context?, amount: Double, currency: String?, hideDecimals: Boolean): String =
        getCurrencyFormatter(context, currency, hideDecimals, true).format(amount)

    @JvmStatic
    fun formatCurrency(context: Context?, amount: Double, currency: String?): String = formatPrice(context, amount, currency)

    @JvmStatic
    fun formatAmount(context: Context?, amount: Double, currency: String?): String = formatPrice(context, amount, currency)

    /** The amount in the tenant's currency, without decimals where the tenant hides them. */
    @JvmStatic
    fun formatAmount(context: Context?, amount: Double, currency: String?, hideDecimals: Boolean): String =
        getCurrencyFormatter(context, currency, hideDecimals, true).format(amount)

    @JvmStatic
    fun setTextStyle(view: TextView, style: Int) {
        view.setTextAppearance(style)
    }

    @JvmStatic
    fun getBitmapFromVector(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /** The vector drawable drawn at the given size, tinted with the colour resource. */
    @JvmStatic
    fun getBitmapFromVector(context: Context, colorId: Int, drawableId: Int, size: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)?.mutate() ?: return null
        drawable.setTint(ContextCompat.getColor(context, colorId))
        val bitmap = Bitmap.createBitmap(size.coerceAtLeast(1), size.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /** The map pin tinted with the colour resource, size pixels wide (0: 40 dp). */
    @JvmStatic
    fun createMarkerBitmap(context: Context?, colorId: Int, size: Int): Bitmap? =
        context?.let { getBitmapFromVector(it, colorId, R.drawable.pin_simple, if (size > 0) size else dpToPx(40)) }

    /** A camera intent that writes the photo to a new file whose path is kept in currentPhotoPath (none without an activity). */
    @JvmStatic
    fun getCameraIntent(activity: Activity?): Intent? {
        if (activity == null) return null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File.createTempFile("photo_", ".jpg", activity.cacheDir)
        currentPhotoPath = file.absolutePath
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }

    @JvmStatic
    fun trace() {
    }

    @JvmStatic
    fun printLog(message: String?) {
        logging.AppLogger.log(message)
    }

    @JvmStatic
    fun isNoDateSelected(date: String?): Boolean = date.isNullOrEmpty()

    @JvmStatic
    fun hasDateSelected(date: String?): Boolean = !isNoDateSelected(date)

    @JvmStatic
    fun isEtaLayoutDisabled(): Boolean = false

    @JvmStatic
    fun formatEtaMinutes(minutes: Int?): String = if (minutes == null) "" else context()!!.getString(R.string.eta_minutes, minutes)
}
