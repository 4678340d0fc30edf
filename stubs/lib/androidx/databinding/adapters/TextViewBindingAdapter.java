// Stand-in for androidx.databinding.adapters (not served in any registry): sets a bound text.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /**
     * Leaves the view alone when the text is already the same, so the cursor doesn't move.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Spans are ignored here; the library resets a Spanned text whose spans differ.
        if (text == old || (text == null && old.length() == 0)) return;
        if (text != null && text.toString().equals(old.toString())) return;
        view.setText(text);
    }
}
