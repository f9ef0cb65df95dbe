/*
 * Groups an ad's view, web view, signal collector and settings, and builds a ClickListenerSet from
 * a given set of click signals.
 */
package unnamed;

import android.view.View;

import java.util.Set;

public class ViewComponents {
	public final View view;
	public final AdWebView adView;
	public final SignalCollector signals;
	public final AdSettings settings;

	public ViewComponents(View selectedAdView, AdWebView adView, SignalCollector signals, AdSettings settings) {
		this.view = selectedAdView;
		this.adView = adView;
		this.signals = signals;
		this.settings = settings;
	}

	public ClickListenerSet buildAdSet(Set clickSignals) {
		// A new ClickListenerSet is built on every call, and none of the stored fields are used.
		return new ClickListenerSet(clickSignals);
	}
}
