/*
 * Defines one row of adzan_db, serializable with kotlinx.serialization; every column name is fixed
 * by @ColumnInfo, so renaming a property leaves the schema unchanged.
 */
package id.co.lorridex.gitsutils.data.source.local.model

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity(tableName = "adzan_db")
data class AdzanModel(
    @ColumnInfo(name = "date")
    var date:String,
    @ColumnInfo(name = "date_hijr")
    var dateHijr:String?,
    @ColumnInfo(name = "dec_10_time")
    var dec10Time:String,
    @ColumnInfo(name = "dec_15_time")
    var dec15Time:String,
    @ColumnInfo(name = "dec_5_time")
    var dec5Time:String,
    @PrimaryKey(autoGenerate = true)
    var id:Int? = null,
    @ColumnInfo(name = "is_10_minute")
    var is10minute:Boolean,
    @ColumnInfo(name = "is_15_minute")
    var is15minute:Boolean,
    @ColumnInfo(name = "is_5_minute")
    var is5minute:Boolean,
    @ColumnInfo(name = "is_sound")
    var isSound:Boolean,
    @ColumnInfo(name = "is_silent")
    var isSilent:Boolean,
    @ColumnInfo(name = "is_vibrate")
    var isVibrate:Boolean,
    @ColumnInfo(name = "on_time")
    var isOnTime:Boolean,
    @ColumnInfo(name = "original_time")
    var originalTime:String,
    @ColumnInfo(name = "title")
    var title:String
)
