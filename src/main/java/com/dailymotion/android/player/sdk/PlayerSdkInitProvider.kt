/*
 * Starts the Player SDK's setup from a content provider's onCreate. The context goes into a shared
 * companion field and is handed to one shared initializer on a coroutine in the IO dispatcher, so
 * onCreate returns without waiting for setup to finish. Every data operation throws, so the
 * provider answers no queries.
 */
package com.dailymotion.android.player.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PlayerSdkInitializer

/**
 * Provider used only as a hook to initialize the Player SDK when the host app starts.
 */
class PlayerSdkInitProvider : ContentProvider() {


    companion object {
        /**
         * Set only in onCreate, and lateinit, so reading it before then, or after a null context,
         * throws.
         */
        lateinit var appContext: Context
        val sdkInitializer = PlayerSdkInitializer()
    }

    override fun onCreate(): Boolean {
        // A null context ends onCreate early and still reports success, leaving the initializer
        // unstarted.
        appContext = context ?: return true

        // Init the SDK on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            sdkInitializer.initialize(appContext)
        }

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        throw Exception("unimplemented")
    }

    override fun getType(uri: Uri): String? {
        throw Exception("unimplemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw Exception("unimplemented")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw Exception("unimplemented")
    }
}
