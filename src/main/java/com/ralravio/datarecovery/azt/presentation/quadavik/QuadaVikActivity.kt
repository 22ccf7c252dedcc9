/*
 * Shows recovered files in four tabs (photos, videos, audios and other files), each a pager page,
 * and keeps the toolbar, share button, progress views and optional native ad in step with
 * QuadaVikViewModel's LiveData. The tab position drives mediaType, which the share action and the
 * menu handler read. Each tab change clears the selection, turns selection mode off and recomputes
 * the share button. The starting tab comes from the "MEDIA_TYPE" intent extra, and closing the
 * interstitial in onAdsReady finishes the screen.
 */
package com.ralravio.datarecovery.azt.presentation.quadavik

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import clicks.ClickDispatcher
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity

import config.AdConfig

import app.ui.binding.QuadaVikBinding

import ads.interstitial.AdEventListener
import ads.interstitial.AdPlacement

import app.scan.model.MediaType

import app.ads.nativead.NativeAdActivity
import app.ads.nativead.NativeAdPlacement

import recovery.QuadaVikPagerAdapter
import app.quadavik.QuadaVikCallback
import app.quadavik.QuadaVikViewModel
import app.quadavik.RecoveredMenuClickListener
import app.quadavik.RecoveredPagerListener

import recovery.ScanResults

class QuadaVikActivity : NativeAdActivity() {

    companion object {
        /**
         * Tab opened when the "MEDIA_TYPE" extra is missing or not one of the four known names.
         */
        const val DEFAULT_TAB_INDEX = 0
        
        @JvmStatic
        fun mediaTypeForTab(activity: QuadaVikActivity, tabIndex: Int): MediaType {
            // Tab positions follow the order of tabTitles, so position 2 gives AUDIO; an
            // out-of-range position falls back to PHOTO.
            return when (tabIndex) {
                0 -> MediaType.PHOTO
                1 -> MediaType.VIDEO
                2 -> MediaType.AUDIO
                3 -> MediaType.OTHER
                else -> MediaType.PHOTO
            }
        }

        /**
         * This when covers every MediaType constant with no else branch, so adding a constant
         * means adding a MIME wildcard here.
         */
        fun mimeTypeFor(type: MediaType): String = when (type) {
            MediaType.PHOTO -> "image/*"
            MediaType.VIDEO -> "video/*"
            MediaType.AUDIO -> "audio/*"
            MediaType.OTHER -> "*/*"
        }
    }

    /**
     * Inflated on first access; onCreate passes its root to setContentView.
     */
    val binding by lazy { QuadaVikBinding.inflate(layoutInflater) }

    @JvmField
    var mediaType: MediaType = MediaType.PHOTO

    private val recoveryFileExporter = RecoveryFileExporter

    /**
     * Position-indexed by the tab mediator, so the order must match mediaTypeForTab and the intent
     * mapping, and the pager may not supply more than four pages.
     */
    private val tabTitles = arrayOf(
        R.string.photos,
        R.string.videos,
        R.string.audios,
        R.string.files
    )
    /**
     * The provider returns the same ViewModel across configuration changes; NONE skips locking
     * because only the main thread reads it.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[QuadaVikViewModel::class.java]
    }

    override fun onAdsReady() {
        // On close, the screen finishes, so this runs as the exit path once ads are ready.
        getInterstitialAdManager().showAdIfCounterReached(
            AdPlacement.RECOVERED_FILE_INTER,
            activityContext,
            AdConfig.interRecoveredFileBackup,
            "recover_file_back",
            object : AdEventListener {
                override fun onAdClosed() { finish() }
                override fun onAdStateChanged() {}
            }
        )
    }

    fun updateShareVisibility() {
        // isNullOrEmpty also covers a LiveData that has not yet been given a value.
        val isSelected = !viewModel.selectedFiles.value.isNullOrEmpty()
        val count = viewModel.selectedFiles.value?.size ?: 0
        Log.d("share_visibility", "hasSelection=$isSelected, count=$count")
        binding.toolbar.ivShare.setImageResource(R.drawable.ic_share)
        binding.toolbar.ivShare.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The listener is set again on every call, so the share action reads the selection and
        // mediaType at click time.
        binding.toolbar.ivShare.setOnClickListener(ClickDispatcher(3, binding.toolbar.ivShare, {
            performIfProAndNetwork {
                recoveryFileExporter.share(this, viewModel.selectedFiles.value.orEmpty(), mediaType)
            }
        }))
    }

    /** Sharing recovered files is a premium feature and needs a connection. */
    private fun performIfProAndNetwork(block: () -> Unit) {
        // Purchase is checked first, so a user who has not paid goes to the premium screen even
        // when billing is disconnected.
        if (!getPreferences().isAppPurchased()) {
            startActivity(Intent(this, PremiumActivity::class.java))
            return
        }
        if (!getBilling().isConnected()) {
            showToast(R.string.error)
            return
        }
        block()
    }

    private fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of them under
        // edge-to-edge; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }

        ScanResults.setStatusBarStyle(
            this,
            ContextCompat.getColor(this, R.color.white),
            binding.root,
        )

        // Hidden if the app is purchased, billing is disconnected or the native ad is off in
        // AdConfig; a native ad is requested only when the container stays visible.
        binding.adContainer.isGone = getPreferences().isAppPurchased() || !getBilling().isConnected() || !AdConfig.nativeRecoveredFileEnabled
        if(!binding.adContainer.isGone){
            showNativeAd(NativeAdPlacement.RECOVERED_FILE_NATIVE, AdConfig.nativeRecoveredFileEnabled, AdConfig.nativeRecoveredFileStyle, binding.adContainer, false)
        }

        val pagerAdapter = QuadaVikPagerAdapter(
            supportFragmentManager,
            lifecycle
        )
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.toolbar.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabTitles[position])
        }.attach()

        // Keep each tab title on a single ellipsized line
        val tabs = binding.toolbar.tabLayout
        for (i in 0 until tabs.tabCount) {
            // Takes the first TextView among the tab view's children; tabs without one are left
            // unchanged.
            val textView = tabs.getTabAt(i)?.view?.children?.filterIsInstance<TextView>()?.firstOrNull()
            if (textView != null) {
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setSingleLine(true)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(RecoveredPagerListener(this))

        // Apply manual margin between tabs
        val tabLayout = binding.toolbar.tabLayout
        for (i in 0 until tabLayout.tabCount) {
            // Tab views are children of the tab layout's first child, in tab order; setMargins
            // takes raw pixels.
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(8, 0, 8, 0)
            tabView.layoutParams = params
        }

        //toolbar
        binding.toolbar.apply {
            val btnMenu = root.requireViewById<ShapeableImageView>(R.id.threeDots)
            ivBack.visibility = View.VISIBLE
            binding.divider.visibility = View.INVISIBLE
            tabLayout.visibility = View.VISIBLE
            btnMenu.visibility = View.VISIBLE
            ivBack.setOnClickListener(ClickDispatcher(3, ivBack, {
                finish()
            }))
            btnMenu.setImageResource(R.drawable.ic_menu)
            btnMenu.setOnClickListener(ClickDispatcher(3, btnMenu, {
                recovery.createMenu(
                    context = this@QuadaVikActivity,
                    anchorView = btnMenu,
                    menuRes = R.menu.menu_main,
                    onItemClick = {
                        when (it.itemId) {
                            R.id.removeAds -> {
                                // return@createMenu leaves only this click lambda, so the premium
                                // screen is not opened.
                                if (!getBilling().isConnected()) {
                                    showToast(R.string.error)
                                    return@createMenu
                                }
                                startActivity(
                                    Intent(this@QuadaVikActivity, PremiumActivity::class.java)
                                        .putExtra("from", "main_removeads")
                                )
                            }
                            // The screen's own menu handler: save to gallery with the free quota,
                            // select all and delete of the selection.
                            else -> RecoveredMenuClickListener(this@QuadaVikActivity).onMenuItemClick(it)
                        }
                    }
                )
            }))
            // This screen has no apply action.
            btnApply.visibility = View.GONE
        }
        binding.toolbar.tvHeader.text = getString(R.string.recovered_files)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let { position ->
                    mediaType = mediaTypeForTab(this@QuadaVikActivity, position)
                   // The selection is cleared only when the tab has a position, since the old
                   // selection belongs to the previous media type.
                   viewModel.clearSelection()
                }
                updateShareVisibility()
                // postValue delivers on a later main-thread pass, while onSelectionModeChanged
                // runs at once.
                viewModel.selectionMode.postValue(false)
               viewModel.onSelectionModeChanged(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Loading overlay, share button and tab labels.
        viewModel.scanning.observe(this, Observer { QuadaVikCallback(this, 0).invoke(it) })
        viewModel.selectedFiles.observe(this, Observer { QuadaVikCallback(this, 1).invoke(it) })
        viewModel.selectionState.observe(this, Observer { QuadaVikCallback(this, 2).invoke(it) })
        viewModel.selectionCounts.observe(this, Observer { QuadaVikCallback(this, 3).invoke(it) })

        viewModel.emptyState.observe(this, Observer { result ->
            binding.emptyLayout.isGone = !result
        })

        // 0 hides the circle and its text, and 100 or more hides both. For 45 both stay shown with
        // the text "45%".
        viewModel.progressPercent.observe(this, Observer { code ->
            binding.progressCircular.isGone = code == 0
            binding.progressText.isGone = code == 0
            binding.progressText.text = code.toString() + "%"
            if(code >= 100) {
                binding.progressCircular.isGone = true
                binding.progressText.isGone = true
            }
        })

        // The bar's maximum is set only while it is zero or below, so later totals do not change
        // it. A total of 0 becomes 1, and a null value sets the progress to 0.
        viewModel.scanProgress.observe(this, Observer { progress ->
            if (binding.progressBar1.max <= 0 && progress != null) {
                binding.progressBar1.max = progress.second.coerceAtLeast(1)
            }
            binding.progressBar1.progress = progress?.first ?: 0
        })

        // This second scanning observer also sets progressText visibility, so whichever of it and
        // the percent observer runs last decides whether the text shows.
        viewModel.scanning.observe(this, Observer { isScanning ->
            binding.actionState.text = if(isScanning){"Scanning Files..."}else{""}
            binding.progressBar1.isGone = !isScanning
            binding.progressText.isGone = !isScanning
        })

        val tabIndex =
            when (intent.getStringExtra("MEDIA_TYPE")) {
                "PHOTO" -> 0
                "VIDEO" -> 1
                "AUDIO" -> 2
                "OTHER" -> 3
                else -> DEFAULT_TAB_INDEX
            }

        // Posted so the selection runs after the pager and mediator are attached; index 0 is
        // already selected, so onTabSelected does not fire for it.
        binding.viewPager.post {
            binding.toolbar.tabLayout.getTabAt(tabIndex)?.select()
        }

        // Sets the share button on launch, which covers the first tab where no tab-selected
        // callback runs.
        updateShareVisibility()
    }

}
