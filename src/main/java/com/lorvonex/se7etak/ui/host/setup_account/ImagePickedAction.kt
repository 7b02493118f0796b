/*
 * Handles the image picker's result for the setup screen. On success it stores the picked file in
 * the fragment, shows it circle-cropped in the photo view and rechecks the submit button. On a
 * picker error it shows the picker's message, and any other result code is ignored.
 */
package com.lorvonex.se7etak.ui.host.setup_account

import android.app.Activity
import android.content.Intent
import com.github.dhaval2404.imagepicker.ImagePicker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class ImagePickedAction(private val fragment: SetupAccountFragment) :
    (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val file = ImagePicker.getFile(intent)
                // A null file leaves the previous photo and the button state unchanged.
                file?.let {
                    fragment.imageFile = it
                    Glide.with(fragment)
                        .asDrawable().load(it).transform(CircleCrop()).into(
                            fragment.binding.ivUserPhoto
                        )

                    fragment.updateSubmitButton()
                }
            }
            ImagePicker.RESULT_ERROR -> {
                fragment.showError(ImagePicker.getError(intent))
            }
            else -> {}
        }
    }
}
