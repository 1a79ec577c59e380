// Stands in for the rich-text view of activity_rich_text (shows HTML content as styled text).
package stubs.widget

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView

class RichTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setContent(html: String) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
