// Stand-in for ImagePicker of com.github.dhaval2404:imagepicker 2.x, which no registry here serves.
// The picker opens the gallery (the app asks for the gallery only) with the system's content picker;
// the result is read from the extras the library's picker screen returns ("extra.file_path",
// "extra.error"). No compression or resizing is done here.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.File

open class ImagePicker {

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64

        private const val EXTRA_ERROR = "extra.error"
        private const val EXTRA_FILE_PATH = "extra.file_path"

        fun with(activity: Activity): Builder = Builder(activity)

        fun with(fragment: Fragment): Builder = Builder(fragment)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

        fun getFile(data: Intent?): File? = data?.getStringExtra(EXTRA_FILE_PATH)?.let { File(it) }
    }

    class Builder(private val activity: Activity) {
        private var fragment: Fragment? = null
        private var mimeTypes: Array<String> = emptyArray()

        constructor(fragment: Fragment) : this(fragment.requireActivity()) {
            this.fragment = fragment
        }

        fun galleryOnly(): Builder = this

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        fun start() {
            val fragment = fragment
            if (fragment != null) {
                fragment.startActivityForResult(galleryIntent(), REQUEST_CODE)
            } else {
                activity.startActivityForResult(galleryIntent(), REQUEST_CODE)
            }
        }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(galleryIntent())
        }

        private fun galleryIntent(): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            if (mimeTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            return intent
        }
    }
}
