/*
 * Feeds an upstream flow into a mutable shared flow according to a SharingStarted policy. Eagerly
 * collects at once, Lazily waits for a first subscriber, and any other policy turns the subscriber
 * count into a stream of sharing commands.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

private suspend fun <T> CoroutineScope.launchSharing(
    started: SharingStarted,
    upstream: Flow<T>,
    sharedFlow: MutableSharedFlow<T>,
    initialValue: Any?
) {
    when (started) {
        SharingStarted.Eagerly -> {
            upstream.collect(sharedFlow)
        }
        SharingStarted.Lazily -> {
            val count = sharedFlow.subscriptionCount
            // Suspends until subscriptionCount first exceeds zero, then collects; later drops to
            // zero subscribers are never checked.
            count.first { SubscriptionCountPredicate(it) }
            upstream.collect(sharedFlow)
        }
        else -> {
            val count = sharedFlow.subscriptionCount
            val flow = started.command(count)
            // distinctUntilChanged drops repeated commands, and collectLatest cancels a running
            // START collection as soon as a different command arrives.
            flow.distinctUntilChanged()
                .collectLatest {
                    SharingCommandCollector(upstream, sharedFlow, initialValue, it)
                }
        }

    }
}
