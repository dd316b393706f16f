/*
 * A clickable text span that switches between a normal and a pressed pair of text and background
 * colours. updateDrawState reads the pressed flag from the paint's drawableState on each draw.
 * onClick is final, so subclasses handle taps only through onSpanClick.
 */
package com.gallefen.jni;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.StateSet;
import android.view.View;

/**
 * 可点击的文字片段：正常与按下时各用一组文字色和背景色
 */
public abstract class QMUITouchableSpan extends ClickableSpan {
    /**
     * The state set matched against the paint's drawableState; stateSetMatches is true when that
     * state includes state_pressed, and false otherwise, including when the state is empty.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};

    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mNormalBackgroundColor;
    private final int mPressedBackgroundColor;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor,
                             int normalBackgroundColor, int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public final void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // TextView 把自己的状态交给画笔，按下时换成按下的颜色
        boolean pressed = StateSet.stateSetMatches(PRESSED, ds.drawableState);
        ds.setColor(pressed ? mPressedTextColor : mNormalTextColor);
        ds.bgColor = pressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        // This override replaces ClickableSpan's default drawing without calling super, and that
        // default underlines links, so underlining is cleared here and only the colours mark the
        // span.
        ds.setUnderlineText(false);
    }
}
