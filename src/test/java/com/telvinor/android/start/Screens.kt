/*
 * Draws a view and lists its text, for looking at a screen under test. show lays out a view that
 * has no size yet, prints its visible texts, then paints the view onto a white bitmap and saves it
 * as a PNG. texts walks the view tree depth-first and collects the text it finds.
 */
package com.telvinor.android.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream

/**
 * Prints what a screen shows and writes its screenshot to target/screens/<name>.png.
 */
object Screens {
    fun show(name: String, root: View) {
        // A view that was never laid out is measured at exactly 480 pixels wide and at most 800
        // high, then placed at the origin.
        if (root.width == 0 || root.height == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        println("== $name")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Filled white first, because pixels nothing paints stay transparent in ARGB_8888.
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   -> ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden or gone view drops its whole subtree, so none of those texts print.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // With labels and minValue 1, value 3 reads label index 2; without labels the number
        // prints.
        view is NumberPicker -> listOf(view.displayedValues?.getOrNull(view.value - view.minValue) ?: view.value.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
