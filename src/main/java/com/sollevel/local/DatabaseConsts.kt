/*
 * Compile-time constants that give the local database's schema version and its file name.
 */
package com.sollevel.local

object DatabaseConsts {
    const val DATABASE_VERSION = 3

    /**
     * File name of the database in the app's databases directory.
     */
    const val DATABASE_NAME = "tvradio_gr.db"
}
