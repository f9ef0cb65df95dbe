/*
 * JUnitCore runs one Robolectric test class, PhoneSession or TvSession, whose single test builds a
 * Session for the right launcher category. Session sets up what the manifest implies (content
 * providers, bound services, an online network), launches the launcher activity, then loops. step
 * interprets one command line, and screen drains the main looper, attaches started services and
 * prints new intents, notifications, visible views, toasts and logs. The counters logsShown,
 * toastsShown and notificationsShown keep screen from printing the same item twice.
 */
package com.sollevel.host

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command's host (`./start phone|tv [steps]`): Robolectric creates the application
 * class from the manifest, then the manifest's launcher activity is started and the user's steps
 * are played, one per line, printing after each what a user would see. It holds no app logic.
 */
object Start {
    /**
     * Makes main a static method of the object, so the JVM can use it as an entry point.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        val tv = args.firstOrNull() == "tv"
        // A system property carries the steps path because JUnitCore creates the test class itself
        // and passes it no arguments; "-" means standard input.
        System.setProperty("start.steps", args.getOrElse(1) { "-" })
        // Any first argument other than tv, including none, runs the phone session.
        val result = JUnitCore().run(if (tv) TvSession::class.java else PhoneSession::class.java)
        result.failures.forEach { println("host: ${it.exception}"); it.exception.printStackTrace(System.out) }
        // Exit code 1 only when the JUnit run failed; a step that throws an Exception is caught
        // inside Session and does not count.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSession {
    @Test
    fun run() = Session(Intent.CATEGORY_LAUNCHER).run()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "television")
class TvSession {
    @Test
    fun run() {
        // A television declares the leanback feature.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        Session(Intent.CATEGORY_LEANBACK_LAUNCHER).run()
    }
}

class Session(private val launcher: String) {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null when the manifest has no activity for the launcher category; steps that need an
     * activity then do nothing or throw.
     */
    private var controller: org.robolectric.android.controller.ActivityController<out Activity>? = null
    // The controller's current activity: a recreated activity (language, night mode) replaces it.
    private val activity: Activity? get() = controller?.get()
    /**
     * How many logs, toasts and notifications screen has already printed.
     */
    private var logsShown = 0
    private var toastsShown = 0
    private var notificationsShown = 0

    fun run() {
        println("app: ${app.javaClass.name}")
        // The manifest's content providers, which Android starts with the process.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        // Each provider is created and registered under its authority, so resolver calls from the
        // app reach it.
        for (info in providers) Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider::class.java), info.authority)
        // A bind to the manifest's service is answered with the binder its onBind gives.
        val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
        for (info in services) {
            val type = Class.forName(info.name).asSubclass(Service::class.java)
            // The binder from onBind with a blank Intent answers binds until startedServices
            // registers another.
            val binder = Robolectric.buildService(type).create().get().onBind(Intent())
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), binder)
        }
        // The device is online: its active network reaches the internet.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the current active network, so a lookup of that
        // network's capabilities sees internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(launcher).setPackage(app.packageName)
        // If several activities declare the category, the first one returned is used.
        val found = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (found == null) {
            println("no activity with $launcher in the manifest")
        } else {
            val type = Class.forName(found.activityInfo.name)
            // setClassName makes the launch intent explicit for that activity, and setup takes it
            // to resumed.
            controller = Robolectric.buildActivity(type.asSubclass(Activity::class.java), launch.setClassName(app, type.name)).setup()
        }
        screen()
        val path = System.getProperty("start.steps", "-")
        // readLine returns null at the end of input, which ends the sequence and the session.
        val lines = if (path == "-") generateSequence(::readLine) else File(path).readLines().asSequence()
        // Lines are trimmed, then blank lines and lines starting with # are skipped.
        for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            try {
                // An Exception fails only this step; the screen that follows still prints what the
                // step left.
                step(line)
            } catch (e: Exception) {
                println("step failed: $e")
            }
            screen()
        }
    }

    private fun step(line: String) {
        val verb = line.substringBefore(' ')
        // With "" as the missing value, "back" gives an empty rest, and "type query hello world"
        // gives the verb type and the rest "query hello world".
        val rest = line.substringAfter(' ', "")
        // tap climbs from the view found to its first clickable ancestor. longpress climbs to the
        // first long-clickable ancestor, or uses the view itself. type splits once, so the id has
        // no spaces while the text may.
        when (verb) {
            "tap" -> clickable(find(rest)).performClick()
            "longpress" -> find(rest).let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isLongClickable } ?: v }.performLongClick()
            "type" -> (find(rest.substringBefore(' ')) as EditText).setText(rest.substringAfter(' ', ""))
            // A showing dialog gets the back press first, as on a device.
            "back" -> ShadowDialog.getShownDialogs().lastOrNull(Dialog::isShowing)?.onBackPressed()
                ?: (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                ?: activity?.onBackPressed()
            "pick" -> pick(rest)
            // Main-looper time passes in 50 ms slices, with a little real time for background threads.
            "wait" -> repeat((rest.toLong() / 50).coerceAtLeast(1).toInt()) {
                // For example, wait 1000 runs 20 slices of 50 ms; any value under 100 still runs
                // one slice, and text that is not a number throws.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(5)
            }
            "print" -> Unit
            "rotate" -> {
                // Switches to the other orientation qualifier, then recreates the activity under
                // the new configuration.
                val land = app.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                RuntimeEnvironment.setQualifiers(if (land) "+port" else "+land")
                controller?.recreate()
            }
            // Home, then back to the app: the activity stops and starts again.
            "home" -> controller?.pause()?.stop()?.restart()?.resume()
            "png" -> png(rest)
            "work" -> work()
            "sql" -> sql(rest)
            "navigate" -> navigate(rest)
            else -> println("steps: tap <id|text>, longpress <id|text>, type <id> <text>, back, pick <text>, wait <ms>, print, rotate, home, png <path>, work, sql <query>, navigate <destination> [name=int]")
        }
    }

    /** Opens a destination of the navigation graph by its id name, with integer arguments name=value. */
    private fun navigate(rest: String) {
        // For example, "navigate fragmentTvPlayer channelId=4" names the destination
        // fragmentTvPlayer and puts Int 4 under channelId.
        val parts = rest.split(' ').filter { it.isNotEmpty() }
        // A value that is not an integer throws NumberFormatException and fails the step.
        val args = android.os.Bundle().apply { parts.drop(1).forEach { putInt(it.substringBefore('='), it.substringAfter('=').toInt()) } }
        // Ids are resolved by name at run time; getIdentifier returns 0 for a name that does not
        // exist.
        val host = app.resources.getIdentifier("nav_host_fragment", "id", app.packageName)
        androidx.navigation.Navigation.findNavController(activity!!, host).navigate(app.resources.getIdentifier(parts[0], "id", app.packageName), args)
    }

    /**
     * The activity's window comes first, then the dialogs that are showing; callers reverse the
     * list to search the topmost root first.
     */
    private fun roots(): List<View> =
        listOfNotNull(activity?.window?.decorView) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNull { it.window?.decorView }

    /**
     * Depth-first, parent before children, produced lazily, so a search stops at the first match.
     */
    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /**
     * An id whose top byte is 0 is not a resource id (View.generateViewId gives such ids), so it
     * has no entry name to look up.
     */
    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /**
     * A TextView with empty text reports its hint in parentheses, for example "(Search)"; a
     * WebView falls back to its url.
     */
    private fun text(v: View): String? = when (v) {
        is TextView -> v.text?.toString()?.takeIf { it.isNotEmpty() } ?: v.hint?.toString()?.let { "($it)" }
        is android.webkit.WebView -> v.contentDescription?.toString() ?: v.url
        else -> v.contentDescription?.toString()
    }

    /**
     * Two passes: first an exact id name or text in any shown view, topmost root first; only if
     * nothing matches, a case-insensitive substring of the text. So "ok" finds a button labelled
     * "OK" only in the second pass.
     */
    private fun find(key: String): View =
        roots().reversed().asSequence().flatMap { all(it) }.filter { it.isShown }
            .firstOrNull { idName(it) == key || text(it) == key }
            ?: roots().reversed().asSequence().flatMap { all(it) }.filter { it.isShown }
                .firstOrNull { text(it)?.contains(key, ignoreCase = true) == true }
            ?: error("no view shown with id or text '$key'")

    /**
     * Falls back to the view itself when no ancestor is clickable.
     */
    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    /**
     * Tries in order: a list item of the showing dialog, then any view that find locates, then the
     * list in a popup window, and last the items of the latest PopupMenu by title.
     */
    private fun pick(label: String) {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            // Covers the list of both the platform AlertDialog and the AppCompat one.
            val list = (dialog as? AlertDialog)?.listView ?: (dialog as? androidx.appcompat.app.AlertDialog)?.listView
            if (list != null) {
                for (i in 0 until list.adapter.count) {
                    // getView builds a fresh row so its texts can be compared, and the same row is
                    // passed on to performItemClick.
                    val item = list.adapter.getView(i, null, list)
                    if (list.adapter.getItem(i).toString() == label || all(item).any { text(it) == label }) {
                        list.performItemClick(item, i, list.adapter.getItemId(i))
                        return
                    }
                }
            }
            // No list item matched, so buttons and other views are searched by id or text across
            // all roots.
            clickable(find(label)).performClick()
            return
        }
        // An AppCompat popup menu: its list shows in a window of its own.
        val global = android.view.WindowManagerGlobal.getInstance()
        // Window roots that are not among roots() belong to popup windows; the last ListView shown
        // among them is used.
        val popupList = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it !in roots() }
            .flatMap { all(it).toList() }.filterIsInstance<android.widget.ListView>().lastOrNull { it.isShown }
        // Used only while no PopupMenu is recorded; otherwise the menu search below handles the
        // label.
        if (popupList != null && ShadowPopupMenu.getLatestPopupMenu() == null) {
            for (i in 0 until popupList.adapter.count) {
                if (popupList.adapter.getItem(i).toString() == label) {
                    popupList.performItemClick(popupList.adapter.getView(i, null, popupList), i, popupList.adapter.getItemId(i))
                    return
                }
            }
        }
        val popup = ShadowPopupMenu.getLatestPopupMenu() ?: error("no dialog or menu shown")
        val menu = popup.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.title.toString() == label) {
                // The listener is called directly with the matching item, then the popup is
                // dismissed.
                shadowOf(popup).onMenuItemClickListener?.onMenuItemClick(item)
                popup.dismiss()
                return
            }
        }
        error("no item '$label'")
    }

    /** Runs each enqueued work's worker once now, as WorkManager does when its constraints are met. */
    private fun work() {
        val workManager = WorkManager.getInstance(app)
        // Worker classes are recovered from the tags of enqueued work; tags that are not
        // ListenableWorker class names are dropped by runCatching.
        val workers = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
            .flatMap { it.tags }.distinct()
            .mapNotNull { tag -> runCatching { Class.forName(tag).asSubclass(ListenableWorker::class.java) }.getOrNull() }
        if (workers.isEmpty()) println("no work enqueued")
        for (worker in workers) {
            // A new one-time request of the same worker class is enqueued, so the existing
            // enqueued requests stay as they were.
            val request = OneTimeWorkRequest.Builder(worker).build()
            workManager.enqueue(request)
            var state = WorkInfo.State.ENQUEUED
            // Up to 600 polls 50 ms apart, about 30 s, after which the last state seen is printed.
            for (i in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idle()
                state = workManager.getWorkInfoById(request.id).get().state
                if (state.isFinished) break
                Thread.sleep(50)
            }
            println("work ${worker.name}: $state")
        }
    }

    /** Runs a query on each of the app's databases and prints the rows. */
    private fun sql(query: String) {
        // Names containing '-' are skipped, which leaves out SQLite's companion files such as
        // -journal, -wal and -shm.
        for (name in app.databaseList().filter { '-' !in it }) {
            // Opened read-only, so a query cannot change the app's data.
            SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery(query, null).use { c ->
                    while (c.moveToNext()) println("$name: " + (0 until c.columnCount).joinToString(" | ") { c.getString(it) ?: "null" })
                }
            }
        }
    }

    /**
     * Intents nested in extras are described recursively, and arrays are printed as lists.
     */
    private fun describe(intent: Intent): String = "$intent" + (intent.dataString?.let { " data=$it" } ?: "") + (intent.extras?.let { e ->
        e.keySet().joinToString(prefix = " ") { k -> "$k=" + e.get(k).let { v -> (v as? Intent)?.let(::describe) ?: (v as? Array<*>)?.toList() ?: v } }
    } ?: "")
    /**
     * A service started by the app is created with its start intent and bound with it, as the
     * system does; its binder goes to the app's bound connections and answers later binds.
     */
    private val running = mutableMapOf<ComponentName, android.os.IBinder?>()

    private fun startedServices() {
        // Stopped services are forgotten first, so a later start creates a new instance instead of
        // reusing the old binder.
        generateSequence { shadowOf(app).nextStoppedService }.forEach { running.remove(it.component) }
        // One start can be recorded more than once; the latest start intent is the one used.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        // For example, three starts recorded in one round lead to a single create or bind, using
        // the last intent.
        for (intent in started.takeLast(1)) {
            // A start whose class cannot be loaded is skipped.
            val type = runCatching { Class.forName(intent.component!!.className).asSubclass(Service::class.java) }.getOrNull() ?: continue
            val name = ComponentName(app, type)
            // A plain bind reaches the service that still runs, as on Android.
            val binder = running[name]?.takeIf { intent.extras == null }
                ?: Robolectric.buildService(type, intent).create().get().onBind(intent)
            // Only starts that carry extras are remembered as running; a start without extras
            // reuses a running binder and is not stored.
            if (intent.extras != null) running[name] = binder
            shadowOf(app).setComponentNameAndServiceForBindService(name, binder)
            // Every connection the app has bound is sent onServiceConnected again with the new
            // binder.
            for (connection in shadowOf(app).boundServiceConnections) connection.onServiceConnected(name, binder)
            println("service: ${type.simpleName} started")
        }
    }

    private fun png(path: String) {
        val root = roots().lastOrNull() ?: error("nothing shown")
        // Zero sizes become 1 pixel, because createBitmap rejects a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Only the topmost root is drawn, which is the last dialog shown or else the activity.
        root.draw(android.graphics.Canvas(bitmap))
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $path (${bitmap.width}x${bitmap.height})")
    }

    private fun screen() {
        // Lets what the step started on background threads (storage writes) post back first.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            startedServices()
            Thread.sleep(5)
        }
        // Activities the step started: other apps' and system screens' intents.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("intent: ${describe(it)}") }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        for (n in notifications.drop(notificationsShown)) {
            println("notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${n.extras.getCharSequence(Notification.EXTRA_TEXT)} [${n.actions.orEmpty().joinToString { it.title }}]")
        }
        notificationsShown = notifications.size
        for (root in roots()) {
            // The activity's decor view is labelled with the activity class, and every other root
            // is printed as a dialog.
            println(if (root === activity?.window?.decorView) "screen: ${activity?.javaClass?.simpleName}" else "dialog:")
            val loc = IntArray(2)
            // Lists shown views that have text, or an id from outside the android package.
            all(root).filter { it.isShown && (text(it) != null || (idName(it) != null && it.resources.getResourcePackageName(it.id) != "android")) }
                .map { v -> v.getLocationOnScreen(loc); Triple(loc[1], loc[0], v) }
                .sortedWith(compareBy({ it.first }, { it.second }))
                .forEach { (_, _, v) ->
                    val states = listOfNotNull(
                        (v as? Checkable)?.isChecked?.let { if (it) "checked" else "unchecked" },
                        if (!v.isEnabled) "disabled" else null,
                        if (v.isSelected) "selected" else null,
                    )
                    println("  ${idName(v)?.let { "#$it " } ?: ""}${v.javaClass.simpleName}" +
                        (text(v)?.let { " \"${it.replace('\n', ' ')}\"" } ?: "") +
                        (if (states.isEmpty()) "" else " (${states.joinToString()})"))
                }
        }
        val toasts = ShadowToast.shownToastCount()
        // Prints only the latest toast, even if several were shown since the last screen.
        if (toasts > toastsShown) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        toastsShown = toasts
        val logs = ShadowLog.getLogs()
        // Log priorities start at VERBOSE = 2, so subtracting 2 indexes the letter string from its
        // first character; only INFO and higher are printed.
        for (item in logs.drop(logsShown)) if (item.type >= Log.INFO) println("log ${"VDIWEA"[item.type - 2]}/${item.tag}: ${item.msg}")
        logsShown = logs.size
    }
}
