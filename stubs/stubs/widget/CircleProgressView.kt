// Stands in for the circle progress view of dialog_circle_progress (a ring drawn up to the progress).
package stubs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var max = 100
    private var progress = 0
    private val stroke = 12 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.LTGRAY
    }
    private val arc = Paint(track).apply { color = Color.rgb(0xF5, 0xB0, 0x2E) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.density
    }
    private val bounds = RectF()

    /** Sets the maximum. */
    fun a(max: Int) {
        this.max = max
        invalidate()
    }

    /** Sets the progress. */
    fun b(progress: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height) - stroke
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawArc(bounds, 0f, 360f, false, track)
        val fraction = if (max > 0) progress.coerceIn(0, max).toFloat() / max else 0f
        canvas.drawArc(bounds, -90f, 360f * fraction, false, arc)
        canvas.drawText("${(fraction * 100).toInt()}%", width / 2f, height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
