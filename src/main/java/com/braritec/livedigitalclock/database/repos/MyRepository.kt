/*
 * Gives callers one access point over three stores: a wallpaper DAO, an alarm DAO and the MyTinyDB
 * key-value store. Wallpaper and alarm calls pass straight through to their DAO, while the ad and
 * premium checks read boolean keys from tinyDB. Building an instance starts a remote config fetch
 * that is handed the same tinyDB the ad checks read from.
 */
package com.braritec.livedigitalclock.database.repos

import android.content.Context
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.dao.DaoAlarms
import com.braritec.livedigitalclock.database.dao.DaoSimpleWallpaper
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper
import com.braritec.livedigitalclock.utils.MyTinyDB

class MyRepository(
    private val context: Context,
    val tinyDB: MyTinyDB,
    val alarmDao: DaoAlarms,
    private val wallpapersDao: DaoSimpleWallpaper
) {

    init {
        // Runs on construction, so every new repository starts a remote config fetch; both
        // callbacks are empty, so nothing here waits for or reacts to the result.
        loadRemoteValues()
    }

    /**
     * Read once when the instance is built; whatever the DAO returns is kept in this field and
     * shared by every caller.
     */
    val allWallpapers = wallpapersDao.fetchAllWallpapers()

    // Removes the wallpaper if it is already stored, otherwise adds it
    suspend fun toggleWallpaper(entity: EntitySimpleWallpaper){
        wallpapersDao.let {
            // Lookup is by wallpaperRes, so a second add of the same wallpaper removes the stored
            // row instead of adding a duplicate.
            val status = it.fetchWallpaperByResourceId(entity.wallpaperRes)
            if (status!=null){
                it.remove(status)
            }else{
                it.add(entity)
            }
        }
    }

    fun canRequestAds(): Boolean {
        return tinyDB.getBoolean("KEY_CAN_REQUEST_ADS")
    }

    fun isPremium(): Boolean = tinyDB.getBoolean("PREF_IS_PREMIUM")

    /**
     * True only when KEY_CAN_REQUEST_ADS is set and PREF_IS_PREMIUM is not; for example, a premium
     * user who may request ads still gets false.
     */
    fun isAdsEnabled(): Boolean = canRequestAds() && !isPremium()

    suspend fun remove(entity: EntitySimpleWallpaper) = wallpapersDao.remove(entity)

    suspend fun removeById(id: Int) = wallpapersDao.removeById(id)

    suspend fun removeByResId(resId: Int) = wallpapersDao.removeByResId(resId)

    fun addAlarm(alarm: EntityAlarm) = alarmDao.addAlarm(alarm)

    fun removeAlarm(alarm: EntityAlarm) = alarmDao.removeAlarm(alarm)

    fun renewAlarm(alarm: EntityAlarm) = alarmDao.renewAlarm(alarm)

    fun removeAllAlarms() = alarmDao.removeAllAlarms()

    fun renewAlarmState(alarmId: Int, isEnabled: Boolean) = alarmDao.renewAlarmState(alarmId, isEnabled)

    fun updateDayOfRingOnceAlarm(daysOfWeek: String) = alarmDao.updateDayOfRingOnceAlarm(daysOfWeek)

    fun fetchAllAlarmsDirect() = alarmDao.getFetchAllAlarmsDirect()

    fun fetchAlarmById(id: Int) = alarmDao.fetchAlarmById(id)

    fun loadRemoteValues() {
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
