/*
 * Builds styled text by appending segments to one SpannableStringBuilder and coloring the latest
 * segment, which is tracked by its start offset; create hands back that same builder.
 */
package com.meltetec.shoplnk.app.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextUtils {

    private TextUtils() {
    }

    /**
     * Starts a text built from segments; each setting applies to the segment added last.
     */
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Start of the segment added last; it stays 0 until append is called, so the constructor's
         * text counts as the first segment.
         */
        private int mSegmentStart;

        private Builder(CharSequence text) {
            mBuilder.append(text);
        }

        public Builder setForegroundColor(int color) {
            // Example: "Hi" then append(" you") moves the start to 2, so the color covers 2 to 6.
            mBuilder.setSpan(new ForegroundColorSpan(color), mSegmentStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder append(CharSequence text) {
            mSegmentStart = mBuilder.length();
            mBuilder.append(text);
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
