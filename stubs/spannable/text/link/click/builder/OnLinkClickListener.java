/*
 * Stand-in for spannable.text.link.click.builder.OnLinkClickListener (a link-span helper that no
 * registry serves): told which of the span texts was clicked, with the list of span texts.
 */
package spannable.text.link.click.builder;

import java.util.List;

public interface OnLinkClickListener {
    void onLinkClick(String clickedText, List<String> spanTexts);
}
