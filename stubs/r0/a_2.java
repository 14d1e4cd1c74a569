/*
 * Stand-in for Compose's AbstractComposeView under its minified name: an Android ViewGroup whose
 * content is the composable a(changed, composer). Layout and measuring hand on to the framework:
 * d (internalOnLayout) places the first child in the view, e (internalOnMeasure) measures it and
 * takes its size.
 */
package r0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 extends ViewGroup {
    public a_2(Context context) {
        super(context);
    }

    /** The view's content. */
    public abstract void a(int changed, G.p_2 composer);

    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        d(changed, left, top, right, bottom);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        e(widthMeasureSpec, heightMeasureSpec);
    }

    public void d(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), right - left - getPaddingRight(),
                    bottom - top - getPaddingBottom());
        }
    }

    public void e(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        child.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(),
                child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }
}
