package com.ralravio.datarecovery.azt.presentation.quadavik

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.ralravio.datarecovery.azt.R

import config.AdConfig

import app.ui.binding.QuadaVikBinding

import extensions.visibilityInvisible
import extensions.visibilityVisible

import ads.interstitial.AdPlacement

import app.scan.model.MediaType

import app.ads.nativead.NativeAdActivity
import app.ads.nativead.ScanResultType

import recovery.QuadaVikPagerAdapter
import app.quadavik.QuadaVikViewModel
import app.quadavik.RecoveredPagerListener

import scan.ScanResults

class QuadaVikActivity : NativeAdActivity() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        
        /**
         * Indices outside 0..3 fall back to PHOTO. The order matches tabTitles and the extra
         * mapping in onCreate.
         */
        fun mediaTypeForTab(activity: QuadaVikActivity, tabIndex: Int): MediaType {
            return when (tabIndex) {
                0 -> MediaType.PHOTO
                1 -> MediaType.VIDEO
                2 -> MediaType.AUDIO
                3 -> MediaType.OTHER
                else -> MediaType.PHOTO
            }
        }

        /**
         * OTHER maps to the wildcard type, so any file type is allowed.
         */
        fun mimeTypeFor(type: MediaType): String = when (type) {
            MediaType.PHOTO -> "image/*"
            MediaType.VIDEO -> "video/*"
            MediaType.AUDIO -> "audio/*"
            MediaType.OTHER -> "*/*"
        }
    }

    /**
     * Inflation happens on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { QuadaVikBinding.inflate(layoutInflater) }

    private var mediaType: MediaType = MediaType.PHOTO

    private val tabTitles = arrayOf(
        R.string.photos,
        R.string.videos,
        R.string.audios,
        R.string.files
    )
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[QuadaVikViewModel::class.java]
    }

    override fun onAdsReady() {
        configManager.showAdIfCounterReached(
            placement = AdPlacement.RECOVERED_FILE_INTER,
            activity = activityContext,
            useBackupAd = AdConfig.interRecoveredFileBackup,
            sharedPrefKey = "recover_file_back",
            onFlowComplete = { finish() }
        )
    }

    fun updateShareVisibility() {
        // A null or empty selection hides the share button and logs a count of 0.
        val isSelected = !viewModel.selectedFiles.value.isNullOrEmpty()
        val count = viewModel.selectedFiles.value?.size ?: 0
        Log.d("share_visibility", "hasSelection=$isSelected, count=$count")
        // The icon is reset on every call, whether or not the button ends up visible.
        binding.toolbar.btnShare.setImageResource(R.drawable.ic_share)
        binding.toolbar.btnShare.visibility = if (isSelected) View.VISIBLE else View.GONE
        k1_2.S(binding.toolbar.btnShare) {
            performIfProAndNetwork {
                // The selection is read when the button is clicked, not when the listener is set.
                // A null list is shared as empty.
                recoveryFileExporter.share(this, viewModel.selectedFiles.value.orEmpty(), mediaType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        ScanResults.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.white),
            binding.root,
        )

        // The container is hidden for premium users, when billing is not connected, or when the
        // config disables it. The native ad is requested only while the container stays visible.
        binding.adContainer.isGone = preferences.isPremiumUser || !billing.isBillingConnected() || !AdConfig.nativeRecoveredFileEnabled
        if(!binding.adContainer.isGone){
            showNativeAd(ScanResultType.RECOVERED_FILE_NATIVE, AdConfig.nativeRecoveredFileEnabled, AdConfig.nativeRecoveredFileStyle, binding.adContainer, false)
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
        // This runs after attach(), so tabCount matches the four titles filled in by the mediator.
        for (i in 0 until tabs.tabCount) {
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
            // The tab views sit inside the TabLayout's first child, so they are read from there.
            // The margins are raw pixels, not dp.
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(8, 0, 8, 0)
            tabView.layoutParams = params
        }

        //toolbar
        binding.toolbar.apply {
            btnBack.visibilityVisible()
            divider.visibilityInvisible()
            tabLayout.visibilityVisible()
            btnMenu.visibilityVisible()
            k1_2.S(btnBack) {
                finishActivity()
            }
            btnMenu.setImageResource(R.drawable.ic_menu)
            k1_2.S(btnMenu) {
                recovery.createMenu(
                    context = this@QuadaVikActivity,
                    anchorView = btnMenu,
                    menuRes = R.menu.menu_main,
                    onItemClick = {
                        when (it.itemId) {
                            R.id.removeAds -> {
                                // Without a billing connection, only an error toast is shown and
                                // the remove-ads screen is not opened.
                                if (!billing.isBillingConnected()) {
                                    showToast(R.string.error)
                                    return@createMenu
                                }
                                RemoveAdsActivity.openActivity(
                                    this@QuadaVikActivity,
                                    "main_removeads"
                                )
                            }
                        }
                    }
                )
            }
            btnAction.visibility = View.GONE
        }
        binding.toolbar.tvTitle.text = getString(R.string.recovered_files)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab leaves mediaType unchanged, but the share button is still refreshed
                // and selection mode still ends.
                tab?.position?.let { position ->
                    mediaType = mediaTypeForTab(this@QuadaVikActivity, position)
                   viewModel.clearSelection()
                }
                updateShareVisibility()
                // postValue is applied later on the main thread, while onSelectionModeChanged runs
                // at once.
                viewModel.selectionMode.postValue(false)
               viewModel.onSelectionModeChanged(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewModel.emptyState.observe(this, Observer { result ->
            binding.emptyLayout.isGone = !result
        })

        viewModel.progressPercent.observe(this, Observer { code ->
            binding.progressCircular.isGone = code == 0
            binding.progressText.isGone = code == 0
            binding.progressText.text = code.toString() + "%"
            // At 100 or more, both views are hidden again, overriding the visibility set just
            // above. A value of 0 also hides them.
            if(code >= 100) {
                binding.progressCircular.isGone = true
                binding.progressText.isGone = true
            }
        })

        viewModel.scanProgress.observe(this, Observer { progress ->
            if (binding.progressBar1.max <= 0 && progress != null) {
                binding.progressBar1.max = progress.second.coerceAtLeast(1)
            }
            binding.progressBar1.progress = progress?.first ?: 0
        })

        viewModel.scanning.observe(this, Observer { isScanning ->
            binding.actionState.text = if(isScanning){"Scanning Files..."}else{""}
            binding.progressBar1.isGone = !isScanning
            binding.progressText.isGone = !isScanning
        })

        // A missing or unrecognised extra opens the first tab.
        val tabIndex =
            when (intent.getStringExtra("MEDIA_TYPE")) {
                "PHOTO" -> 0
                "VIDEO" -> 1
                "AUDIO" -> 2
                "OTHER" -> 3
                else -> DEFAULT_TAB_INDEX
            }

        // Posting defers the selection until the pager and mediator are attached and laid out.
        // Selecting fires the tab listener, which sets mediaType and clears the selection for the
        // opening tab.
        binding.viewPager.post {
            binding.toolbar.tabLayout.getTabAt(tabIndex)?.select()
        }

        updateShareVisibility()
    }

}
