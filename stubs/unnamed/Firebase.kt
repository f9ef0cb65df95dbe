/*
 * Stand-in for Firebase, which is not served here: the app (FirebaseApp), Crashlytics
 * (FirebaseCrashlytics) with its data-collection arbiter, and a task completion source
 * (TaskCompletionSource), under the names the app calls. Nothing is sent anywhere; the
 * Crashlytics collection flag is stored in its SharedPreferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

/** A Firebase app: its context (a), options (c) and name. */
class FirebaseApp private constructor(@JvmField val a: Context?, @JvmField val c: Any, val name: String) {
    /** Checks the app is usable. */
    fun a() = Unit

    /** The component of that class: Crashlytics, or null for others. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = (if (type == FirebaseCrashlytics::class.java) FirebaseCrashlytics.i() else null) as T

    companion object {
        private val apps = LinkedHashMap<String, FirebaseApp>()

        /** The first initialized app, or before any, an app holding the default options. */
        fun c(): FirebaseApp = synchronized(apps) { apps.values.firstOrNull() ?: FirebaseApp(null, "default options", "[DEFAULT]") }

        /**
         * Firebase throws IllegalStateException when no app named [DEFAULT] exists, whereas this
         * stub gives the first app initialized, or else a placeholder with no context.
         */
        fun getInstance(): FirebaseApp = c()

        /** Initializes the app of that name (a new process start replaces the old one). */
        fun g(context: Context, options: Any, name: String): FirebaseApp = synchronized(apps) {
            FirebaseApp(context.applicationContext, options, name).also {
                apps[name] = it
                Log.i("FirebaseApp", "FirebaseApp $name initialization successful")
            }
        }
    }
}

/** Crashlytics: a is its core, whose b is the data-collection arbiter. */
class FirebaseCrashlytics private constructor(@JvmField val a: Core) {
    class Core(@JvmField val b: Arbiter)

    class Arbiter(@JvmField val b: FirebaseApp) {
        @JvmField val a: SharedPreferences = b.a!!.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
        @JvmField var f = true
        @JvmField var g: Boolean? = null
        @JvmField val c = Any()
        @JvmField var d = TaskCompletionSource()
        @JvmField var e = false

        /** The collection default when nothing was set: the stored flag, else on. */
        fun a(context: Context?): Boolean = a.getBoolean("firebase_crashlytics_collection_enabled", true)

        /** Whether collection is on. */
        fun b(): Boolean = g ?: a(b.a)
    }

    companion object {
        private var instance: FirebaseCrashlytics? = null

        fun i(): FirebaseCrashlytics = synchronized(this) {
            val app = FirebaseApp.c().also { checkNotNull(it.a) { "Default FirebaseApp is not initialized" } }
            instance?.takeIf { it.a.b.b === app } ?: FirebaseCrashlytics(Core(Arbiter(app))).also { instance = it }
        }
    }
}

/** A task completion source: d sets the result once. */
class TaskCompletionSource {
    private var done = false

    /**
     * No result is stored, whereas Play services completes the task with it; here only the first
     * call answers true.
     */
    fun d(result: Any?): Boolean = synchronized(this) { !done.also { done = true } }
}
