/*
 * Base bottom sheet fragment that captures a picture with the camera or a held-button voice note,
 * then uploads either one as Base64 text through Api.uploadDocument, tagged "picture" or "audio".
 * Each flow runs in its own full-screen Dialog, built fresh on every open, which rebinds the
 * shared view fields. The voice flow shares one MediaRecorder, one MediaPlayer, the recording path
 * and a countdown timer across touch, playback, discard and upload handlers, with
 * hasMediaPlayerReleased tracking whether the player may still be queried. setActivity must be
 * called before the voice dialog or any permission request. The host activity must pass camera
 * results to onCameraResult, because openCamera starts the camera from that activity.
 */
package com.dravirel.module.components

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.net.toUri

import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.pojos.DocumentParams
import com.dravirel.module.utils.Utilities

import app.ui.listeners.DialogCountdownTimer

import permissions.isPermissionGranted

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Random

open class OrderVoiceAndImageDialog : RoundedBottomSheetDialogFragment() {
    private lateinit var imageDialog: Dialog
    private var imageBitmap: Bitmap? = null
    private lateinit var imageFile: File
    private var mActivity: Activity? = null

    companion object {
        /**
         * Request code for the storage and microphone request; onRequestPermissionsResult treats
         * every other code as the camera request.
         */
        private val RECORD_AUDIO_REQUEST_CODE = 123
        /**
         * Internal so the host activity can recognise the camera result before forwarding it to
         * onCameraResult.
         */
        internal val CAMERA_REQUEST_CODE = 789

        // The recording sheet's submit and re-record buttons reach these through the shared click classes.
        fun uploadAudio(dialog: OrderVoiceAndImageDialog, alertDialog: Dialog) = dialog.uploadAudio(alertDialog)
        fun discardAndRerecord(dialog: OrderVoiceAndImageDialog, alertDialog: Dialog) = dialog.discardAndRerecord(alertDialog)
        fun stopPlayback(dialog: OrderVoiceAndImageDialog) = dialog.stopPlayback()

        /**
         * Static entry point to the private picture upload; it dismisses imageDialog, so a picture
         * dialog must have been shown first.
         */
        @JvmStatic
        fun uploadPicture(dialog: OrderVoiceAndImageDialog) = dialog.uploadPicture()

        /** Clears the chosen picture, as the picture dialog's clear button does. */
        @JvmStatic
        fun resetImageViews(dialog: OrderVoiceAndImageDialog) = dialog.textViewClear?.performClick()

        /**
         * Static entry point to playback: UPDATE_RECORDING streams voiceNoteURL, NEW_RECORDING
         * plays the local file.
         */
        @JvmStatic
        fun playRecording(action: RECORDING_ACTIONS, dialog: OrderVoiceAndImageDialog) = dialog.playRecording(action)

        /**
         * Drops the reference without cancelling it, so a timer that is still running keeps
         * ticking; the next ACTION_DOWN then builds a new one.
         */
        @JvmStatic
        fun clearCountdown(dialog: OrderVoiceAndImageDialog) {
            dialog.countDownTimer = null
        }
    }

    /**
     * Set true once stopRecording has run for the current press, so an ACTION_UP after that does
     * not stop the recorder a second time.
     */
    private var isRecordingCompleted: Boolean = false
    /**
     * MediaPlayer cannot report whether it was released, and isPlaying throws on a released
     * player, so this flag guards every later stop or release.
     */
    private var hasMediaPlayerReleased: Boolean = false
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Path of the current local recording; null when there is none or after it has been discarded.
     */
    private var audioSavePathInDevice: String? = null
    /**
     * Count of progress ticks for the current recording; stopRecording sets it back to zero.
     */
    private var voiceNoteProgress: Int = 0
    private var voiceNoteFile: File? = null
    /**
     * Internal so the companion's clearCountdown can drop it.
     */
    internal var countDownTimer: CountDownTimer? = null


    // IMAGE UI REFERENCES
    private var imageViewBuilding: ImageView? = null
    private var textViewHeader: TextView? = null
    private var textViewImageHint: TextView? = null
    private var textViewNeverMind: TextView? = null
    private var textViewSubmit: TextView? = null
    private var textViewUpdate: TextView? = null
    private var textViewClear: TextView? = null

    // VOICE NOTE UI REFERENCES
    private var progressbarRecording: ProgressBar? = null
    private var imageViewStartRecording: ImageView? = null
    private var imageViewPlayRecording: ImageView? = null
    private var textViewHint: TextView? = null
    private var textViewCancelRecording: TextView? = null
    private var textViewClearRecording: TextView? = null
    private var imageViewPauseRecording: ImageView? = null
    private var textViewSubmitRecording: TextView? = null
    private var textViewUpdateRecording: TextView? = null

    /**
     * Set only by openPictureDialog with a non-empty value; the update mode of the picture dialog
     * loads it into the image view.
     */
    internal var imageURL: String = ""
    /**
     * Set only by openVoiceNoteDialog with a non-empty value; update-mode playback streams from
     * it.
     */
    internal var voiceNoteURL: String = ""

    enum class PICTURES_ACTIONS() {
        NEW_PICTURE, UPDATE_PICTURE
    }

    enum class RECORDING_ACTIONS {
        NEW_RECORDING, UPDATE_RECORDING
    }

    /**
     * One-method callback handed to DialogCountdownTimer; the recording flow uses it to advance
     * the progress bar.
     */
    interface DialogCallback {
        fun onCallback()
    }

    /**
     * Empty by default; subclasses override it to receive the URL of an uploaded picture.
     */
    open fun onImageUrlSet(imageURL: String) {

    }

    /**
     * Empty by default; subclasses override it to receive the URL of an uploaded voice note.
     */
    open fun onVoiceNoteUrlSet(voiceNoteURL: String) {

    }

    /**
     * True only when both storage write and camera are granted; requireActivity throws if the
     * fragment is not attached.
     */
    private fun hasCameraPermissions(): Boolean {
        if (isPermissionGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                requireActivity()
            ) && isPermissionGranted(
                Manifest.permission.CAMERA,
                requireActivity()
            )
        ) {
            return true
        }

        return false
    }

    /**
     * Tries three deletions in turn, each only if the file still exists: the path as given, its
     * canonical form, then Context.deleteFile on the bare name, which looks in the app's private
     * files directory. A null path does nothing, and exceptions are printed and swallowed.
     */
    private fun deleteFileAt(path: String?) {
        try {
            path?.let {
                val file = File(it)
                file.delete()
                if (file.exists()) {
                    file.canonicalFile.delete()
                    if (file.exists()) {
                        activity?.applicationContext?.deleteFile(file.name)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A landscape bitmap is first turned 90 degrees so it comes out portrait. If either side is
     * still over Utilities.maxImageSize, the longer side is set to that limit and the other is
     * scaled by the aspect ratio. With a limit of 1000, a 4000×3000 shot is rotated to 3000×4000,
     * giving ratio 0.75, so the height becomes 1000 and the width 750.
     */
    private fun rescaleBitmap(source: Bitmap): Bitmap {
        var bitmap = source
        if (bitmap.width > bitmap.height) {
            val matrix = Matrix()
            matrix.postRotate(90f)
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        val scalingFactor = 1.0
        var width = bitmap.width.toDouble()
        var height = bitmap.height.toDouble()
        val maxPixels = Utilities.maxImageSize.toDouble()

        if (width > maxPixels || height > maxPixels) {
            val ratio = width / height
            if (ratio > scalingFactor) {
                width = maxPixels
                height = maxPixels / ratio
            } else {
                height = maxPixels
                width = maxPixels * ratio
            }
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                width.toInt(),
                height.toInt(),
                true
            )
        }

        return bitmap
    }

    /**
     * Any previous recorder is released before a new one is built. MediaRecorder needs the source
     * set before the format, and the format before the encoder and output file. prepare() and
     * start() are left to the caller.
     */
    private fun prepareRecorder() {
        mediaRecorder?.release()
        mediaRecorder = MediaRecorder()
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder?.setOutputFile(audioSavePathInDevice)
    }


    /**
     * Handles the camera result only for RESULT_OK with CAMERA_REQUEST_CODE. It decodes the photo
     * at Utilities.currentPhotoPath, keeps a rescaled copy for upload and shows the original file,
     * then starts the upload by itself two seconds later. If the path is null the buttons are
     * still switched, but no upload is scheduled.
     */
    fun onCameraResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                try {
                    Utilities.currentPhotoPath?.let {
                        imageFile = File(it)
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(
                                context!!.contentResolver,
                                Uri.fromFile(imageFile)
                            )
                        // The upload sends this rescaled copy, not the full-size file shown in the
                        // image view.
                        imageBitmap = rescaleBitmap(bitmap)
                        imageViewBuilding?.setImageURI(Uri.fromFile(imageFile))
                        Handler().postDelayed({ uploadPicture() }, 2000)
                    }
                    // Not reached when decoding throws, because the exception skips straight to
                    // the catch block and the buttons stay as they were.
                    textViewSubmit?.visibility = VISIBLE
                    textViewClear?.visibility = VISIBLE
                    textViewUpdate?.visibility = GONE
                    textViewNeverMind?.visibility = GONE
                    textViewImageHint?.visibility = GONE

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A non-null path is treated as a remote voice note and streamed; null plays the local
     * recording at audioSavePathInDevice. Any player that is still live is released first, and the
     * flag is reset only after the new player has been started.
     */
    private fun startPlayback(path: String?) {
        imageViewPauseRecording?.visibility = VISIBLE
        imageViewPlayRecording?.visibility = GONE
        if (!hasMediaPlayerReleased) releaseMediaPlayer()
        mediaPlayer = MediaPlayer()

        try {
            if (path != null) {
                val applicationContext = activity?.applicationContext
                // A URL source is streamed, so playback of a remote voice note is only attempted
                // with an active network. Without one, the player is released and playback is
                // abandoned.
                val isConnected = if (applicationContext != null) {
                    val connectivityManager =
                        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    connectivityManager?.activeNetworkInfo != null
                } else {
                    false
                }
                if (isConnected) {
                    mediaPlayer?.setDataSource(path)
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_LONG).show()
                    imageViewPauseRecording?.visibility = GONE
                    imageViewPlayRecording?.visibility = VISIBLE
                    releaseMediaPlayer()
                    return
                }
            } else {
                mediaPlayer?.setDataSource(audioSavePathInDevice)
            }
            mediaPlayer?.prepare()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        mediaPlayer?.setOnCompletionListener {
            imageViewPauseRecording?.visibility = GONE
            imageViewPlayRecording?.visibility = VISIBLE
        }
        mediaPlayer?.start()
        hasMediaPlayerReleased = false
    }

    /**
     * Encodes imageBitmap as lossless PNG, for which the quality value of 100 has no effect, then
     * Base64-encodes it. DEFAULT mode adds line breaks to the output. If no bitmap is held, an
     * empty byte array is encoded and still uploaded.
     */
    private fun uploadPicture() {
        imageDialog.dismiss()
        Utilities.showProgress()

        var encodedImage: String? = null
        val byteArrayOutputStream = ByteArrayOutputStream()
        imageBitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        encodedImage = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT)

        uploadDocument2(encodedImage, "picture")
    }

    /**
     * Builds a new full-screen, untitled and transparent dialog each time and points the picture
     * view fields at its views. NEW_PICTURE shows the hint and the never-mind button.
     * UPDATE_PICTURE shows the existing imageURL and the update button. Tapping the image opens
     * the camera, or asks for permission first.
     */
    private fun showPictureDialog(action: PICTURES_ACTIONS) {
        imageDialog = Dialog(activity!!)
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        imageDialog.setContentView(R.layout.dialog_order_image)
        val window = imageDialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        imageDialog.window?.attributes = layoutParams

        textViewHeader = imageDialog.findViewById(R.id.header)
        textViewUpdate = imageDialog.findViewById(R.id.update)
        textViewImageHint = imageDialog.findViewById(R.id.hint)
        textViewNeverMind = imageDialog.findViewById(R.id.cancel)
        textViewSubmit = imageDialog.findViewById(R.id.submit)
        textViewClear = imageDialog.findViewById(R.id.clear)
        imageViewBuilding = imageDialog.findViewById(R.id.image)

        if (action == PICTURES_ACTIONS.NEW_PICTURE) {
            textViewUpdate?.visibility = GONE
            textViewImageHint?.visibility = VISIBLE
            textViewNeverMind?.visibility = VISIBLE
            textViewSubmit?.visibility = GONE
        } else {
            textViewUpdate?.visibility = VISIBLE
            textViewImageHint?.visibility = GONE
            textViewNeverMind?.visibility = GONE
            textViewSubmit?.visibility = GONE
            imageViewBuilding?.setImageURI(imageURL.toUri())
        }

        textViewUpdate?.setOnClickListener(View.OnClickListener { imageDialog.dismiss() })

        imageViewBuilding?.setOnClickListener { if (hasCameraPermissions()) openCamera() else requestCameraPermissions() }

        // Puts back the placeholder image and hides every action, so only the hint stays visible
        // until a new photo arrives.
        textViewClear?.setOnClickListener {
            imageViewBuilding?.setImageResource(R.drawable.ic_building)
            textViewImageHint?.visibility = VISIBLE
            textViewClear?.visibility = GONE
            textViewNeverMind?.visibility = GONE
            textViewSubmit?.visibility = GONE
            textViewUpdate?.visibility = GONE
        }
        textViewNeverMind?.setOnClickListener { imageDialog.dismiss() }
        textViewSubmit?.setOnClickListener { uploadPicture() }
        textViewUpdate?.setOnClickListener { imageDialog.dismiss() }
        imageDialog.show()
    }

    /**
     * mActivity must already be set through setActivity, because the cast fails on null. The
     * dialog is shown before its window attributes are read and made full screen. UPDATE_RECORDING
     * starts with the play button and the re-record button instead of the record button.
     */
    private fun showVoiceNoteDialog(action: RECORDING_ACTIONS) {
        val alertDialog = Dialog(mActivity as Context)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog.setContentView(R.layout.dialog_order_voice_note)
        alertDialog.show()
        val window = alertDialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        alertDialog.window!!.attributes = layoutParams

        imageViewStartRecording = alertDialog.findViewById(R.id.imageViewStartRecording)
        imageViewPlayRecording = alertDialog.findViewById(R.id.imageViewPlayRecording)

        textViewHint = alertDialog.findViewById(R.id.textViewHint)
        textViewCancelRecording = alertDialog.findViewById(R.id.textViewCancelRecording)

        progressbarRecording = alertDialog.findViewById(R.id.progressbarRecording)
        textViewClearRecording = alertDialog.findViewById(R.id.textViewClearRecording)
        imageViewPauseRecording = alertDialog.findViewById(R.id.imageViewPauseRecording)
        textViewSubmitRecording = alertDialog.findViewById(R.id.textViewSubmitRecording)
        textViewUpdateRecording = alertDialog.findViewById(R.id.textViewUpdateRecording)

        if (action == RECORDING_ACTIONS.UPDATE_RECORDING) {
            imageViewPlayRecording?.visibility = VISIBLE
            imageViewStartRecording?.visibility = GONE
            textViewHint?.visibility = GONE
            textViewCancelRecording?.visibility = GONE
            textViewUpdateRecording?.visibility = VISIBLE
        }

        // Returning true consumes the touch so the later events of the gesture arrive here.
        // Recording lasts as long as the finger is held: DOWN starts it and UP stops it.
        imageViewStartRecording?.setOnTouchListener { _, event -> onRecordTouch(event); true }
        textViewCancelRecording?.setOnClickListener { alertDialog.dismiss() }
        imageViewPlayRecording?.setOnClickListener { playRecording(action) }
        imageViewPauseRecording?.setOnClickListener { stopPlayback() }
        textViewClearRecording?.setOnClickListener { resetAfterRecording() }
        // Dismissing the dialog releases any player that is still live, so playback stops whenever
        // the sheet closes.
        alertDialog.setOnDismissListener { if (!hasMediaPlayerReleased) releaseMediaPlayer() }
        textViewUpdateRecording?.setOnClickListener { discardAndRerecord(alertDialog) }
        textViewSubmitRecording?.setOnClickListener { uploadAudio(alertDialog) }
    }

    /**
     * Stops playback if possible, restores the record button, deletes the local recording and
     * forgets its path, so the next play or upload has no file.
     */
    private fun resetAfterRecording() {
        stopMediaPlayerIfPlaying()
        resetRecordingViews()
        deleteFileAt(audioSavePathInDevice)
        audioSavePathInDevice = null
    }

    private fun playRecording(action: RECORDING_ACTIONS) {
        if (action == RECORDING_ACTIONS.UPDATE_RECORDING) {
            startPlayback(voiceNoteURL)
        } else {
            startPlayback(null)
        }

    }

    /**
     * The player is released before the file is read, so a playing recording stops. If the path is
     * null, the file cannot be opened; both failures are swallowed and an empty byte array, of
     * length zero, is uploaded. The array is sized from File.length() and filled with a single
     * read.
     */
    private fun uploadAudio(dialog: Dialog) {
        releaseMediaPlayer()
        resetRecordingViews()
        dialog.dismiss()

        Utilities.showProgress()
        var encodedFile: String? = null
        var byteFile: ByteArray? = null
        var file: File? = null

        try {
            file = File(audioSavePathInDevice!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        byteFile = ByteArray(file?.length()?.toInt() ?: 0)

        try {
            val fileInputStream = FileInputStream(file)
            fileInputStream.read(byteFile)
            fileInputStream.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        encodedFile =
            android.util.Base64.encodeToString(byteFile, android.util.Base64.DEFAULT)
        uploadDocument2(encodedFile, "audio")

    }

    /**
     * Null or empty selects a new picture; any other value is stored and opened in update mode.
     */
    fun openPictureDialog(imageURL: String? = null) {
        if (imageURL.isNullOrEmpty())
            showPictureDialog(PICTURES_ACTIONS.NEW_PICTURE)
        else {
            this.imageURL = imageURL
            showPictureDialog(PICTURES_ACTIONS.UPDATE_PICTURE)
        }
    }

    /**
     * Null or empty selects a new recording; this is how the permission handler opens it with an
     * empty string. Any other value is stored and opened in update mode.
     */
    fun openVoiceNoteDialog(voiceNoteURL: String? = null) {
        if (voiceNoteURL.isNullOrEmpty())
            showVoiceNoteDialog(RECORDING_ACTIONS.NEW_RECORDING)
        else {
            this.voiceNoteURL = voiceNoteURL
            showVoiceNoteDialog(RECORDING_ACTIONS.UPDATE_RECORDING)
        }
    }

    /**
     * Deletes the local file, then dismisses the dialog and opens a fresh NEW_RECORDING dialog;
     * that dialog rebinds all the voice view fields.
     */
    private fun discardAndRerecord(dialog: Dialog) {
        stopMediaPlayerIfPlaying()
        deleteFileAt(audioSavePathInDevice)
        // Released and dropped, so a later dismiss does not touch this player.
        if (!hasMediaPlayerReleased) releaseMediaPlayer()
        mediaPlayer = null
        audioSavePathInDevice = null
        dialog.dismiss()
        showVoiceNoteDialog(RECORDING_ACTIONS.NEW_RECORDING)
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled; other actions fall through with no effect.
     */
    private fun onRecordTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isRecordingCompleted = false
                imageViewStartRecording?.visibility = GONE
                textViewHint?.visibility = GONE
                textViewCancelRecording?.visibility = GONE
                progressbarRecording?.progress = 0
                progressbarRecording?.visibility = VISIBLE

                // The file name gets a prefix of five letters drawn at random from these sixteen,
                // so successive recordings get separate files.
                val chardata = "ABCDEFGHIJKLMNOP"
                val rnd = Random()
                val sb = StringBuilder(5)
                for (j in 0..4)
                    sb.append(chardata[rnd.nextInt(chardata.length)])

                // Saved at the root of external storage, which is why storage write permission is
                // requested together with the microphone.
                audioSavePathInDevice = "${Environment.getExternalStorageDirectory().absolutePath}/${sb}AudioRecording.mp3"
                prepareRecorder()

                try {
                    // If prepare or start throws IOException, the error is printed, and the
                    // progress timer below still starts.
                    mediaRecorder?.prepare()
                    mediaRecorder?.start()
                } catch (ie: IOException) {
                    ie.printStackTrace()
                }

                // Advances the recording progress bar on the UI thread
                val callback = object : DialogCallback {
                    override fun onCallback() {
                        // The animated setProgress(int, Boolean) overload only exists from API 24,
                        // so older versions set the plain progress value.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            activity?.runOnUiThread {
                                // activity is re-read inside the posted block, so if the fragment
                                // has detached by the time it runs, activity is null and the
                                // update is skipped, as it is for a finishing activity.
                                if (activity?.isFinishing == false) {
                                    progressbarRecording?.setProgress(++voiceNoteProgress, true)
                                }
                            }
                        } else {
                            activity?.runOnUiThread {
                                if (activity?.isFinishing == false) {
                                    progressbarRecording?.progress = ++voiceNoteProgress
                                }
                            }
                        }
                    }
                }

                // An existing timer is reused; stopRecording and clearCountdown set it to null, so
                // the next press builds a new one bound to this fragment and callback.
                if (countDownTimer == null) {
                    countDownTimer = DialogCountdownTimer(this, callback)
                }
                countDownTimer!!.start()
            }

            MotionEvent.ACTION_UP -> {
                // Skipped when stopRecording has already run for this press.
                if (!isRecordingCompleted) stopRecording()
            }
        }
    }

    /**
     * Back to the idle state: record button and hint visible, every playback, submit and clear
     * control and the progress bar hidden.
     */
    private fun resetRecordingViews() {
        imageViewStartRecording?.visibility = VISIBLE
        textViewHint?.visibility = VISIBLE
        imageViewPlayRecording?.visibility = GONE
        textViewSubmitRecording?.visibility = GONE
        textViewClearRecording?.visibility = GONE
        imageViewPauseRecording?.visibility = GONE
        progressbarRecording?.visibility = GONE
    }

    /**
     * Stops first if playing, then releases and sets the flag. After this, isPlaying must not be
     * called on the player, which is why other callers check hasMediaPlayerReleased.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.run {
            if (isPlaying) {
                stop()
            }
            release()
            hasMediaPlayerReleased = true
        }
    }

    /**
     * Skips a released player, since isPlaying would throw on it. The player is stopped but not
     * released, so it must be rebuilt before it can play again.
     */
    private fun stopMediaPlayerIfPlaying() {
        mediaPlayer?.takeIf { !hasMediaPlayerReleased }?.run {
            if (isPlaying) stop()
        }
    }

    /**
     * The Base64 text is sent as the document path, together with its type. The host activity must
     * be a MyAppCompatActivity, because any other type fails the cast.
     * OrderVoiceAndImageDialogUploadDocumentClosure receives the type and this fragment to handle
     * the reply.
     */
    private fun uploadDocument2(encodedFile: String, type: String) {
        val documentParams = DocumentParams()
        documentParams.setDocumentPath(encodedFile)
        documentParams.setDocumentType(type)

        Api.getInstance().uploadDocument(activity as MyAppCompatActivity?, documentParams, OrderVoiceAndImageDialogUploadDocumentClosure(type, this))
    }

    /**
     * Shows play, submit and clear, then stops and releases the recorder. MediaRecorder.stop
     * throws when nothing usable was recorded, for example after a very short press; in that case
     * the views are reset and the file is deleted. The counter, the completion flag and the timer
     * are settled either way.
     */
    private fun stopRecording() {
        imageViewPlayRecording?.visibility = VISIBLE
        textViewSubmitRecording?.visibility = VISIBLE
        textViewClearRecording?.visibility = VISIBLE
        progressbarRecording?.visibility = GONE
        try {
            mediaRecorder!!.stop()
            mediaRecorder!!.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
            mediaRecorder!!.release()
            resetRecordingViews()
            deleteFileAt(audioSavePathInDevice)
            audioSavePathInDevice = null
        }
        voiceNoteProgress = 0
        isRecordingCompleted = true
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops the player without releasing it, so hasMediaPlayerReleased stays false and the next
     * startPlayback releases it. It also rebuilds the recorder for the current path through
     * prepareRecorder.
     */
    private fun stopPlayback() {
        mediaPlayer?.let {
            imageViewPauseRecording?.visibility = GONE
            imageViewPlayRecording?.visibility = VISIBLE
            it.stop()
            prepareRecorder()
        }
    }

    /**
     * Nothing happens when Utilities.getCameraIntent returns null. The result goes to the host
     * activity, which must forward it to onCameraResult.
     */
    fun openCamera() {
        val cameraIntent = Utilities.getCameraIntent(activity)
        if (cameraIntent != null) {
            activity?.startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Asked through the activity, so the result reaches this fragment's onRequestPermissionsResult
     * only if the activity passes it on. Storage comes first and camera second, which is the order
     * the handler reads from the result array.
     */
    fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(
            mActivity!!,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            CAMERA_REQUEST_CODE
        )
    }

    /**
     * Storage comes first and microphone second, matching indexes 0 and 1 in the result handler.
     */
    fun requestRecordAudioPermissions() {
        ActivityCompat.requestPermissions(
            mActivity!!,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO),
            RECORD_AUDIO_REQUEST_CODE
        )
    }

    /**
     * A value of 0 is PackageManager.PERMISSION_GRANTED. An empty result array, which comes from
     * an interrupted request, is ignored. When both are granted, the voice dialog opens as a new
     * recording or the camera starts; otherwise the denial message is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == RECORD_AUDIO_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val storageAccepted = grantResults[0] == 0
                val microphoneAccepted = grantResults[1] == 0
                if (storageAccepted && microphoneAccepted) {
                    openVoiceNoteDialog("")
                } else {
                    Utilities.showMessage(getResources().getString(R.string.runtime_permissions_denied))
                }
            }
        } else {
            if (grantResults.isNotEmpty()) {
                val storageAccepted = grantResults[0] == 0
                val cameraAccepted = grantResults[1] == 0
                if (storageAccepted && cameraAccepted) {
                    openCamera()
                } else {
                    Utilities.showMessage(getResources().getString(R.string.runtime_permissions_denied))
                }
            }
        }
    }

    /**
     * Must be called before showVoiceNoteDialog or either permission request, since those use
     * mActivity with a non-null assertion or a cast.
     */
    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
