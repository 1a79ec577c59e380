/*
 * Builds a decimal number string one key press at a time. Each digit or dot button appends its own
 * label through a shared KeyClickListener, the delete button removes the last character, and the
 * confirm listener comes from the caller. All state lives in the nk_number text view, which every
 * handler reads and rewrites on each click, so that text is the only record of the value.
 */
package com.melroza.leyuapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melroza.selfcontrol.R

/**
 * A digit pad that builds its number as text in the nk_number view; getNumber returns that text
 * without parsing, so it may end in a dot, e.g. "12.".
 */
class NumberKeyborad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        setupViews()
    }

    private fun setupViews() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can reach them; the returned binding is not kept.
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_number_keyborad,
            this,
            true
        )

        // These eleven buttons each append their own label; they and the nk_delete backspace all
        // edit the same display view.
        arrayListOf<Button>(
            findViewById(R.id.nk_1),
            findViewById(R.id.nk_2),
            findViewById(R.id.nk_3),
            findViewById(R.id.nk_4),
            findViewById(R.id.nk_5),
            findViewById(R.id.nk_6),
            findViewById(R.id.nk_7),
            findViewById(R.id.nk_8),
            findViewById(R.id.nk_9),
            findViewById(R.id.nk_0),
            findViewById(R.id.nk_dot)
        ).forEach { button ->
            button.setOnClickListener(KeyClickListener(button, this))
        }

        // 删除最后一位，删空时恢复为 0
        findViewById<Button>(R.id.nk_delete).setOnClickListener(object :OnClickListener{
            override fun onClick(v: View?) {
                val number = findViewById<TextView>(R.id.nk_number).text
                // Drops one character, e.g. "12.5" becomes "12." and then "12".
                findViewById<TextView>(R.id.nk_number).text = number.subSequence(0, number.length - 1)
                if(findViewById<TextView>(R.id.nk_number).text.isEmpty()){
                    // So deleting from "7" leaves "" and then "0", which the digit keys treat as a
                    // value to replace.
                    findViewById<TextView>(R.id.nk_number).text = "0"
                }
            }

        })

    }

    /**
     * 设置确认按钮点击监听事件.
     */
    fun setConfirmClickListener(listener: OnClickListener) {
        findViewById<Button>(R.id.nk_confirm).setOnClickListener(listener)
    }

    /**
     * 获取所输入的数字.
     */
    fun getNumber(): String {
        return findViewById<TextView>(R.id.nk_number).text.toString()
    }

    /**
     * Keeps its own button, so the appended label is that button's text, not taken from the view
     * passed to onClick.
     */
    private class KeyClickListener(
        val button: Button,
        private val keyborad: NumberKeyborad
    ) : OnClickListener {
        override fun onClick(v: View?) {
            // Read fresh on every click, since other keys and delete may have changed the display.
            var number = keyborad.findViewById<TextView>(R.id.nk_number).text
            // 已有小数点时不再追加小数点
            if ((button.text == ".") && number.contains(".")) {
                return
            }

            // 当前仅为 0 时，输入数字直接替换
            if (number.length == 1 && number == "0" && "." != button.text.toString()) {
                keyborad.findViewById<TextView>(R.id.nk_number).text = button.text
            } else {
                keyborad.findViewById<TextView>(R.id.nk_number).text =
                    "${keyborad.findViewById<TextView>(R.id.nk_number).text}${button.text}"
            }
        }
    }

}
