/*
 * Connects Android views to bound data. Static entry points forward to one shared Companion, which
 * shows an EditText error, loads an image or a PDF icon with Glide, or colors a status label. Each
 * companion method first passes its view and value through Kotlin's Intrinsics null checks, which
 * throw before any view is touched. The methods keep no state, so they can be called in any order.
 */
package app.binding.adapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorvito.apollosip.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BindingAdapters {

    /**
     * Single shared instance. The constructor taking a DefaultConstructorMarker exists only so
     * this line can reach the private no-argument constructor.
     */
    public static final BindingAdapters.Companion companion = new BindingAdapters.Companion(null);

    public static final void bindEditTextError(AppCompatEditText editText, String errorMessage, boolean isFocused, boolean cannotBeEmpty) {
        companion.showEditTextError(editText, errorMessage, isFocused, cannotBeEmpty);
    }

    public static final void loadImage(AppCompatImageView view, String url) {
        companion.loadPlaceholderImage(view, url);
    }

    public static final void bindStatusColor(AppCompatTextView textView, String status) {
        companion.setStatusTextColor(textView, status);
    }

    public static final void loadDocumentOrImage(AppCompatImageView view, String url) {
        companion.loadPdfOrImage(view, url);
    }

    public static final class Companion {

        public final void showEditTextError(AppCompatEditText editText, String errorMessage, boolean isFocused, boolean cannotBeEmpty) {
            Intrinsics.checkNotNullParameter(editText, "editText");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            // The error is set only when the message is non-empty, the field must not be empty,
            // and the field has lost focus. In every other case the view is left untouched, so
            // this method never clears an error already on the field.
            if(!Intrinsics.areEqual(errorMessage, "")) {
                if(cannotBeEmpty && !isFocused) {
                    editText.setError(errorMessage);
                }
            }
        }

        public final void loadPdfOrImage(AppCompatImageView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // The suffix test is case-sensitive (ignoreCase is false). "a.pdf" shows the bundled
            // PDF icon, while "a.PDF" or "a.pdf?x=1" is handed to Glide as an image.
            if(StringsKt.endsWith(url, ".pdf", false)) {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_pdf));
            }
            else {
                Glide.with(view.getContext()).load(url).into(view);
            }
        }

        public final void loadPlaceholderImage(AppCompatImageView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // Shows the round launcher icon until the load finishes and skips the fade animation.
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped bitmap.
            Glide.with(view.getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).dontAnimate().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(1000)})).into(view);
        }

        public final void setStatusTextColor(AppCompatTextView textView, String status) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(status, "status");
            // Dispatches on the hash, then confirms with equals, so only the exact upper-case
            // words match. Any other status, including a lower-case one or a hash collision,
            // leaves the current text color unchanged.
            int hashCode = status.hashCode();
            switch (hashCode) {
                case 35394935: {
                    if(!status.equals("PENDING")) {
                        break;
                    }
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.blueColor));
                    break;
                }
                case 174130302: {
                    if(!status.equals("REJECTED")) {
                        break;
                    }
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.redColor));
                    break;
                }
                case 1967871671: {
                    if(!status.equals("APPROVED")) {
                        break;
                    }
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.greenColor));
                    break;
                }
            }
        }

        private Companion() {
        }


        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
