/*
 * Stand-in for spannable.text.link.click.builder.ClickableLinkBuilder (a link-span helper that no
 * registry serves): puts the text in the TextView with a clickable span, in the link colour and
 * typeface, over each place a span text occurs; a click reports the span text.
 */
package spannable.text.link.click.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ClickableLinkBuilder {
    private final TextView textView;
    private final String text;
    private List<String> spanTexts = new ArrayList<>();
    private boolean linksEnabled;
    private int linkColor;
    private Typeface typeface;
    private OnLinkClickListener listener;

    public ClickableLinkBuilder(Context context, TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    public void setSpanTexts(List<String> spanTexts) {
        this.spanTexts = spanTexts;
    }

    public void setLinksEnabled(boolean linksEnabled) {
        this.linksEnabled = linksEnabled;
    }

    public void setLinkColor(int linkColor) {
        this.linkColor = linkColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    public void build() {
        SpannableString spannable = new SpannableString(text);
        for (String spanText : spanTexts) {
            for (int start = text.indexOf(spanText); start >= 0 && !spanText.isEmpty();
                 start = text.indexOf(spanText, start + spanText.length())) {
                spannable.setSpan(new LinkSpan(spanText), start, start + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        if (linksEnabled) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private final class LinkSpan extends ClickableSpan {
        private final String spanText;

        LinkSpan(String spanText) {
            this.spanText = spanText;
        }

        @Override
        public void onClick(View widget) {
            if (linksEnabled && listener != null) {
                listener.onLinkClick(spanText, spanTexts);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setColor(linkColor);
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
        }
    }
}
