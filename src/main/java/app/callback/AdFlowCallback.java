/*
 * Gives every ad event an empty default hook, so a subclass overrides only the events it needs and
 * the rest do nothing.
 */
package app.callback;

/**
 * The ad flow's callback: each ad step calls onNextAction once the ad is closed, failed or timed
 * out, and the screen goes on from there. The other events are for screens that want them.
 */
public abstract class AdFlowCallback {
    public void onNextAction() {
    }

    public void onAdClicked() {
    }

    public void onAdShowing() {
    }
}
