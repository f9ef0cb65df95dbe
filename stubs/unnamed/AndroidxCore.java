/*
 * Stand-in for androidx-core's accessibility node wrapper as the library files use it: the node
 * it wraps.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

final class AccessibilityHost {
    final AccessibilityNodeInfo nodeInfo;

    AccessibilityHost(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
