/*
 * Checks four small library pieces under Robolectric through their public calls, each against
 * exact numbers: item inflation, a fade animator, span rounding and an enable flag.
 */
package com.chad.library.adapter.base

import android.animation.ObjectAnimator
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.r.a
import com.melroza.selfcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PiecesTest {
    @Test
    fun piecesAnswerTheirPublicCalls() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // inflate helper: the item view gets the parent's layout params but is not attached
        val item = parent.a(R.layout.item_profit_record)
        assertNull(item.parent)
        assertTrue(item.layoutParams is FrameLayout.LayoutParams)
        assertEquals(0, parent.childCount)
        // fade-in: one linear 300 ms alpha animator from the given start to 1
        val fade = com.chad.library.adapter.base.m.a(0.4f).a(item).single() as ObjectAnimator
        assertEquals("alpha", fade.propertyName)
        assertEquals(300L, fade.duration)
        fade.setCurrentFraction(0f)
        assertEquals(0.4f, fade.animatedValue as Float, 0f)
        fade.setCurrentFraction(0.5f)
        // Halfway through, the linear animator is at 0.4 + 0.5 × (1 − 0.4) = 0.7.
        assertEquals(0.7f, fade.animatedValue as Float, 1e-6f)
        // span rounding: spanCount / 3 rounded up
        val span = object : com.chad.library.adapter.base.n.a<String>() {
            // The abstract item-type hook must be given for the object to be concrete; its result
            // plays no part here.
            override fun a(data: List<String>, position: Int) = 0
        }
        // spanCount / 3 rounded up: 0→0, 1→1, 5→2, 6→2, 7→3.
        assertEquals(listOf(0, 1, 2, 2, 3), listOf(0, 1, 5, 6, 7).map { span.a(it) })
        // enable flag: on by default, follows the last call
        val module = object : com.chad.library.adapter.base.o.c.a() {}
        assertTrue(module.b())
        module.a(false)
        assertFalse(module.b())
    }
}
