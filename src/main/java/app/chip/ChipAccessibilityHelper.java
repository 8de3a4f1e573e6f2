/*
 * Serves accessibility node lookups and actions for a chip's virtual views by delegating to a
 * ChipTouchHelper host, whose focused-id fields it both reads and writes. Node lookups build a
 * fresh node from the host's info. findFallback picks the accessibility- or keyboard-focused id,
 * and onCommand routes focus, clear and click actions per virtual view. Integer.MIN_VALUE in the
 * host's focus fields means no virtual view holds that focus.
 */
package app.chip;

import app.accessibility.NodeInfoWrapper;
import app.bridge.MultiTypeHolder;
import app.lifecycle.ViewCompatHolder;
import app.touch.ChipVirtualViewHelper;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

// Node provider that forwards node lookups and actions to the touch helper's virtual views.
public final class ChipAccessibilityHelper extends MultiTypeHolder {
    public final ChipTouchHelper host;

    public ChipAccessibilityHelper(ChipTouchHelper host) {
        super(11);
        this.host = host;
    }

    @Override
    public final NodeInfoWrapper resolveFallback(int virtualViewId) {
        // AccessibilityNodeInfo.obtain copies the host's node, so the returned wrapper does not
        // share the host's instance.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host.obtainNodeInfo(virtualViewId).info);
        return new NodeInfoWrapper(node);
    }

    @Override
    public final NodeInfoWrapper findFallback(int focus) {
        int id;
        // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value, such as input focus,
        // reads the keyboard-focused id instead.
        if (focus == 2) {
            id = host.accessibilityFocusedId;
        } else {
            id = host.keyboardFocusedId;
        }
        if (id == Integer.MIN_VALUE) return null;
        return resolveFallback(id);
    }

    @Override
    public final boolean onCommand(int virtualViewId, int action, Bundle bundle) {
        View view = host.hostView;
        // An id of -1 addresses the host view itself, so those actions skip the virtual-view
        // handling and go to View.performAccessibilityAction below.
        if (virtualViewId != -1) {
            if (action != 1) {
                if (action != 2) {
                    // 64 = accessibility focus, 128 = clear accessibility focus, 16 = click
                    if (action != 64) {
                        if (action != 128) {
                            // The host must be a ChipVirtualViewHelper here, or the cast throws;
                            // id 0 is the chip body and id 1 its close icon, and any other id
                            // reports the click as unhandled.
                            Chip chip = ((ChipVirtualViewHelper) host).chip;
                            if (action == 16) {
                                if (virtualViewId == 0) return chip.performClick();
                                if (virtualViewId == 1) {
                                    boolean handled = false;
                                    chip.playSoundEffect(0);
                                    View.OnClickListener listener = chip.onCloseIconClickListener;
                                    if (listener != null) {
                                        listener.onClick(chip);
                                        handled = true;
                                    }
                                    // Event type 1 is TYPE_VIEW_CLICKED, sent for the close icon
                                    // whether or not a listener ran, while the return value
                                    // reflects only the listener.
                                    if (chip.touchHelperEnabled) {
                                        chip.touchHelper.sendEventForVirtualView(1, 1);
                                    }
                                    return handled;
                                }
                            }
                            return false;
                        }
                        if (host.accessibilityFocusedId == virtualViewId) {
                            host.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            host.sendEventForVirtualView(virtualViewId, 65536);
                            return true;
                        }
                        return false;
                    }

                    AccessibilityManager accessibilityManager = host.accessibilityManager;
                    // Accessibility focus is only granted while touch exploration is on, and
                    // asking to focus the view that already holds it returns false.
                    if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled() || host.accessibilityFocusedId == virtualViewId) {
                        return false;
                    }
                    int prev = host.accessibilityFocusedId;
                    // The old holder is cleared and sent 65536 (focus cleared) before the new one
                    // gets 32768 (focused), so services receive the events in that order.
                    if (prev != Integer.MIN_VALUE) {
                        host.accessibilityFocusedId = Integer.MIN_VALUE;
                        view.invalidate();
                        host.sendEventForVirtualView(prev, 65536);
                    }
                    host.accessibilityFocusedId = virtualViewId;
                    view.invalidate();
                    host.sendEventForVirtualView(virtualViewId, 32768);
                    return true;
                }
                return host.clearKeyboardFocus(virtualViewId);
            }
            return host.requestKeyboardFocus(virtualViewId);
        }

        WeakHashMap viewMap = ViewCompatHolder.viewMap;
        return view.performAccessibilityAction(action, bundle);
    }
}
