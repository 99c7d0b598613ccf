package com.braritec.livedigitalclock.utils.myEnums

/**
 * Item types of the lists; the adapters only read values().
 */
enum class ItemTypeRV
