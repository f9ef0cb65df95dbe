/*
 * Checks what starting App leaves behind under Robolectric. Robolectric creates the Application
 * before each test. The tests then read the state that start produced: Koin's container, the
 * enqueued background sync in WorkManager, OneSignal's context and the Crashlytics collection
 * flag. resetAppStart runs after each test so that the next test's App start builds all of this
 * again instead of finding it cached.
 */
package com.sollevel.arch

import android.content.Context
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.onesignal.OneSignal
import com.sollevel.library_work.Worker
import com.sollevel.tvradio_gr.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.KoinSetup
import unnamed.WorkScheduler

/** Clears what an App start leaves in static state, so that the next test's App starts anew. */
fun resetAppStart() {
    stopKoin()
    // AppInitializer and WorkManagerImpl each cache one instance in a private static field, tied
    // to the previous Application. Setting those fields to null through reflection makes the next
    // App start create fresh instances.
    listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance").forEach { (type, field) ->
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetAppStart()

    @Test
    fun startEnqueuesTheBackgroundSync() {
        // Robolectric instantiates the Application class named in the manifest, so this confirms
        // that App's own start ran.
        assertEquals(App::class.java, app.javaClass)
        val scheduler = GlobalContext.get().get<WorkScheduler>()
        // The scheduler must hold the same WorkManager singleton that the application context
        // returns, not a separate one.
        assertSame(WorkManager.getInstance(app), scheduler.workManager)
        // getWorkInfoById returns a future, and get blocks until WorkManager answers.
        val work = scheduler.workManager.getWorkInfoById(scheduler.workRequest.id).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // WorkManager tags every request with its worker's class name, so this ties the enqueued
        // request to Worker.
        assertTrue(work.tags.contains(Worker::class.java.name))
        assertSame(app, OneSignal.appContext)
    }

    @Test
    @Config(qualifiers = "television")
    fun tvModeSkipsPush() {
        // The television qualifier selects the resources in which tvMode is true.
        assertTrue(app.resources.getBoolean(R.bool.tvMode))
        assertNotSame(app, OneSignal.appContext)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKoinDefinitionResolves() {
        val koin = GlobalContext.get()
        KoinSetup.appModule.mappings.values.map { it.beanDefinition }.forEach {
            // Each definition is resolved by its primary type and qualifier, so any definition
            // whose dependencies cannot be built throws and fails the test.
            koin.get<Any>(it.primaryType, it.qualifier)
        }
    }

    @Test
    fun crashReportingFollowsTheDebugFlag() {
        val prefs = app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
        // The default passed is debug itself, so a missing key makes the assertion fail. For
        // example, with debug false the expected value is true, and a missing key would return
        // false. The test therefore also proves that start wrote the key.
        assertEquals(!app.resources.getBoolean(R.bool.debug), prefs.getBoolean("firebase_crashlytics_collection_enabled", app.resources.getBoolean(R.bool.debug)))
    }
}
