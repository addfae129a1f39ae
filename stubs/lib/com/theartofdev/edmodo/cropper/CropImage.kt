// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
// registry here serves: only the members the app calls. Its activity really crops the picked
// image (the centre square when the aspect ratio is fixed), writes it to a file and returns a
// file:// uri; a missing source returns RESULT_CANCELED.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    internal const val EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val EXTRA_FIX_ASPECT_RATIO = "CROP_IMAGE_EXTRA_FIX_ASPECT_RATIO"
    internal const val EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    @JvmStatic
    fun activity(uri: Uri?) = ActivityBuilder(uri)

    /**
     * When data is null, this stub gives an ActivityResult holding Uri.EMPTY, whereas the library
     * returns null.
     */
    @JvmStatic
    fun getActivityResult(data: Intent?) =
        ActivityResult(data?.getParcelableExtra<Uri>(EXTRA_RESULT) ?: Uri.EMPTY)

    class ActivityResult(val uri: Uri)

    class ActivityBuilder(private val source: Uri?) {
        private var fixAspectRatio = false

        fun setFixAspectRatio(fixAspectRatio: Boolean): ActivityBuilder {
            this.fixAspectRatio = fixAspectRatio
            return this
        }

        fun start(activity: Activity) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio)
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }
}

class CropImageActivity : Activity() {
    /**
     * Crops at once with no crop screen, whereas the library lets the user move and size the crop
     * window first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        val bitmap = source?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
        } else {
            val cropped = if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                val side = minOf(bitmap.width, bitmap.height)
                Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            } else bitmap
            val file = File(cacheDir, "cropped-" + System.currentTimeMillis() + ".jpg")
            file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)))
        }
        finish()
    }
}
