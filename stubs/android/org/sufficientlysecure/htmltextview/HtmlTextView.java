/*
 * Stand-in for the HtmlTextView library (org.sufficientlysecure.htmltextview), which no registry
 * serves: a TextView that shows a piece of HTML as styled text, through Html.fromHtml.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void setHtml(String html) {
        setText(Html.fromHtml(html));
    }
}
