/*
 * Wraps the default SharedPreferences with typed get and put helpers, and keeps stopwatch laps in
 * a separate preferences file. The laps are stored as one string of id|startTime|endTime entries
 * joined by commas. getLapsList parses that string, and putStopWatchLapObject appends a lap by
 * reading, extending and rewriting the whole list. getInstance keeps one object whose preferences
 * come from the first context it is given.
 */
package com.braritec.livedigitalclock.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.braritec.livedigitalclock.models.StopWatchLapModel

class MyTinyDB(context: Context?) {

    val preferences : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
        context
    )

    companion object {
        private var instance: MyTinyDB? = null


        // When clear is true, the whole list is removed and stopWatchModel is ignored; when the
        // model is null, the list is rewritten unchanged. For example, stored "1|s1|e1" plus lap
        // (2, s2, e2) becomes "1|s1|e1,2|s2|e2". Times must not contain "," or "|", or their entry
        // no longer splits into three parts and is dropped on read.
        fun putStopWatchLapObject(
            context: Context,
            stopWatchModel: StopWatchLapModel?,
            clear: Boolean = false) {
            val sharedPreferences = context.getSharedPreferences("prefStopWatchLapModelFile", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            if (clear){
                editor.remove("PREF_TY_LAPS_LIST")
            } else {
                val data =  getLapsList(context).toMutableList()
                stopWatchModel?.let { data.add(it) }
                val joinedData = data.joinToString(",") { "${it.id}|${it.startTime}|${it.endTime}" }
                editor.putString("PREF_TY_LAPS_LIST", joinedData)
            }
            editor.apply()
        }

        fun getLapsList(context: Context): ArrayList<StopWatchLapModel> {
            val sharedPreferences = context.getSharedPreferences("prefStopWatchLapModelFile", Context.MODE_PRIVATE)
            val joinedData = sharedPreferences.getString("PREF_TY_LAPS_LIST", "").orEmpty()
            val lapsList = ArrayList<StopWatchLapModel>()
            // An empty string splits into one empty entry with one part, which is skipped, so no
            // stored data gives an empty list. A non-numeric id makes toInt throw.
            joinedData.split(",").forEach {
                val parts = it.split("|")
                if (parts.size == 3) {
                    lapsList.add(StopWatchLapModel(parts[0].toInt(), parts[1], parts[2]))
                }
            }
            return lapsList
        }

        fun getInstance(context: Context): MyTinyDB {
            // Later calls ignore their context and return the object built from the first one.
            return instance ?: MyTinyDB(context).also { instance = it }
        }
    }




    fun putInt2(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun putBoolean2(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    /**
     * Doubles are stored as strings, so putDouble and this method must be used as a pair. A
     * missing, empty or unparsable value returns defValue.
     */
    fun getDouble(key: String, defValue: Double): Double {
        val v = preferences.getString(key, "") ?: ""
        return try {
            v.toDouble()
        } catch (e: Exception) {
            defValue
        }
    }

    fun putDouble(key: String, value: Double) {
        putString2(key, value.toString())
    }
    fun putString2(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * putString, putBoolean and putInt are aliases of the numbered writers. All writes use apply,
     * which updates memory at once and saves to disk in the background.
     */
    fun putString(key: String, value: String) = putString2(key, value)

    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    fun putInt(key: String, value: Int) = putInt2(key, value)

    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)




}
