/*
 * A fragment that previews a live clock over a wallpaper image and lets the user drag the clock,
 * open styling bottom sheets and set a photo as the background. Most setup is handed as action
 * objects to whenActivityAlive, while four preference flags are read from tinyDb when the fragment
 * is built and read again on resume. A picked image goes through scaleAndCropUriToBitmap
 * (downsample, EXIF rotation, cover-scale, centre crop). HandleGallerySelectionAction then loads
 * it through Glide, writes it as JPEG to the cache file "live_clock_image" and shows it again from
 * that file. loadCachedBitmap and ClearImageCacheAction use the same file name, and onTouch keeps
 * the dragged clock inside the root width and the rlMain height.
 */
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
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import com.callebex.smartclockdesign.app.databinding.FragmentPreviewLiveClockBinding
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.adapters.ClockColorAdapter
import com.braritec.livedigitalclock.ui.adapters.ClockFontAdapter
import com.braritec.livedigitalclock.ui.adapters.ClockFormatsAdapter
import com.braritec.livedigitalclock.ui.adapters.PreviewClockWallpaperAdapter
import com.braritec.livedigitalclock.ui.adapters.TextAlignmentAdapter
import com.braritec.livedigitalclock.ui.adapters.TextBoldAdapter
import com.braritec.livedigitalclock.ui.viewModels.LiveClockVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.getStatusBarHeight
import com.braritec.livedigitalclock.utils.extensions.isStatusBarVisible
import com.braritec.livedigitalclock.utils.extensions.resetSystemUi
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The fragment is its own View.OnTouchListener, so touches on the clock view reach onTouch.
 * KoinComponent is what lets the inject delegate below resolve tinyDb.
 */
@SuppressLint("LogNotTimber")
class PreviewLiveClockFragment : Fragment(), KoinComponent, View.OnTouchListener {

    /**
     * The gap between the view position and the raw finger position, taken on ACTION_DOWN and
     * added back on each move, so the view keeps the same grip point. For example, view.x 100 and
     * rawX 250 give -150, so moving the finger to rawX 300 puts the view at 150.
     */
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    var selectedIndex = 1

    lateinit var wallpaperAdapter: PreviewClockWallpaperAdapter
    lateinit var dateFormatAdapter: ClockFormatsAdapter
    lateinit var timeFormatAdapter: ClockFormatsAdapter
    lateinit var dateFontAdapter: ClockFontAdapter
    lateinit var timeFontAdapter: ClockFontAdapter
    lateinit var dateColorAdapter: ClockColorAdapter
    lateinit var timeColorAdapter: ClockColorAdapter
    lateinit var textClockColorAdapter: ClockColorAdapter
    lateinit var textClockBoldAdapter: TextBoldAdapter
    lateinit var textClockAlignmentAdapter: TextAlignmentAdapter

    private lateinit var _binding: FragmentPreviewLiveClockBinding
    /**
     * Reads the lateinit field directly, so any access before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    val binding get() = _binding

    var dateFormatPattern="dd/MM/yyyy"
    var clockFontName="Inter"
    var textFontName="Inter"

    // default color resource id
    var clockColorRes= R.color.clock_preview_background
    var textColorRes= R.color.clock_preview_background
    var backgroundColorRes= R.color.clock_preview_background

    /**
     * Resolved through Koin; the property initializers below read it while the fragment is being
     * constructed, so the Koin definition must already exist then.
     */
    val tinyDb: MyTinyDB by inject<MyTinyDB>()


    var showSeconds: Boolean = true
    var scale: Float = 1.0f
    var clockModel: LiveClockModel? = null
    var imageUri: Uri? = null
    lateinit var cameraResultLauncher: ActivityResultLauncher<Uri>
    lateinit var galleryResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    val liveClockVM by activityViewModel<LiveClockVM>()

    /**
     * Each flag falls back to false when its key is missing; onResume reads the same four keys
     * again so changes saved elsewhere take effect when the fragment returns.
     */
    var smoothSecondsArrow: Boolean=tinyDb.preferences.getBoolean("PREF_TY_SMOOTH_SECONDS_ARROW", false)
    var tickSoundEnabled: Boolean=tinyDb.preferences.getBoolean("PREF_TY_CLOCK_TICK_SOUND", false)
    var speakTimeEnabled: Boolean = tinyDb.preferences.getBoolean("PREF_TY_SPEAK_TIME", false)
    var shakeToSpeakEnabled: Boolean = tinyDb.preferences.getBoolean("PREF_TY_SHAKE_TO_SPEAK_TIME", false)


    val cameraPermission = Manifest.permission.CAMERA
    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the fragment is created; DisplayPermissionSheetAction launches it with the camera
     * permission.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultDispatcher(this, 0))



    /**
     * On destroy, the stored text-clock text is overwritten and the activity's system UI is reset;
     * a null activity skips the reset.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("previewClock", "onDestroy: called")
        tinyDb.putString("PREF_TY_TEXT_CLOCK_TEXT", "")
        activity?.resetSystemUi()
    }

    override fun onPause() {
        super.onPause()
        Log.d("previewClock", "onPause: called")
        // The sheet is dismissed only when an activity is attached and not finishing; otherwise
        // nothing happens.
        activity?.let {
            if (!it.isFinishing) {
                MyBottomSheet.getInstance(it).dismissDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flags are refreshed first, then the rest of the resume work runs through
        // OnResumeLambda.
        whenActivityAlive {
            smoothSecondsArrow=tinyDb.preferences.getBoolean("PREF_TY_SMOOTH_SECONDS_ARROW", false)
            tickSoundEnabled=tinyDb.preferences.getBoolean("PREF_TY_CLOCK_TICK_SOUND", false)
            speakTimeEnabled=tinyDb.preferences.getBoolean("PREF_TY_SPEAK_TIME", false)
            shakeToSpeakEnabled=tinyDb.preferences.getBoolean("PREF_TY_SHAKE_TO_SPEAK_TIME", false)
        }
        whenActivityAlive(OnResumeLambda(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        whenActivityAlive {
            // The fragment is the lifecycle owner of this callback, so the dispatcher only uses it
            // while the fragment is at least STARTED and drops it when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@PreviewLiveClockFragment, backPressHandler)
        }
        whenActivityAlive(OnCreateViewLambda(this))
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentPreviewLiveClockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive {
            // Routes every touch on the clock view to onTouch, which does the dragging.
            binding.myCustomClock.setOnTouchListener(this@PreviewLiveClockFragment)
        }
        whenActivityAlive(OnViewCreatedAction(this))
    }

    /**
     * Asks the same activity scope for LiveClockVM as liveClockVM does.
     */
    private val activityVM by activityViewModel<LiveClockVM>()

    val backPressHandler = object : OnBackPressedCallback(true) {
        // Back presses pop the navigation back stack.
        override fun handleOnBackPressed() {
            whenActivityAlive {
                findNavController().popBackStack()
            }
        }
    }

    fun launchCamera() = whenActivityAlive(this, LaunchCameraLambda(this))

    /**
     * Clears only Glide's in-memory cache; the cache file written by HandleGallerySelectionAction
     * is left in place.
     */
    fun clearImageMemoryCache() {
        whenActivityAlive {
            Glide.get(it).clearMemory()
        }
    }

    /**
     * Reads the file HandleGallerySelectionAction writes. It returns null when the file is
     * missing, and BitmapFactory also returns null when the file cannot be decoded.
     */
    fun loadCachedBitmap(context: Context): Bitmap? {
        val file = File(context.cacheDir, "live_clock_image")
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    fun unselectAllBottomNavItems() {
        whenActivityAlive {
            // Both nav items are deselected before BottomNavUnselect runs.
            binding.navClock.isSelected = false
            binding.navanalog.isSelected = false
        }
        whenActivityAlive(BottomNavUnselect(this))
    }

    fun showMoreBottomSheet() = whenActivityAlive(MoreBottomSheetAction(this))

    fun showResizeBottomSheet() = whenActivityAlive(ResizeBottomSheetAction(this))

    fun showTextStyleBottomSheet() = whenActivityAlive(TextStyleBottomSheetAction(this))

    fun showDateTimeBottomSheet() = whenActivityAlive(ShowDateTimeBottomSheetLambda(this))

    fun showBackgroundsBottomSheet() = whenActivityAlive(BackgroundsSheetSetup(this))

    fun setUpBottomMargin() = whenActivityAlive(SetUpBottomMarginAction(this))

    fun storeClockDataForPreviewService(model: LiveClockModel) = whenActivityAlive(StoreClockDataForPreviewService(this, model))

    fun initializePreviewCustomView(model: LiveClockModel) = whenActivityAlive(InitializePreviewCustomViewLambda(this, model))

    /**
     * Returns a power-of-two sample size from the bounds read by a bounds-only decode. It doubles
     * only while both halved sides still divide to at least the requested size. For a 3000 wide by
     * 4000 high image with 1000 by 1000 requested, the halves are 1500 and 2000: size 1 passes and
     * becomes 2, then 750 fails, so 2 is returned and the decode comes out at 1500 by 2000.
     */
    private suspend fun calculateInSampleSizeOfBitmap(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int = withContext(Dispatchers.IO) {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Images already within the requested size keep a sample size of 1, and so do unreadable
        // bounds, which are reported as negative.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        inSampleSize
    }

    // Decodes the image downsampled, fixes its orientation, scales it to cover the target size and crops the center
    suspend fun scaleAndCropUriToBitmap(
        uri: Uri,
        contentResolver: ContentResolver,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            // First pass: with inJustDecodeBounds set, only outWidth and outHeight are filled in
            // and no pixels are allocated.
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            options.inSampleSize = calculateInSampleSizeOfBitmap(options, targetWidth, targetHeight)
            options.inJustDecodeBounds = false

            // A new stream is opened because the first one has been read and closed; a null decode
            // makes the whole function return null.
            val originalBitmap = withContext(Dispatchers.IO) {
                contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            } ?: return null

            val correctedBitmap = withContext(Dispatchers.IO) {
                // A third stream is opened just for EXIF. Only the three rotation tags are
                // handled, and every other orientation value, flips included, counts as 0 degrees.
                contentResolver.openInputStream(uri)?.use { input ->
                    val orientation = ExifInterface(input).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                    )
                    val degrees = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                        else -> 0f
                    }
                    if (degrees == 0f) {
                        originalBitmap
                    } else {
                        val matrix = Matrix()
                        matrix.postRotate(degrees)
                        Bitmap.createBitmap(
                            originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true
                        )
                    }
                } ?: originalBitmap
            }

            val width = correctedBitmap.width
            val height = correctedBitmap.height
            // Taking the larger ratio makes the scaled image cover both target sides. For 1500 by
            // 2000 with a 1080 by 1920 target, the ratios are 0.72 and 0.96, so the factor is 0.96
            // and the image scales to 1440 by 1920.
            val scaleFactor = max(targetWidth / width.toFloat(), targetHeight / height.toFloat())
            val scaledWidth = (width * scaleFactor).toInt()
            val scaledHeight = (height * scaleFactor).toInt()

            val scaledBitmap: Bitmap = withContext(Dispatchers.IO) {
                Bitmap.createScaledBitmap(correctedBitmap, scaledWidth, scaledHeight, true)
            }

            // Centres the crop window; in the example above the x offset is (1440-1080)/2 = 180
            // and the y offset is 0.
            val xOffset = (scaledWidth - targetWidth) / 2
            val yOffset = (scaledHeight - targetHeight) / 2
            val startX = xOffset.coerceAtLeast(0)
            val startY = yOffset.coerceAtLeast(0)
            // toInt truncation can leave a scaled side one pixel short of the target, so the
            // window end is clamped to the bitmap edge to keep createBitmap within bounds.
            val cropWidth = (targetWidth + startX).coerceAtMost(scaledWidth) - startX
            val cropHeight = (targetHeight + startY).coerceAtMost(scaledHeight) - startY
            if (cropWidth <= 0 || cropHeight <= 0) {
                // This and any other exception is caught below, which makes the function return
                // null.
                throw IllegalArgumentException("Crop width and height must be greater than zero.")
            }

            withContext(Dispatchers.IO) {
                Bitmap.createBitmap(scaledBitmap, startX, startY, cropWidth, cropHeight)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    // Drag Flags
    var isTouchDragging: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The navigation and overlay views are hidden while the finger is down, and up or
                // any other action shows them again.
                binding.navClock.visibility = View.GONE
                binding.lLAddImageContainer.visibility = View.GONE
                binding.navanalog.visibility = View.GONE
                binding.llTextView.visibility = View.GONE

                // Record the initial touch position
                dragOffsetX = view.x - event.rawX
                dragOffsetY = view.y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Calculate the new position based on the current touch position
                val newX = event.rawX + dragOffsetX
                val newY = event.rawY + dragOffsetY

                // Get boundaries of the dragging area
                val parentWidth = view.rootView.width
                val parentHeight = binding.rlMain.height
                val childWidth = view.width
                val childHeight = view.height

                // Reserve the status bar height, or 20 px when no activity is attached
                val topInset = activity?.let {
                    if (it.isStatusBarVisible()) it.getStatusBarHeight() else 0
                } ?: 20
                // The maximum y is the rlMain height minus the clock height minus the inset. For
                // example, 2000 - 300 - 60 puts y between 0 and 1640.
                val occupiedHeight = childHeight + topInset
                // Raising the available height to at least the occupied height keeps the upper
                // bound from going negative, because coerceIn throws when the maximum is below the
                // minimum; in that case y is pinned at 0.
                val availableHeight = parentHeight.coerceAtLeast(occupiedHeight)

                // Ensure the new position stays within the boundaries
                val finalX = newX.coerceIn(0f, (parentWidth.coerceAtLeast(childWidth) - childWidth).toFloat())
                val finalY = newY.coerceIn(0f, (availableHeight - occupiedHeight).toFloat())

                // Move the view to the new position
                view.x = finalX
                view.y = finalY
                // Set on the shared data source on every move step, not just once per drag.
                LiveClockDataSource.showMinuteMarks = true
            }

            MotionEvent.ACTION_UP -> {
                binding.navClock.visibility = View.VISIBLE
                binding.lLAddImageContainer.visibility = View.VISIBLE
                binding.navanalog.visibility = View.VISIBLE
                binding.llTextView.visibility = View.VISIBLE
            }

            else -> {
                binding.navClock.visibility = View.VISIBLE
                binding.lLAddImageContainer.visibility = View.VISIBLE
                binding.navanalog.visibility = View.VISIBLE
                binding.llTextView.visibility = View.VISIBLE
                return false
            }
        }
        // Logs the clock's position and the touched view's position after each handled event.
        Log.d(
            "clockXYCheck_________________________",
            "onTouch: ${binding.myCustomClock.x}|${binding.myCustomClock.y} ${view.x.toInt()} - ${view.y.toInt()}"
        )
        return true
    }


    /**
     * An empty callback passed to createDialog where nothing needs to happen.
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
        /**
         * Builds the camera permission sheet with its icon, title and a message in which the
         * settings word is shown bold and black.
         */
        override fun invoke(activity: FragmentActivity) {
            val bottomSheetBinding = LayoutPermissionBottomsheetBinding.inflate(fragment.layoutInflater)
            bottomSheetBinding.icon.setImageResource(iconResId)
            bottomSheetBinding.titleText.setText(title)

            val targetWord = fragment.getString(R.string.setting)
            val msg = message

            val spannable = SpannableString(msg)

            // Find the highlighted word's position in the message
            val startIndex = msg.indexOf(targetWord)
            val endIndex = startIndex + targetWord.length

            if (startIndex >= 0) {
                // Apply bold styling to entire selected word
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannable.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Change color to black
                val colorSpan = ForegroundColorSpan(Color.BLACK)
                spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            bottomSheetBinding.messageText.setText(spannable)

            // Requests the camera permission through permissionLauncher, then dismisses the sheet.
            bottomSheetBinding.allowPermissionButton.setSmartClickListenerWithEvent("allow_camera") {
                fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
                MyBottomSheet.getInstance(activity).dismissDialog()
            }

            val bottomSheet = MyBottomSheet.getInstance(activity)
            // The sheet is shown only when createDialog returns a non-null dialog.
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

        /**
         * Shows progress, hides the preview and disables apply while Glide centre-crops the picked
         * bitmap.
         */
        override fun invoke(activity: FragmentActivity) {
            fragment.binding.progressBar.visibility = View.VISIBLE
            fragment.binding.previewImageView.visibility = View.GONE
            // Apply stays disabled until the image loads or the load fails.
            fragment.binding.applyButton.isEnabled = false

            // Both disk and memory caching are turned off, so each selection is processed fresh
            // and a stale earlier image cannot be returned.
            Glide.with(activity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(bitmap)
                .transform(CenterCrop())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(openedBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.previewImageView.visibility = View.VISIBLE
                        fragment.binding.applyButton.isEnabled = true

                        // The wallpaper list is refreshed and the captured-image flag is set
                        // before the bitmap is written to the cache.
                        fragment.wallpaperAdapter.notifyDataSetChanged()
                        fragment.tinyDb.putBoolean("PREF_TY_IS_IMAGE_CAPTURED", true)

                        // Save to cache
                        val imageFile = File(activity.cacheDir, "live_clock_image")
                        val outputStream: FileOutputStream
                        try {
                            outputStream = FileOutputStream(imageFile)
                            openedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            outputStream.flush()
                            outputStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Load from cache
                        Glide.with(activity)
                            .load(fragment.loadCachedBitmap(activity))
                            .into(fragment.binding.previewImageView)
                    }


                    // On failure the progress bar is hidden, the apply button is enabled again and
                    // a short toast is shown.
                    override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.previewImageView.visibility = View.VISIBLE
                        fragment.binding.applyButton.isEnabled = true
                        Toast.makeText(activity, fragment.getString(R.string.image_loading_failed), Toast.LENGTH_SHORT).show()
                    }

                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                })
        }
    }


    class PreviewBitmapTarget(
        private val fragment: PreviewLiveClockFragment
    ) : CustomTarget<Bitmap>() {
        /**
         * On success the preview gets the bitmap, the progress bar is hidden and apply is enabled;
         * clear and failure do nothing.
         */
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
        /**
         * Shows the back interstitial and ignores its result. launchWhenResumed holds the cache
         * clear and the pop until the fragment is resumed again.
         */
        override fun invoke(activity: FragmentActivity) {
            NewInterstitialClockClass.showInterstitial(
                activity,
                RemoteConfigManager.previewClockBackInterstitial,
                "preview_clock_back_interstitial_key"
            ) { _ ->
                fragment.lifecycleScope.launchWhenResumed {

                    fragment.clearImageMemoryCache()

                    // Navigate back after clearing the cached image
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }


    object ClearImageCacheAction : (FragmentActivity) -> Unit {
        override fun invoke(context: FragmentActivity) {
            // Deletes the shared cache image if it exists; when it is missing nothing happens.
            val imageFile = File(context.cacheDir, "live_clock_image")
            if (imageFile.exists()) imageFile.delete()
        }
    }

    /**
     * Behaves like PreviewBitmapTarget: on success it sets the bitmap, hides progress and enables
     * apply, and the other two callbacks do nothing.
     */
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
