/*
 * Receives Firebase Cloud Messaging pushes and decides who handles each one. WebEngage, Freshchat
 * and the Kus service get first pick, and a message they take goes no further. If the message has
 * none of the known fields, it goes to Mixpanel to show. Otherwise the type and data fields pick
 * what a tap opens and which notification id is used, and the message may also be broadcast as
 * ACTION_UPDATE to listeners in the app. Cashback and verification pushes arriving while the app
 * is in the foreground only broadcast; all others post a notification on the "com.dravirel"
 * channel. onNewToken passes refreshed tokens to the backend and to the support chat.
 */
package com.dravirel.module.components

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import com.ixvarel.R
import com.dravirel.module.MainActivity
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.NotificationBundleKeys
import com.dravirel.module.utils.NotificationTypes
import com.dravirel.module.utils.NotificationsKeys
import com.dravirel.module.utils.Utilities
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.ui.Dranebex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranebex.ui.utils.helpers.KusNotificationService
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import com.webengage.sdk.android.WebEngage
import timber.log.Timber

class MyFcmListenerService : FirebaseMessagingService() {

    /**
     * Looks only at the first entry of runningAppProcesses. Returns true when that process name
     * matches this package, ignoring case, and its importance is IMPORTANCE_FOREGROUND; any other
     * first entry gives false.
     */
    fun isAppForeground(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        return appProcesses[0].processName.equals(
            packageName,
            true
        ) && appProcesses[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The base handler runs first, before this method's own routing, so it sees every message,
        // including those returned early below.
        super.onMessageReceived(remoteMessage)

        // A Timber tag applies only to the next logging call, so here it tags the message id log
        // on the following line.
        Timber.tag(TAG)

        Timber.d(remoteMessage.messageId)

        val remoteMessageData = remoteMessage.data

        // WebEngage pushes carry source "webengage" in the data map. The return keeps them away
        // from every later handler and from the notification built below.
        if (remoteMessageData.containsKey("source") && "webengage" == remoteMessageData["source"]) {
            /*
             * Pass a map of messages to SDK
             */
            WebEngage.get().receive(remoteMessageData)
            return
        }

        //Check for freshChat notification
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            // Call this inside your FCM's onMessageReceived method.
            Freshchat.handleFcmMessage(applicationContext, remoteMessage)
            //Return here since this is a freshChat notification.
            return
        } else if (KusNotificationService.onMessageReceived(remoteMessage, applicationContext)) {
            // The Kus service returns true when it has taken the message, and then nothing more is
            // done here.
            return
        }

        // The notification block's title and body take precedence; the data payload only fills in
        // for a missing or blank value.
        var title: String? = null
        var body: String? = null
        val notification = remoteMessage.notification
        if (notification != null) {
            title = notification.title
            body = notification.body
        }

        Timber.d("From: %s", remoteMessage.from)
        Timber.d("Message data payload: %s", remoteMessage.data)

        // This is the same data map as remoteMessageData, read again under another name.
        val extras = remoteMessage.data

        // A blank body is replaced by the "message" entry. If that entry is absent the body
        // becomes null, and the check before notify then posts nothing.
        if ((body == null || body.isBlank())) {
            body = extras["message"]
        }
        if (title == null || title.isBlank()) {
            title = extras["title"]
        }

        /**
         * To set type of notification, i.e PRODUCT_IN_STOCK, ORDERS, CASHBACK
         */
        var type = extras[NotificationBundleKeys.TYPE.key]
        /**
         * UID of type,
         */
        var typeUid = extras[NotificationBundleKeys.DATA.key]
        /**
         * If static link pass, then open with this link
         */
        val branch = extras[NotificationBundleKeys.BRANCH.key]
        /**
         * Needed for cashback notification to navigate to wallet
         */
        val amount = extras[NotificationsKeys.AMOUNT.key]
        /**
         * In case the backend sends none of these values, the data payload is forwarded to MixPanel
         */
        if (body == null && title == null && typeUid == null && branch == null && type == null && amount == null) {
            // Mixpanel path: the message's own extras are copied into a plain intent. Each of the
            // three icon keys that is missing or blank is set to "notification" before Mixpanel
            // builds and shows the push.
            val mixPanelIntent = Intent()
            mixPanelIntent.putExtras(remoteMessage.toIntent())
            val iconName = mixPanelIntent.getStringExtra("mp_icnm")
            if (iconName == null || iconName.isBlank()) {
                mixPanelIntent.putExtra("mp_icnm", "notification")
            }
            val iconNameLarge = mixPanelIntent.getStringExtra("mp_icnm_l")
            if (iconNameLarge == null || iconNameLarge.isBlank()) {
                mixPanelIntent.putExtra("mp_icnm_l", "notification")
            }
            val iconNameWhite = mixPanelIntent.getStringExtra("mp_icnm_w")
            if (iconNameWhite == null || iconNameWhite.isBlank()) {
                mixPanelIntent.putExtra("mp_icnm_w", "notification")
            }
            MixpanelFCMMessagingService.showPushNotification(
                applicationContext,
                mixPanelIntent
            )
        } else {

            // Stays null when the type is unknown and there is no branch, so the notification then
            // has no tap action. Id 1 is the default slot.
            var pendingIntent: PendingIntent? = null
            var id = 1
            var orderUid: String? = null

            // PRODUCT_IN_STOCK and ORDERS are matched ignoring case, but CASHBACK and the two user
            // types need an exact match. A null type matches none of them.
            if (NotificationTypes.PRODUCT_IN_STOCK.key.equals(
                    type,
                    true
                )
            ) {
                if (typeUid != null) {
                    val intentNotification = Intent(this, MainActivity::class.java)
                    intentNotification.putExtra("productUid", typeUid)
                    intentNotification.putExtra(
                        "actionType",
                        ActionEnum.ACTION_PRODUCT_IN_STOCK.key
                    )
                    // Every MainActivity intent in this method uses request code 5555 and the same
                    // component, so they resolve to one PendingIntent. With FLAG_UPDATE_CURRENT,
                    // the newest push's extras replace those behind any earlier notice not yet
                    // tapped.
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intentNotification,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Sent whether or not the app is in the foreground, so an open screen can
                    // refresh the product at the same time as the notification is shown.
                    val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                    intent.putExtra(
                        "actionType",
                        ActionEnum.ACTION_PRODUCT_IN_STOCK.key
                    )
                    intent.putExtra("productUid", typeUid)
                    sendBroadcast(intent)
                }
                // Id 1 is used even when typeUid is missing; the notice then has no tap action.
                id = 1
            } else if (NotificationTypes.ORDERS.key.equals(type, true)) {
                if (typeUid != null) {
                    val intentNotification = Intent(this, MainActivity::class.java)
                    intentNotification.putExtra("orderUid", typeUid)
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intentNotification,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                    intent.putExtra("orderUid", typeUid)
                    intent.putExtra(
                        "actionType",
                        ActionEnum.ACTION_UPDATE_ORDER.key
                    )
                    sendBroadcast(intent)
                    // Setting orderUid is what turns on the track-order handling after the builder
                    // is set up. It happens only for an order push that has a uid.
                    orderUid = typeUid
                }
                // Orders post under id 2, so they do not replace product, cashback or verification
                // notices, which share id 1.
                id = 2
            } else if (type == NotificationTypes.CASHBACK.key) {
                // A null amount or one that will not parse becomes 0.0. For example, "12.5" gives
                // 12.5 and "abc" gives 0.0.
                val amountDouble = try {
                    amount?.toDouble() ?: 0.0
                } catch (ex: Exception) {
                    0.0
                }
                // In the foreground the wallet screen is updated by broadcast with title, message
                // and amount, and no system notification is posted. In the background the notice
                // instead opens MainActivity with the amount.
                if (isAppForeground()) {

                    val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                    intent.putExtra(
                        "actionType",
                        ActionEnum.ACTION_UPDATE_WALLET.key
                    )
                    intent.putExtra(NotificationsKeys.TITLE.key, title ?: "")
                    intent.putExtra(NotificationsKeys.MESSAGE.key, body ?: "")
                    intent.putExtra(NotificationsKeys.AMOUNT.key, amountDouble)
                    sendBroadcast(intent)

                    // Returning here skips the channel setup and notify entirely.
                    return
                } else {
                    val intentNotification = Intent(this, MainActivity::class.java)
                    intentNotification.putExtra(NotificationsKeys.AMOUNT.key, amountDouble)
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intentNotification,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                }
                id = 1

            } else if (type == NotificationTypes.UNVERIFIED_USER.key || type == NotificationTypes.VERIFIED_USER.key) {
                // Because type equals exactly one of the two keys, exactly one actionType is put
                // on the broadcast.
                if (isAppForeground()) {

                    val intent = Intent(ActionEnum.ACTION_UPDATE.key)
                    if (type == NotificationTypes.UNVERIFIED_USER.key) {
                        intent.putExtra(
                            "actionType",
                            ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.key
                        )
                    }
                    if (type == NotificationTypes.VERIFIED_USER.key) {
                        intent.putExtra(
                            "actionType",
                            ActionEnum.ACTION_SHOW_VERIFIED_USER_DIALOG.key
                        )
                    }
                    intent.putExtra(NotificationsKeys.TITLE.key, title ?: "")
                    intent.putExtra(NotificationsKeys.MESSAGE.key, body ?: "")
                    sendBroadcast(intent)

                    return
                } else {
                    val intentNotification = Intent(this, MainActivity::class.java)
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intentNotification,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                id = 1
            } else if (branch != null) {
                val intentNotification = Intent(this, MainActivity::class.java)
                intentNotification.putExtra("branch", branch)
                intentNotification.putExtra("branch_force_new_session", true)
                // Branch links use their own request code, 15, and FLAG_ONE_SHOT, so the pending
                // intent works for a single tap and does not share extras with the 5555 intents.
                // A newer link replaces the extras of one not yet tapped, as its notice replaces the old one.
                pendingIntent = PendingIntent.getActivity(
                    this, 15, intentNotification,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // Branch notices use id 3, their own slot, apart from ids 1 and 2.
                id = 3
            }

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26, so older devices skip this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Channel One"
                val id2 = "com.dravirel"
                val importance = NotificationManager.IMPORTANCE_HIGH
                // Creating a channel that already exists does nothing, so calling this on every
                // message is harmless. The builder and setChannelId below must use the same
                // "com.dravirel" id.
                val mChannel = NotificationChannel(id2, name, importance)

                mChannel.enableLights(true)
                mChannel.lightColor = R.color.buttonColor

                mChannel.setShowBadge(true)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(mChannel)
            }

            // From API 26 the builder gets the channel id; the older constructor has no channel.
            val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(this, "com.dravirel")
            } else {
                Notification.Builder(this)
            }
            // A missing title falls back to "Notification". The body may still be null here, and
            // that case is dropped at the notify check.
            notificationBuilder.setContentTitle(title ?: "Notification")
                .setContentText(body).setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true).setContentIntent(pendingIntent)

            if (orderUid != null) {
                // Here typeUid equals orderUid, so notices for the same order share one group.
                notificationBuilder.setGroup(typeUid)

                val trackIntent = Intent(ActionEnum.ACTION_UPDATE.key)
                trackIntent.putExtra("orderUid", orderUid)
                trackIntent.putExtra(
                    "actionType",
                    ActionEnum.ACTION_VIEW_ORDER.key
                )

                // This replaces the MainActivity content intent set above, so tapping an order
                // notification sends a view-order broadcast instead of opening the activity. A newer
                // order's push replaces the order uid of one not yet tapped, as its notice replaces the old one.
                val trackPendingIntent = PendingIntent.getBroadcast(
                    this,
                    1231,
                    trackIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                notificationBuilder.setContentIntent(trackPendingIntent)

                // Icon exists only from API 23, so older devices use the resource-id Action
                // constructor. Both point at trackPendingIntent, so the button does the same thing
                // as tapping the notification body.
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val icon = Icon.createWithResource(this, R.drawable.motorcycle)
                    Notification.Action.Builder(
                        icon, getString(R.string.track_order), trackPendingIntent
                    ).build()
                } else {
                    Notification.Action(
                        R.drawable.motorcycle, getString(R.string.track_order),
                        trackPendingIntent
                    )
                }
                notificationBuilder.addAction(action)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("com.dravirel")
            }

            val notification = notificationBuilder.build()

            // A notice with a title but no body is never posted. Posting under an id that is
            // already showing replaces that notice; for example, a second order push replaces the
            // first one under id 2.
            if (body != null) {
                notificationManager.notify(id, notification)
            }
        }
    }

    /**
     * Firebase calls this when the device token changes, and the token is sent wherever it is
     * needed.
     */
    override fun onNewToken(token: String) {
        /* The token is only sent when an access token is present */
        if (Utilities.jwtToken != null) {
            ServicesModel.instance().updateToken(applicationContext, token)
        }
        // The support chat needs the token too, so that its pushes reach this device; before its set-up it keeps it for then.
        if (ServicesModel.instance().isDranebexChatInitialized) {
            // Registration runs in a new IO coroutine that is not awaited, so this method returns
            // before it finishes.
            CoroutineScope(Dispatchers.IO).launch { Dranebex.getInstance().registerDeviceToken(token) }
        } else {
            // The token is saved in preferences for the chat to pick up once it is initialised.
            KusSharedPreferences(applicationContext).setNewDeviceToken(token)
        }
    }

    companion object {

        /**
         * Used only as the Timber tag in onMessageReceived.
         */
        private const val TAG = "MyFirebaseMsgService"

    }
}
