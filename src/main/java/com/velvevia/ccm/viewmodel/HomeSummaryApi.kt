package com.velvevia.ccm.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velvevia.ccm.db.LVDatabase
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The home screen's BG and BP trends, paged from the readings that the API calls keep in the
 * database.
 */
object HomeSummaryApi {

    private const val PAGE_SIZE = 20

    private val database by lazy { LVDatabase.getInstance() }

    fun getBgTrendFromApi(): Flow<PagingData<BGReading>> =
        database.bgReadingDao().loadAllReadings().map { PagingData.from(it) }

    fun getBpTrendFromApi(): Flow<PagingData<BPReadingForDisplay>> =
        Pager(
            PagingConfig(PAGE_SIZE),
            pagingSourceFactory = database.bpReadingDao().loadAllSimpleReadings().asPagingSourceFactory()
        ).flow
}
