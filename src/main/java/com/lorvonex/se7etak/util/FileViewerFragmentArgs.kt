package com.lorvonex.se7etak.util

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * FileViewerFragment's argument: the file's url (deep link android-app://com.lorvonex.fileViewer/{url}).
 */
data class FileViewerFragmentArgs(val url: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FileViewerFragmentArgs = FileViewerFragmentArgs(bundle.getString("url"))
    }
}
