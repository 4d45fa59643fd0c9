/*
 * TextView that applies the bold serif typeface from FontUtils and turns off the extra font
 * padding in all three constructors, so views inflated from XML and views built in code look the
 * same.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.support.FontUtils;

public class EnglishTextView extends TextView {

    public EnglishTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public EnglishTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public EnglishTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public void applyTypeface() {
        setTypeface(FontUtils.loadDroidSerifFont(getContext()), Typeface.BOLD);
        setIncludeFontPadding(false);
    }
}
