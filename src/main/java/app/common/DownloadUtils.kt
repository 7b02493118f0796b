/*
 * Queues each URL with the system DownloadManager. Each file goes into the app's external
 * Downloads directory, is titled by the last path segment of its URL, and shows a notification
 * while it runs and after it finishes.
 */
package app.common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.lorvonex.se7etak.R

fun enqueueDownloads(downloadUrls:List<String>){
    val context = LocalizationManager.instance
        .getAppContextProvider().context as Context

    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    downloadUrls?.forEach { url->
        val filename = url.split("/").last()
        val downloadRequest = DownloadManager.Request(Uri.parse(url))
        downloadRequest
            .setTitle(filename)
            .setDescription(context.resources.getString(R.string.file_is_being_downloaded))
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,filename)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        dm.enqueue(downloadRequest)
    }

}
