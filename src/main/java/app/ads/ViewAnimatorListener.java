/*
 * Animator listener whose mode picks what it does and how its view and target are cast. Mode 0
 * prunes a view group when an animation ends, keeping one child. Mode 1 tracks running animators:
 * it adds each one to the holder's list on start and, on end, removes it from both the holder and
 * the shared animator list. Mode 2 forwards start, end and cancel to a callback. Any other mode
 * restores full alpha on the fade state and hides the view when the animation ends.
 */
package app.ads;

import app.animation.ViewAnimatorHolder;
import app.collection.AnimatorList;
import app.lifecycle.AnimationCallback;
import app.lifecycle.ViewFadeState;
import app.lifecycle.ViewUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final Object view;
    public final Object target;

    /**
     * Used for every mode except 1; the target's type must match the mode, since the callbacks
     * cast it without checks.
     */
    public ViewAnimatorListener(View view, int mode, Object listener) {
        this.mode = mode;
        this.target = listener;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 2:
                ((AnimationCallback) target).onCancel();
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i;
        switch (mode) {
            case 0:
                // Remove every child of the group except the kept view.
                ViewGroup vg = (ViewGroup) target;
                // Walking from the last index down keeps lower indices valid while removeView
                // shifts later children. Example: for [A, kept, B] it removes B, skips kept, then
                // removes A.
                for (i = vg.getChildCount() - 1; i >= 0; i--) {
                    View child = vg.getChildAt(i);
                    if (child != (View) view) {
                        vg.removeView(child);
                    }
                }
                return;
            case 1:
                ((AnimatorList) target).remove(animation);
                ((ViewAnimatorHolder) view).animators.remove(animation);
                return;
            case 2:
                ((AnimationCallback) target).onEnd();
                break;
            default:
                ((ViewFadeState) target).state.setAlpha(1.0f);
                // Alpha is reset to 1 before the hide call, so the view is not left transparent
                // for its next use.
                ViewUtils2.hide((View) view);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 1:
                ((ViewAnimatorHolder) view).animators.add(animation);
                return;
            case 2:
                ((AnimationCallback) target).onStart();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    /**
     * Sets mode 1 directly; start and end then keep the holder's animator list and the shared list
     * in step.
     */
    public ViewAnimatorListener(ViewAnimatorHolder view, AnimatorList animators) {
        mode = 1;
        this.view = view;
        this.target = animators;
    }
}
