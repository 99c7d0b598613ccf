package com.braritec.livedigitalclock.ui.fragments
