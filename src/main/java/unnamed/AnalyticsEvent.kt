package unnamed

/** The screens' name for an analytics event. */
typealias AnalyticsEvent = EventParams
