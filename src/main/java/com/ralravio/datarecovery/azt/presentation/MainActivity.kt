/*
 * Home screen of a storage-recovery app. It shows used and free internal storage and sends every
 * scan button through requestStoragePermission, then showInterstitialThenScan, before a ScanTarget
 * starts its own scan. StoragePermissionDialog, the settings launcher, onRequestPermissionsResult
 * and onResume all watch the storage permission and close the dialog once it is granted. onCreate
 * also starts the app-open ad observer, a Play flexible-update check and a notification permission
 * request. The static isReturningFromSystemScreen flag is set before the all-files settings screen
 * opens, read in onStop to skip the app-open ad, and cleared in onResume.
 */
package com.ralravio.datarecovery.azt.presentation

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.SamerObeid.dialog.samer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.core.di.RalraVioApplication
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity
import ads.interstitial.AdEventListener
import ads.interstitial.AdPlacement
import config.AdConfig
import app.ui.binding.ActivityMainBinding
import dialogbinding.DialogConfirmBinding
import dialogs.StoragePermissionDialog
import extensions.gone
import extensions.visible
import helpers.LifecycleHelper
import app.scan.model.ScanTarget
import app.ui.InstallStatusReceiver
import app.ads.nativead.NativeAdActivity
import app.ads.nativead.NativeAdPlacement
import promo.PremiumPromoFlags
import text.TextFormatter
import recovery.ScanResults
import updates.InstallListenerRegistry
import updates.InstallStateListener

class MainActivity : NativeAdActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Built in onCreate; the permission callbacks and onResume call dismiss on it, so they rely on
     * onCreate having run first.
     */
    lateinit var permissionDialog: StoragePermissionDialog
    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires. It
     * only carries the Play update flow, and its result is ignored.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val notificationPermissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }
    /**
     * Runs when the user comes back from the all-files-access settings screen. The dialog is
     * closed only if access was really granted; otherwise it stays up.
     */
    private val manageStorageLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (hasStoragePermission()) {
            permissionDialog.dismiss()
        }
    }
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Kept so onDestroy can unregister it; null means nothing is registered.
     */
    private var installStatusReceiver: InstallStatusReceiver? = null
    private lateinit var lifecycleHelper: LifecycleHelper

    // Back on the home screen asks before leaving.
    override fun onAdsReady() {
        showExitDialog()
    }

    /**
     * Bottom sheet whose confirm button closes the whole task. Buyers see it without an ad slot.
     * Everyone else first has the held native ad released, then an exit native ad loaded into the
     * sheet's container.
     */
    fun showExitDialog() {
        val title: String? = getString(R.string.want_to_exit)
        val message: String? =
            getString(R.string.are_you_sure_you_want_to_exit_your_progress_will_be_saved)
        val onConfirm = { finishAffinity() }
        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
        val nativeAdContainer = dialogBinding.nativeAdContainer
        val cancelButton: View = dialogBinding.btnCancel
        val confirmButton: View = dialogBinding.btnConfirm
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        if (getPreferences().isAppPurchased()) {
            nativeAdContainer.gone()
        } else {
            val loader = getNativeAdManager()
            // Cancels and clears the loader's pending listener before a new load for the dialog
            // begins.
            loader.listener?.cancel()
            loader.listener = null
            // Drop the currently held native ad before loading the one for the dialog
            try {
                isLoading = false
                val nativeAd = secondaryNativeAd
                if (nativeAd != null) {
                    try {
                        if (nativeAd is NativeAd) {
                            nativeAd.destroy()
                        }
                    } catch (_: Exception) {
                    }
                    secondaryNativeAd = null
                }
            } catch (_: Exception) {
            }
            loadAndShowAd(AdConfig.exitNativeEnabled, AdConfig.exitNativeStyle, nativeAdContainer)
        }
        // Opened fully expanded, so the message and the ad container show without the user having
        // to drag.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val color = ContextCompat.getColor(this, R.color.dark_grey)
            dialogWindow.setBackgroundDrawable(ColorDrawable(color))
        }
        // The title, message and icon are filled in after show(); the bound views update in place.
        dialog.show()
        if (title != null) {
            dialogBinding.tvTitle.text = title
        }
        if (message != null) {
            dialogBinding.tvMessage.text = message
        }
        dialogBinding.ivIcon.setImageResource(R.drawable.ic_exit_top)
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.setOnClickListener {
            dialog.dismiss()
            // The sheet is dismissed first, then finishAffinity finishes this activity and those
            // below it in the task that share its affinity.
            onConfirm()
        }
    }

    /**
     * From Android 11 (R) only the all-files-access special permission counts. On Q, read access
     * alone is enough. Below Q, both read and write must be granted, so on Android 9 with read
     * granted and write denied this returns false.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * requestType picks the ad placement and mediaType what gets scanned. On R and above without
     * all-files access, the user is sent to settings through a snackbar, and the method returns
     * without scanning; the next tap checks again.
     */
    private fun requestStoragePermission(requestType: Int, mediaType: ScanTarget) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val rootView = findViewById<View>(android.R.id.content)!!
                val settingsText = this.getString(
                    R.string.required_permissions_to_access_all_files,
                    this.getString(R.string.app_name)
                )
                val permissionsText = this.getString(
                    R.string.please_go_to_setting_and_enable_the_all_files_access_then_go_back
                )
                val message = TextFormatter.join(settingsText, permissionsText)
                // The bar stays until the action is used or it is replaced.
                val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
                (snackbar.view as Snackbar.SnackbarLayout).minimumHeight = 150
                snackbar.setAction("Settings") {
                    val intent =
                        Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
                    // The flag is set only when an activity can handle the intent, so that onStop
                    // can tell a trip to system settings apart from a normal exit.
                    if (intent.resolveActivity(packageManager) != null) isReturningFromSystemScreen =
                        true
                    manageStorageLauncher.launch(intent)
                }

                snackbar.show()
                return
            }
            showInterstitialThenScan(requestType, mediaType)
        } else if (checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showInterstitialThenScan(requestType, mediaType)
        } else {
            // Request code 100 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(
                this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                },
                100
            )
        }
    }

    /**
     * Maps 0 to 3 to an event name, ad placement and enabled flag; any other value returns without
     * scanning. The cache button passes 3, so it shares "files_click" and FILES_INTER with the
     * other-files button. The scan starts only from onAdClosed.
     */
    private fun showInterstitialThenScan(requestType: Int, mediaType: ScanTarget) {
        val config = when (requestType) {
            0 -> Triple("photo_click", AdPlacement.PHOTO_INTER, AdConfig.photoInterEnabled)
            1 -> Triple("video_click", AdPlacement.VIDEO_INTER, AdConfig.videoInterEnabled)
            2 -> Triple("audio_click", AdPlacement.AUDIO_INTER, AdConfig.audioInterEnabled)
            3 -> Triple("files_click", AdPlacement.FILES_INTER, AdConfig.filesInterEnabled)
            else -> return
        }
        val (event, placement, enabled) = config
        getInterstitialAdManager().showAdIfCounterReached(placement, getActivityContext(), enabled, event, object : AdEventListener {
            override fun onAdClosed() {
                mediaType.startScan(this@MainActivity)
            }

            override fun onAdStateChanged() {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        samer.sD(this)
        window.decorView
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge drawing puts content behind the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        ScanResults.setStatusBarStyle(
            this,
            ContextCompat.getColor(this, R.color.white),
            binding.root
        )

        // Sizes come from the data partition as doubles. For a 64 GiB partition with 16 GiB free,
        // used is 48 GiB. The labels then read "48.0 GB / 64.0 GB" and "Free storage 16.0 GB".
        val dataDir = Environment.getDataDirectory()
        val stat = StatFs(dataDir.path)
        val totalBytes = stat.blockCountLong * stat.blockSizeLong.toDouble()
        val freeBytes = stat.availableBlocksLong * stat.blockSizeLong.toDouble()
        val usedBytes = totalBytes - freeBytes
        // 1024*1024*1024 is 1073741824, which still fits in an Int before it becomes a double.
        val gbFactor = (1024 * 1024 * 1024).toDouble()

        binding.tvStorage.text =
            String.format("%.1f GB / %.1f GB", usedBytes / gbFactor, totalBytes / gbFactor)
        binding.freeStorageTextView.text =
            String.format("Free storage %.1f GB", freeBytes / gbFactor)

        // The percentage text counts up from 0 over 1.5 seconds. With 48 of 64 GiB used, the
        // target is 75, so it ends at "75%"; values are cut off, not rounded.
        val progressAnimator = ValueAnimator.ofFloat(0f, (usedBytes / totalBytes * 100).toFloat())
        progressAnimator.duration = 1500
        progressAnimator.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator.addUpdateListener { animation ->
            binding.percentageTextView.text = "${(animation.animatedValue as Float).toInt()}%"
        }
        progressAnimator.start()

        val toolbar = binding.toolbarPDFView
        if (getPreferences().isAppPurchased()) toolbar.ivPro.gone()
        else {
            toolbar.ivPro.visible()
        }
        val shareButton = toolbar.ivShare
        val settingsButton = toolbar.ivSetting

        shareButton.gone()
        settingsButton.visibility = View.VISIBLE
        settingsButton.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        toolbar.ivPro.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }
        binding.storageView.setOnClickListener {
            startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
        }

        // The small native ad shows only when there is no purchase, billing is connected and the
        // main-native switch is on; otherwise its layout is removed from view.
        if (!getPreferences().isAppPurchased() && getBilling().isConnected() && AdConfig.mainNativeEnabled) {
            binding.smallNativeLayout.visibility = View.VISIBLE
            showNativeAd(
                NativeAdPlacement.MAIN_SMALL_NATIVE,
                AdConfig.mainNativeEnabled,
                AdConfig.mainNativeStyle,
                binding.smallNativeLayout,
                false
            )
        } else {
            binding.smallNativeLayout.visibility = View.GONE
        }

        // The start button and the all-images tile both start the photo scan with request type 0.
        binding.startBtn.setOnClickListener { requestStoragePermission(0, ScanTarget.IMAGE) }
        binding.phoneCleaner.setOnClickListener { requestStoragePermission(3, ScanTarget.CACHE) }
        binding.allImages.setOnClickListener { requestStoragePermission(0, ScanTarget.IMAGE) }
        binding.allVideos.setOnClickListener { requestStoragePermission(1, ScanTarget.VIDEO) }
        binding.allAudios.setOnClickListener { requestStoragePermission(2, ScanTarget.AUDIO) }
        binding.allOthers.setOnClickListener { requestStoragePermission(3, ScanTarget.FILE) }

        // The dialog's action goes back into the same permission flow with the photo scan as its
        // target.
        permissionDialog = StoragePermissionDialog(this) {
            requestStoragePermission(0, ScanTarget.IMAGE)
        }

        if (hasStoragePermission()) {
            permissionDialog.dismiss()
        } else {
            permissionDialog.show()
        }

        try {
            val application = RalraVioApplication.instance as RalraVioApplication
            // Registers the app-open ad manager once for the whole process
            if (AdConfig.appOpenEnabled && !application.isAppOpenObserverAdded) {
                // The flag is set before addObserver, so a failed add is not tried again on a
                // later onCreate in the same process. The outer catch also covers the cast of the
                // application instance.
                application.isAppOpenObserverAdded = true
                val appOpenAdManager = application.appOpenAdManager
                appOpenAdManager.application = application
                try {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAdManager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (_: Exception) {
        }

        // apply() writes in the background; the key is set to false on every creation of this
        // screen.
        val editor = getPreferences().preferences.edit()
        editor.putBoolean("IS_FIRST_TIME_KEY", false)
        editor.apply()
        activityLauncher =
            this.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { }

        lifecycleHelper = LifecycleHelper(this)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The install-state listener completes a downloaded update.
        val updateListeners = InstallListenerRegistry()
        updateListeners.listeners.add(InstallStateListener(this))
        // Registered as exported for the Play Core install-status action and unregistered in
        // onDestroy.
        installStatusReceiver = InstallStatusReceiver(updateListeners, 3)
        ContextCompat.registerReceiver(
            this,
            installStatusReceiver,
            IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
            ContextCompat.RECEIVER_EXPORTED
        )
        // An update flow starts only when an update is available and a flexible update is allowed;
        // its result goes to activityLauncher.
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
        // Failures and cancellations of the update check are ignored, and the screen works without
        // it.
        task.addOnFailureListener { }
        task.addOnCanceledListener { }

        try {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (Tiramisu); the
            // grant result is not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } catch (_: Exception) {
        }
        PremiumPromoFlags.mainScreenOpened = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.setting) {
            startActivity(Intent(this, SettingsActivity::class.java))
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked: on pre-Q devices, READ_EXTERNAL_STORAGE decides
        // whether the dialog closes, even if write is denied.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDialog.dismiss()
            } else {
                ScanResults.showToast(this, getString(R.string.permission_denied))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so a purchase made in PremiumActivity hides the Pro icon on
        // return.
        binding.toolbarPDFView.ivPro.visibility =
            if (getPreferences().isAppPurchased()) View.GONE else View.VISIBLE
        // By this point onStop has already read the flag, so clearing it here stops the next
        // ordinary exit from skipping the app-open ad.
        if (isReturningFromSystemScreen) {
            isReturningFromSystemScreen = false
        }
        // Nothing to do if the dialog was never built or is not showing.
        val dialog = permissionDialog.dialog ?: return
        if (!dialog.isShowing) {
            return
        }
        if (hasStoragePermission()) {
            permissionDialog.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // The order is: tap Settings, which sets the flag; onStop marks the app-open ad to be
        // skipped; the user returns; onResume clears the flag.
        if (isReturningFromSystemScreen) {
            RalraVioApplication.instance?.skipAppOpenAd = true
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the field is cleared so it is
        // not unregistered twice.
        installStatusReceiver?.let { unregisterReceiver(it) }
        installStatusReceiver = null
        super.onDestroy()
    }

    companion object {
        /**
         * A static field shared by all instances of this activity in the process, not saved with
         * instance state.
         */
        @JvmField
        var isReturningFromSystemScreen = false
    }
}
