/*
 * Hosts dialog content inside a Window. During composition it draws whatever content
 * content$delegate holds. After layout it resizes the window to the measured size of its first
 * child. Measurement is capped at the screen size, and skipWindowLayout turns off both the cap and
 * the window resizing. shouldCreateComposition is the value given back when asked whether to
 * create the composition on attach to a window.
 */
package app.ui;

import G.W_2;
import G.d_2;
import G.j0_2;
import G.p_2;
import G.t0_2;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class DialogContentView extends r0.a_2 {
    public final Window window;
    public final j0_2 content$delegate;
    public boolean shouldCreateComposition;
    public boolean skipWindowLayout;

    public DialogContentView(Context context, Window window) {
        super(context);
        this.window = window;
        // The content starts as DialogDefaults.DEFAULT_CONTENT and is read again on every call to
        // a.
        this.content$delegate = d_2.J(DialogDefaults.DEFAULT_CONTENT, W_2.i);
    }

    @Override
    public void a(int i, p_2 composer) {
        composer.W(1735448596);
        // This adds bit 4 when composer.h(this) is true and bit 2 otherwise. With i = 0 and h
        // false, i2 is 2, so the check below passes and, if composer.B() is true, P() replaces
        // drawing the content.
        int i2 = i | (composer.h(this) ? 4 : 2);
        if ((i2 & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            ((J3.e_2) this.content$delegate.getValue()).g(composer, 0);
        }
        t0_2 endRestartGroup = composer.t();
        // A D.t_2 built from i, 3 and this view is stored only when t() returns a group. A null
        // return leaves nothing to store.
        if (endRestartGroup != null) {
            endRestartGroup.d = new D.t_2(i, 3, this);
        }
    }

    @Override
    public void d(boolean z, int i, int i2, int i3, int i4) {
        // The superclass layout runs first, so the child is already positioned before the window
        // size is taken from it.
        super.d(z, i, i2, i3, i4);
        // Sizes the window to the measured first child.
        if (!this.skipWindowLayout) {
            View child = getChildAt(0);
            // Without a child, the window keeps its current layout.
            if (child != null) {
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                this.window.setLayout(width, height);
            }
        }
    }

    @Override
    public void e(int i, int i2) {
        if (this.skipWindowLayout) {
            super.e(i, i2);
            return;
        }
        // Measures at most the screen size, converted from dp to pixels.
        float density = getContext().getResources().getDisplayMetrics().density;
        // Integer.MIN_VALUE is the AT_MOST mode, so the screen size is an upper bound, not an
        // exact size. For example, 360 dp at density 3.0 gives at most 1080 px.
        int width = View.MeasureSpec.makeMeasureSpec(
                Math.round(getContext().getResources().getConfiguration().screenWidthDp * density), Integer.MIN_VALUE);
        float density2 = getContext().getResources().getDisplayMetrics().density;
        int height = View.MeasureSpec.makeMeasureSpec(
                Math.round(getContext().getResources().getConfiguration().screenHeightDp * density2), Integer.MIN_VALUE);
        super.e(width, height);
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        // This returns the flag as last set; nothing in this class changes it.
        return this.shouldCreateComposition;
    }
}
