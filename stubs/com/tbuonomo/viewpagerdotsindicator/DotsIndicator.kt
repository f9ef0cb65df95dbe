// Stands in for the dots indicator library's DotsIndicator (page dots under a ViewPager2):
// draws one dot per page and marks the selected one.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pageCount = 0
    private var selected = 0

    fun setViewPager2(viewPager: ViewPager2) {
        pageCount = viewPager.adapter?.itemCount ?: 0
        selected = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selected = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (pageCount == 0) return
        val radius = height / 4f
        val step = radius * 4
        val start = (width - step * (pageCount - 1)) / 2f
        for (i in 0 until pageCount) {
            // Colours are fixed here and the attrs are ignored, unlike the library, whose
            // dotsColor and selectedDotColor attributes set them.
            paint.color = if (i == selected) Color.WHITE else Color.argb(128, 255, 255, 255)
            canvas.drawCircle(start + step * i, height / 2f, radius, paint)
        }
    }
}
