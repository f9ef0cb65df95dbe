/*
 * Context extension helpers that launch other apps or read package data: a titled web dialog,
 * version lookups, a feedback email, store and URL opening, text sharing and hiding the soft
 * keyboard. Each launcher builds an Intent, calls startActivity and reports the outcome as a
 * Boolean, so a thrown exception becomes false. The short functions at the end add no logic and
 * only forward to these launchers under other names.
 */
@file:JvmName("AndroidUtils")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

import com.sollevel.tvradio_gr.R

/**
 * Builds the title view and the web view in code and passes both to createAlertDialogWithDefaults;
 * the page starts loading before that helper is called.
 */
fun Context.showTitledWebPage(title: String, url: String) {
    val webView = WebView(this)
    val titleTextView = TextView(this).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(getColorRes(R.color.color_primary))
        setTextColor(getColorRes(R.color.color_on_primary))
        dpToPx(8).let { dp -> setPadding(dp, dp, dp, dp) }
        gravity = Gravity.CENTER
        text = title
    }
    webView.apply {
        settings.javaScriptEnabled = true
        loadUrl(url)
    }
    createAlertDialogWithDefaults(customTitle = titleTextView, customView = webView)
}

@Suppress("DEPRECATION")
val Context.versionCode get() = try {
    when {
        // On P and later the long code is narrowed with toInt, which keeps only its lower 32 bits;
        // if the package lookup fails, the catch returns 0.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        else -> packageManager.getPackageInfo(packageName, 0).versionCode
    }
} catch (e: PackageManager.NameNotFoundException) {
    logMessage(e.message)
    0
}

fun Context.getVersionName(addVersionCode: Boolean): String = try {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // With versionName 1.2, code 42 and addVersionCode true, this gives "1.2 ( 42 )"; versionCode
    // does its own separate package lookup.
    if (addVersionCode) "${packageInfo.versionName} ( $versionCode )" else packageInfo.versionName
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    "-"
}

fun Context.sendFeedbackEmail(@StringRes subject: Int, message: String = "", @StringRes messageRes: Int = 0): Boolean {
    val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_developer)))
        putExtra(Intent.EXTRA_SUBJECT, getString(subject))
        putExtra(Intent.EXTRA_TEXT, if (messageRes > 0) getString(messageRes) else message)
        // The mailto selector limits the apps that can resolve the intent to mail handlers, while
        // the ACTION_SEND intent still carries the recipient, subject and text.
        selector = selectorIntent
    }
    return try {
        startActivity(Intent.createChooser(emailIntent, "Send E-Mail..."))
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Because || short-circuits, the web store URL is tried only when opening the market scheme
 * throws, for example when no store app is installed.
 */
fun Context.openStorePage(): Boolean = openUrl("market://details?id=$packageName")
        || openUrl(getPlayStoreUrl())

/**
 * A urlRes above 0 takes precedence over urlString; true only means startActivity returned without
 * throwing.
 */
fun Context.openUrl(urlString: String = "", @StringRes urlRes: Int = 0) = try {
    Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(if (urlRes > 0) getString(urlRes) else urlString)
        startActivity(this)
    }
    true
} catch (e: Exception) {
    false
}

fun Context.getPlayStoreUrl(): String =
    "http://play.google.com/store/apps/details?id=$packageName"

fun Context.shareText(text: String, subject: String): Boolean  {
    val i = Intent(Intent.ACTION_SEND)
    i.type = "text/plain"
    i.putExtra(Intent.EXTRA_SUBJECT, subject)
    i.putExtra(Intent.EXTRA_TEXT, text)
    return try {
        startActivity(Intent.createChooser(i, null))
        true
    } catch (_: ActivityNotFoundException) {
        false
    }
}

fun Context.openLink(@StringRes link: Int) = openUrl(urlRes = link)

fun Context.openGooglePlay() = openStorePage()

fun Context.sendEmail(@StringRes title: Int, @StringRes text: Int) = sendFeedbackEmail(title, messageRes = text)

fun Context.sendText(text: String, subject: String) = shareText(text, subject)

fun openUrl(context: Context, url: String) = context.openUrl(url)

fun Context.getAppInfoText(addVersionCode: Boolean) = getVersionName(addVersionCode)
