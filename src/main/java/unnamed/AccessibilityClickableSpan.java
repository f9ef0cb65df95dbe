package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

  public final int virtualViewId;
  public final AccessibilityHost host;
  public final int actionId;

  /** Creates an accessibility clickable span with the virtual descendant id to dispatch the click event
   * onto and the action id to perform.
   */
  public AccessibilityClickableSpan(int virtualViewId, AccessibilityHost host, int actionId) {
    this.virtualViewId = virtualViewId;
    this.host = host;
    this.actionId = actionId;
  }

  @Override
  public final void onClick(View view) {
    // The click is sent as an accessibility action on the host's node. The span's virtual view id
    // goes in the arguments under a fixed key.
    Bundle arguments = new Bundle();
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", virtualViewId);
    host.nodeInfo.performAction(actionId, arguments);
  }
}
