/*
 * Provides an EditText that reports itself as not editable by default and consumes every touch
 * event without passing it to the base class. Its focus handling replaces the base class behaviour
 * entirely.
 */
package cn.zalreria.iprotect.plugin;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class CEditTextNoKBD extends EditText {
    protected CEditTextNoKBD()
    {
        super(null);
    }

    public CEditTextNoKBD(Context context)
    {
        super(context);
    }

    public CEditTextNoKBD(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onFocusChanged(boolean gainFocused, int direction, Rect previouslyFocusedRect)
    {
        if (gainFocused)
        {
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    public boolean getDefaultEditable()
    {
        // Returning false tells TextView the field is not editable by default.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // All touches are consumed here, so base TextView touch handling never runs.
        return true;
    }

    @Override
    public void setHighlightColor(int color)
    {
        super.setHighlightColor(color);
    }
}
