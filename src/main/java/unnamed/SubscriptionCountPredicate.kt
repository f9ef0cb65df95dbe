/*
 * Reports whether at least one subscriber is present.
 */
package unnamed

internal suspend fun SubscriptionCountPredicate(count: Int): Boolean = count > 0
