/*
 * Builds the DataRepository from the DataRemoteSource object and a DataLocalSource backed by the
 * private "muslimlife-pref" shared preferences.
 */
package id.co.lorridex.gitsutils

import android.content.Context
import id.co.lorridex.gitsutils.data.DataRepository
import id.co.lorridex.gitsutils.data.source.local.DataLocalSource
import id.co.lorridex.gitsutils.data.source.remote.DataRemoteSource

object Injection {
    fun provideGitsRepository(context: Context): DataRepository {

        // DataRemoteSource is an object, so it is passed as is.
        val remoteDataSource = DataRemoteSource
        val localDataSource = DataLocalSource(context,context.getSharedPreferences("muslimlife-pref", Context.MODE_PRIVATE))
        return DataRepository.getInstance(remoteDataSource, localDataSource)
    }
}
