package com.braritec.livedigitalclock.database.repos

import android.content.Context
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.dao.DaoAlarms
import com.braritec.livedigitalclock.database.dao.DaoSimpleWallpaper
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper
import com.braritec.livedigitalclock.utils.MyTinyDB

class MyRepository(
    private val context: Context,
    private val tinyDB: MyTinyDB,
    private val alarmDao: DaoAlarms,
    private val wallpapersDao: DaoSimpleWallpaper
) {

    init {
        // Runs on every construction, so each new repository starts a remote config fetch; both
        // callbacks ignore the result.
        getAllRemoteValues()
    }

    /**
     * Assigned once at construction from the DAO.
     */
    val allWallpapers = wallpapersDao.fetchAllWallpapers()

    // Removes the wallpaper if it is already stored, otherwise adds it
    suspend fun addWallpaper(entity: EntitySimpleWallpaper){
        wallpapersDao.let {
            // Lookup is by wallpaperId, so a second add with the same id removes the stored row
            // instead of adding a duplicate.
            val status = it.fetchWallpaperByResourceId(entity.wallpaperId)
            if (status!=null){
                it.remove(status)
            }else{
                it.add(entity)
            }
        }
    }

    fun canRequestAds(): Boolean {
        // Reads the flag from tinyDB only; whatever wrote this key decides the value.
        return tinyDB.getBoolean("KEY_CAN_REQUEST_ADS")
    }

    fun getAllRemoteValues() {
        RemoteConfigManager.fetchRemoteConfig(
            context = context,
            myTinyDB = tinyDB,
            onPostExecuteCallback = {

            },
            onFailedCallback = {

            }
        )
    }
}
