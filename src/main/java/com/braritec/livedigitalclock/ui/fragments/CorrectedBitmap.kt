/*
 * Returns a copy of a decoded bitmap rotated to match the EXIF orientation tag read from the same
 * content URI.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

fun correctedBitmap(bitmap: Bitmap, contentResolver: ContentResolver, imageUri: Uri): Bitmap {
    // Get the orientation of the image
    val orientation: Int = ExifInterface(contentResolver.openInputStream(imageUri)!!).getAttributeInt(
        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    // Rotate the bitmap based on the orientation
    val matrix = Matrix()
    // Only the three pure rotations are handled; flips, other values and the default
    // ORIENTATION_NORMAL leave the matrix as identity. For example, ROTATE_90 turns a 4000x3000
    // bitmap into 3000x4000.
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
    }
    // The last argument, true, filters pixels while rotating.
    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    return rotatedBitmap
}
