package app.base

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Saves the device's push token once Firebase Messaging hands it over. */
class FirebaseTokenListener(private val context: Context) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && task.result != null) {
            ServicesModel.instance().updateToken(context.applicationContext, task.result)
        }
    }
}
