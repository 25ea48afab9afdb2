/*
 * Room queries on adzan_db; reads return RxJava Singles except getAllAdzanSize, which blocks and
 * returns the list directly.
 */
package id.co.lorridex.gitsutils.data.source.local.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import io.reactivex.Single

@Dao
interface AdzanDao{
    @Insert
    fun insertAllAdzan(adzanModel: List<AdzanModel>)

    @Query("Select * from adzan_db order by id ASC")
    fun getAllAdzan():Single<List<AdzanModel>>

    @Query("Select * from adzan_db order by id ASC")
    fun getAllAdzanSize():List<AdzanModel>

    @Query("Select * from adzan_db   where date=:date order by id ASC")
    fun getAllAdzanByToday(date:String):Single<List<AdzanModel>>

    /**
     * Dates compare as text, inclusive at both ends, so the range is chronological only if stored
     * dates sort like time, such as zero-padded year-month-day.
     */
    @Query("select * from adzan_db where date between :startDate and :endDate")
    fun getAllAdzanPerMonth(startDate:String, endDate:String):Single<List<AdzanModel>>

    @Query("Select * from adzan_db where id=:id ")
    fun getAdzanById(id:Int):Single<AdzanModel>

    @Update
    fun updateAdzan(adzanModel: AdzanModel)

    /**
     * Rows are matched by primary key; entries with a null or unknown id are skipped, not
     * inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAllAdzan(adzanList:List<AdzanModel>)

    @Query("DELETE FROM adzan_db")
    fun deleteAllAdzan()

}
