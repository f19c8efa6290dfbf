// Stand-in for com.prush.typedtextview.TypedTextView: types its XML text (android:text) one character every 50 ms once attached.
package com.prush.typedtextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypedTextView extends AppCompatTextView {
    /**
     * Fixed here; in the library, typing speed can be set by an attribute or a setter.
     */
    private static final long TYPING_DELAY_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence typedText;
    private int index;
    private OnCharacterTypedListener onCharacterTypedListener;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (index >= typedText.length()) {
                return;
            }
            char character = typedText.charAt(index);
            setText(typedText.subSequence(0, index + 1));
            if (onCharacterTypedListener != null) {
                onCharacterTypedListener.onCharacterTyped(character, index);
            }
            index++;
            handler.postDelayed(this, TYPING_DELAY_MS);
        }
    };

    public interface OnCharacterTypedListener {
        void onCharacterTyped(char character, int index);
    }

    public TypedTextView(Context context) {
        this(context, null);
    }

    public TypedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text comes only from XML at construction; the library can also set it through
        // setTypedText.
        typedText = getText().toString();
        setText("");
    }

    public void setOnCharacterTypedListener(OnCharacterTypedListener onCharacterTypedListener) {
        this.onCharacterTypedListener = onCharacterTypedListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(typeNext);
        index = 0;
        setText("");
        handler.postDelayed(typeNext, TYPING_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }
}
