package com.zaltevex.fawrypay.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** The SDK screens' back arrow: mirrored in a right-to-left layout, so it points back there too. */
class BackImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) scaleX = -1f
    }
}
