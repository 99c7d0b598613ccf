/*
 * Decodes the image at a content URI with the given options and closes the stream; returns null if
 * decoding fails or only bounds are requested.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

fun originalBitmap(contentResolver: ContentResolver, selectedImageUri: Uri, options: BitmapFactory.Options): Bitmap? {
    contentResolver.openInputStream(selectedImageUri).use { inputStream ->
        return BitmapFactory.decodeStream(inputStream, null, options)
    }
}
