/*
 * Binds the article screen's back view, title and rich-text view, the last a RichTextView from
 * stubs.widget, each found once by id at construction.
 */
package com.melroza.leyuapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.melroza.selfcontrol.R;
import stubs.widget.RichTextView;

/** Binding of layout/activity_rich_text.xml: the views the code reads, found by id. */
public abstract class ActivityRichTextBinding extends ViewDataBinding {
    public final TextView ivBack;
    public final TextView tvArticleTitle;
    public final RichTextView richTextView;

    protected ActivityRichTextBinding(Object component, View root) {
        // The generic findViewById casts on assignment, so rich_text_view must be a RichTextView
        // in the layout.
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        tvArticleTitle = root.findViewById(R.id.tv_article_title);
        richTextView = root.findViewById(R.id.rich_text_view);
    }
}
