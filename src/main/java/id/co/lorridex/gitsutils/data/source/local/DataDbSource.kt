/*
 * Supplies one shared Room database for the adzan_db table; getInstance builds it lazily on first
 * call and returns the same instance afterwards, and callers reach the table through adzanDao.
 */
package id.co.lorridex.gitsutils.data.source.local

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import android.content.Context
import id.co.lorridex.gitsutils.data.source.local.dao.AdzanDao
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

@Database(entities = [AdzanModel::class], version = 2,exportSchema = false)
abstract class DataDbSource:RoomDatabase(){
    abstract fun adzanDao():AdzanDao
    companion object {
        @Volatile
        private var INSTANCE: DataDbSource? = null
        fun getInstance(context: Context): DataDbSource {
            if (INSTANCE == null) {
                // Rechecking inside the lock keeps two threads that both saw null from building
                // two databases; @Volatile lets the unlocked check see the stored instance.
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            return INSTANCE!!
        }
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE adzan_db ADD COLUMN last_update INTEGER")
            }
        }
        private fun buildDatabase(context: Context): DataDbSource{
            // Main-thread queries are allowed, and a version jump with no registered migration
            // drops and recreates the tables, discarding stored rows.
            return Room.databaseBuilder(context, DataDbSource::class.java, "adzan.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
