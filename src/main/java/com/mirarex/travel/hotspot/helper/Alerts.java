package com.mirarex.travel.hotspot.helper;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mirarex.travel.hotspot.R;

import java.util.regex.Pattern;

/**
 * Snackbar messages in three kinds: alert (a failure), warning (input to correct) and info.
 */
public class Alerts {

    // An opening or closing tag such as <p>, </li> or <br/>
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");

    public Alerts() {
    }

    public void showAlert(View view, String message) {
        show(view, message, R.color.red, R.color.white);
    }

    public void showWarning(View view, String message) {
        show(view, message, R.color.yellow, R.color.black);
    }

    public void showInfo(View view, String message) {
        show(view, message, R.color.blue, R.color.white);
    }

    /**
     * True when the text holds at least one HTML tag.
     */
    public boolean isHtml(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }

    private void show(View view, String message, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
        TextView textView = snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
        textView.setMaxLines(5);
        snackbar.show();
    }
}
