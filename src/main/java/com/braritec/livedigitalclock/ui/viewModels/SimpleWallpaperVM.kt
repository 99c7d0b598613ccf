/*
 * Gives the wallpaper screens the repository's wallpaper list, background write operations and a
 * swipe-state flag. Writes launch on the IO dispatcher in viewModelScope and return nothing, so
 * callers get no result back from them.
 */
package com.braritec.livedigitalclock.ui.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper
import com.braritec.livedigitalclock.database.repos.MyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimpleWallpaperVM(dbRepo: MyRepository) : ViewModel() {
    private val repository = dbRepo
    val wallpapers = repository.allWallpapers
    /**
     * Holds no value until setEnableSwipe is first called, and it must be set on the main thread.
     */
    val status = MutableLiveData<Boolean>()

    // The preview's swipe check box: while it is checked the favourite star is hidden.
    fun setEnableSwipe(enable: Boolean) {
        status.value = enable
    }

    fun addWallpaper(wallpaper: EntitySimpleWallpaper) {
        viewModelScope.launch(Dispatchers.IO) {
            // Goes through the repository's toggle operation rather than a plain insert.
            repository.toggleWallpaper(wallpaper)
        }
    }

    fun removeByResId(resId : Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeByResId(resId)
        }
    }
    fun removeWallpaper(wallpaper: EntitySimpleWallpaper) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.remove(wallpaper)
        }
    }
    fun removeWallpaperById(wallpaperId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeById(wallpaperId)
        }
    }
}
