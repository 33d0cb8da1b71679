package com.dranebex.ui.utils.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.asPushMessage
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.ui.R
import com.dranebex.ui.ui.KusMainActivity
import com.google.firebase.messaging.RemoteMessage

/** Shows the chat's notifications: pushes of the support chat, and agent messages or surveys while the chat is not open. */
object KusNotificationService {
    private const val CHANNEL_ID = "kus_chat"

    /** True when the push came from the support chat (and was shown, or dropped), false when it is the app's. */
    fun onMessageReceived(remoteMessage: RemoteMessage, context: Context): Boolean {
        val push = remoteMessage.data.asPushMessage() ?: return false
        // With no chat customer on the device, the push is a signed-out customer's: it is not shown.
        if (KusSharedPreferences(context).getTrackingToken() != null) notify(context, push.conversationId, push.user?.displayName, push.displayText)
        return true
    }

    fun showInAppNotification(chatMessage: KusChatMessage, context: Context) =
        notify(context, chatMessage.conversationId, chatMessage.sentByUser?.displayName, chatMessage.body.orEmpty())

    fun showSatisfactionNotification(conversationId: String, user: KusUser?, satisfaction: KusSatisfaction, context: Context) =
        notify(context, conversationId, user?.displayName, satisfaction.form?.introduction.orEmpty())

    private fun notify(context: Context, conversationId: String, title: String?, text: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.kus_chat), NotificationManager.IMPORTANCE_HIGH))
        }
        val intent = Intent(context, KusMainActivity::class.java)
            .putExtra(KusMainActivity.EXTRA_CONVERSATION_ID, conversationId)
            .putExtra(KusMainActivity.EXTRA_DEFAULT_MESSAGE, null as String?)
            .putExtra(KusMainActivity.EXTRA_PUSH_NOTIFICATION_ID, conversationId.hashCode())
            // A chat screen that shows takes the conversation itself (a new one would start before it closed).
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(context, conversationId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_kus_empty_chat_history)
            .setContentTitle(title ?: context.getString(R.string.kus_chat))
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(CHANNEL_ID, conversationId.hashCode(), notification)
    }

    /** Takes down the chat's notices: at sign-out they are the leaving customer's. */
    fun cancelAll(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.activeNotifications.filter { it.tag == CHANNEL_ID }.forEach { manager.cancel(CHANNEL_ID, it.id) }
    }
}
