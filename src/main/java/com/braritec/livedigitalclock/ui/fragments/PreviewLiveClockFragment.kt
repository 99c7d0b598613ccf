package com.braritec.livedigitalclock.ui.fragments

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutPermissionBottomsheetBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import java.io.File
import java.io.FileOutputStream

class PreviewLiveClockFragment : Fragment() {
    private suspend fun calculateInSampleSizeOfBitmap(options: BitmapFactory.Options, width: Int, height: Int): Int {
        try {
            // Reads bounds already filled into options, usually by a decode with
            // inJustDecodeBounds set; unset bounds are 0, which yields 1.
            val (bitmapHeight, bitmapWidth) = options.outHeight to options.outWidth
            var inSampleSize = 1

            // A bitmap already within the target on both sides keeps a sample size of 1.
            if (bitmapHeight > height || bitmapWidth > width) {
                val halfHeight = bitmapHeight / 2
                val halfWidth = bitmapWidth / 2
                // Doubles while both halves stay at or above the target, so each decoded side
                // stays at least the requested size. Example: 4000x3000 into 1000x750 gives halves
                // 2000x1500; 2 passes, 4 fails, so the result is 2.
                while ((halfHeight / inSampleSize) >= height &&
                    (halfWidth / inSampleSize) >= width
                ) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize

        } catch (e: Exception) {
            e.printStackTrace()
            // Returns -1 on failure, which is not a valid power-of-two sample size; callers must
            // check for it before use.
            return -1
        }
    }

    private suspend fun applyPreviewProgress(progress: Float) = binding.clockPreviewView.updateProgress(progress)

    /**
     * Passed where a dismiss callback is required but no action is wanted.
     */
    object NoOpCallback : () -> Unit {
        override fun invoke() {}
    }

    /**
     * 权限弹窗
     */
    class DisplayPermissionSheetAction(
        private val fragment: PreviewLiveClockFragment,
        private val title: String,
        private val message: String
    ) : (FragmentActivity) -> Unit {
        private val iconResId = R.drawable.ic_permission_gallery
        override fun invoke(activity: FragmentActivity) {
            val bottomSheetBinding = LayoutPermissionBottomsheetBinding.inflate(fragment.layoutInflater)
            bottomSheetBinding.icon.setImageResource(iconResId)
            bottomSheetBinding.titleText.setText(title)

            val targetWord = fragment.getString(R.string.setting)
            val msg = message

            val spannable = SpannableString(msg)

            // Find the highlighted word's position in the message
            val startIndex = msg.indexOf(targetWord)
            // Computed even when the word is absent; it is only used behind the startIndex check
            // below.
            val endIndex = startIndex + targetWord.length

            // indexOf returns -1 when the settings word is missing, in which case the message is
            // shown unstyled.
            if (startIndex >= 0) {
                // Apply bold styling to entire selected word
                val boldSpan = StyleSpan(Typeface.BOLD)
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the bold
                // style.
                spannable.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Change color to black
                val colorSpan = ForegroundColorSpan(Color.BLACK)
                spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            bottomSheetBinding.messageText.setText(spannable)

            bottomSheetBinding.allowPermissionButton.setSmartClickListenerWithEvent("allow_camera") {
                fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
                // Dismisses through the shared instance, the same one used below to show the
                // sheet.
                MyBottomSheet.getInstance(activity).dismissDialog()
            }

            val bottomSheet = MyBottomSheet.getInstance(activity)
            // The sheet is shown only when createDialog returns a dialog; with null nothing
            // appears.
            if (bottomSheet.createDialog(bottomSheetBinding.root, NoOpCallback) != null) {
                bottomSheet.showDialog()
            }
        }
    }

    /**
     * 处理 picker 的 收尾动作
     */
    class HandleGallerySelectionAction(
        private val fragment: PreviewLiveClockFragment,
        private val bitmap: Bitmap,
    ) : (FragmentActivity) -> Unit {

        override fun invoke(activity: FragmentActivity) {
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.binding.previewImageView.visibility = View.GONE
            // Apply stays disabled until the image loads; onLoadFailed never re-enables it or
            // hides the progress bar.
            fragment.binding.applyButton.isEnabled = false

            Glide.with(activity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.b)
                .skipMemoryCache(true)
                .load(bitmap)
                .q(CenterCrop())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(openedBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.previewImageView.visibility = View.VISIBLE
                        fragment.binding.applyButton.isEnabled = true

                        // Runs before the cache file is written, so anything the adapter reads
                        // from the cache during this refresh may still see the previous image.
                        fragment.wallpaperAdapter.notifyDataSetChanged()
                        // Marks an image as captured even when the JPEG write below fails, because
                        // the exception is only printed.
                        fragment.tinyDb.putBoolean("PREF_TY_IS_IMAGE_CAPTURED", true)

                        // Save to cache
                        val imageFile = File(activity.cacheDir, "live_clock_image")
                        val outputStream: FileOutputStream
                        // If compress or flush throws, close is skipped and the stream stays open.
                        try {
                            outputStream = FileOutputStream(imageFile)
                            // Quality 100 keeps the JPEG as close to the bitmap as the format
                            // allows, at the cost of file size.
                            openedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            outputStream.flush()
                            outputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Load from cache
                        Glide.with(activity)
                            .load(loadCachedBitmap(fragment, activity))
                            .into(fragment.binding.previewImageView)
                    }


                    override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                        Toast.makeText(activity, fragment.getString(R.string.image_loading_failed), Toast.LENGTH_SHORT).show()
                    }

                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                })
        }
    }


    class PreviewBitmapTarget(
        private val fragment: PreviewLiveClockFragment
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            fragment.binding.previewImageView.setImageBitmap(resource)
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.previewImageView.visibility = View.VISIBLE
            fragment.binding.applyButton.isEnabled = true
        }

        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {}
    }

    /**
     * 返回 回调
     */
    class BackPressInterstitialAction(private val fragment: PreviewLiveClockFragment) :
        (FragmentActivity) -> Unit {
        override fun invoke(activity: FragmentActivity) {
            NewInterstitialClockClass.repository.showInterstitial(
                activity,
                RemoteConfigManager.previewClockBackInterstitial,
                "preview_clock_back_interstitial_key"
            ) { _ ->
                fragment.lifecycleScope.launchWhenResumed {

                    // Clears the cached image before popping, so the next preview never shows the
                    // stale file.
                    clearImageMemoryCache(fragment)

                    // Navigate back after clearing the cached image
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }


    object ClearImageCacheAction : (FragmentActivity) -> Unit {
        override fun invoke(context: FragmentActivity) {
            val imageFile = File(context.cacheDir, "live_clock_image")
            // Deleting only when the file exists makes repeated calls harmless.
            if (imageFile.exists()) imageFile.delete()
        }
    }

    class PreviewBitmapTargetAlt(
        private val fragment: PreviewLiveClockFragment
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // ✅ Image load kiya, show karo preview
            fragment.binding.previewImageView.setImageBitmap(resource)

            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.previewImageView.visibility = View.VISIBLE
            fragment.binding.applyButton.isEnabled = true
        }

        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
            // ✅ Kuch karna nahi abhi
        }

        override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
        }
    }
}
