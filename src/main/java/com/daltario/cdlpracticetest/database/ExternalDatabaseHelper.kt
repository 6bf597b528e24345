package com.daltario.cdlpracticetest.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.FileOutputStream
import java.io.IOException

/**
 * The question bank ships as an SQLite file in the app's assets. createDataBase copies it to the
 * app's database path on first use; openDataBase opens that copy.
 */
class ExternalDatabaseHelper(private val context: Context) {

    private var database: SQLiteDatabase? = null

    @Throws(IOException::class)
    fun createDataBase() {
        val file = context.getDatabasePath(DB_NAME)
        if (file.exists()) return
        file.parentFile?.mkdirs()
        context.assets.open(DB_NAME).use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
    }

    fun openDataBase(): SQLiteDatabase {
        val opened = SQLiteDatabase.openDatabase(
            context.getDatabasePath(DB_NAME).path, null, SQLiteDatabase.OPEN_READONLY
        )
        database = opened
        return opened
    }

    fun close() {
        database?.close()
        database = null
    }

    companion object {
        const val DB_NAME = "cdl_questions.db"
    }
}
