/*
 * Handles one swiped row at a time. onSwiped records the row's position, and onChildDraw asks the
 * subclass for that row's buttons once, draws them in the space the row uncovers and stops the row
 * at the width SwipeWidthUtilsKt.intrinsicWidth gives. The list's touch listener then sends the
 * next finger-up to the button under it. After that tap the row is redrawn in place and the button
 * cache is emptied, so a later swipe builds its buttons again.
 */
package com.zaltevex.fawrypay.ui.manage_cards_module.card_list_frag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cards.SwipeWidthUtilsKt

/**
 * Swiping a row of the list to the left uncovers the buttons the subclass gives for that row,
 * drawn under it; a tap on an uncovered button calls its listener.
 */
abstract class SwipeHelper(private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * -1 means no row is swiped; the touch listener acts only while this is 0 or more.
     */
    private var swipedPosition = -1
    /**
     * Buttons by adapter position, made on the first draw of that row and dropped after any tap on
     * a swiped row.
     */
    private val buttons = mutableMapOf<Int, List<UnderlayButton>>()

    init {
        // Returns false on every event, so the RecyclerView still scrolls and handles the touch;
        // setting another touch listener on the list would replace this one.
        recyclerView.setOnTouchListener { _, event ->
            if (swipedPosition >= 0 && event.action == MotionEvent.ACTION_UP) {
                // Hit testing uses the rectangles of the last draw; a tap outside every button
                // calls nothing but still closes the row below.
                buttons[swipedPosition]?.firstOrNull { it.contains(event.x, event.y) }?.listener?.onClick()
                // notifyItemChanged makes the row rebind and draw at rest, which hides its buttons
                // again.
                recyclerView.adapter?.notifyItemChanged(swipedPosition)
                buttons.clear()
                swipedPosition = -1
            }
            false
        }
    }

    abstract fun instantiateUnderlayButton(position: Int): List<UnderlayButton>

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The row is not removed here; its position only arms the touch listener.
        swipedPosition = viewHolder.adapterPosition
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        // Only leftward drags of a row still in the adapter get buttons; rightward drags and rows
        // without a position draw as usual.
        if (position >= 0 && dX < 0) {
            val rowButtons = buttons.getOrPut(position) { instantiateUnderlayButton(position) }
            val width = SwipeWidthUtilsKt.intrinsicWidth(rowButtons)
            val item = viewHolder.itemView
            // Buttons are laid left to right, starting at the row's right edge minus the total
            // width. For example, a right edge of 1080 and two buttons 150 wide with a total of
            // 300 give 780 to 930 and 930 to 1080.
            var left = item.right - width
            for (button in rowButtons) {
                val right = left + button.intrinsicWidth
                button.draw(c, RectF(left, item.top.toFloat(), right, item.bottom.toFloat()))
                left = right
            }
            // Clamping dX to -width keeps the row from sliding past its buttons: a drag of -500
            // with a width of 300 draws at -300.
            super.onChildDraw(c, recyclerView, viewHolder, maxOf(dX, -width), dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick()
    }

    /** One button under a row: its title on a background of the given colour. */
    class UnderlayButton(
        context: Context,
        private val title: String,
        textSize: Float,
        colorRes: Int,
        val listener: UnderlayButtonClickListener
    ) {
        private val background = ContextCompat.getColor(context, colorRes)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // textSize is taken in sp and scaled to pixels by scaledDensity, so it follows the
            // user's font scale.
            this.textSize = textSize * context.resources.displayMetrics.scaledDensity
            textAlign = Paint.Align.CENTER
        }
        /**
         * Null until the first draw, so contains is false for a button never shown.
         */
        private var bounds: RectF? = null

        /** The title's width with a margin each side. */
        val intrinsicWidth: Float
            get() = paint.measureText(title) + 2 * paint.textSize

        fun contains(x: Float, y: Float) = bounds?.contains(x, y) == true

        fun draw(canvas: Canvas, rect: RectF) {
            // Kept for contains; the rectangle moves on each frame of the swipe.
            bounds = rect
            // One Paint serves both the background and the text, so its colour is set before each
            // use.
            paint.color = background
            canvas.drawRect(rect, paint)
            paint.color = android.graphics.Color.WHITE
            // ascent is negative, so subtracting half of descent plus ascent shifts the baseline
            // until the glyphs sit centred vertically in the rect.
            canvas.drawText(title, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
