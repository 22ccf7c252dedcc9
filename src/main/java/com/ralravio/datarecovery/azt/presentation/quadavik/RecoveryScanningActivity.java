/*
 * Shows the outcome screen after a recovery, with its title, subtitle and action-button text
 * picked from the MEDIA_TYPE intent extra. The back button goes to a QuadaVikAction. The action
 * button goes through a ClickDispatcher to a DialogActionListener that receives the same
 * media-type string. A result launcher handled by ScanResultCallback is registered for starting
 * other activities, and onAdsReady returns to MainActivity.
 */
package com.ralravio.datarecovery.azt.presentation.quadavik;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DeferredFactory;

import app.base.BaseActivity;
import app.dialog.DialogActionListener;
import clicks.ClickDispatcher;
import insets.InsetsListener;
import app.layout.ResultContentBinding;
import app.quadavik.QuadaVikAction;
import app.quadavik.ScanResultCallback;
import recovery.ScanResults;
import app.ui.binding.RecoveryScanningBinding;
import app.ui.binding.ToolbarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import views.ViewUtils;

public final class RecoveryScanningActivity extends BaseActivity {
    public static final int NONE = 0;

    public final Lazy binding = LazyKt.lazy(new DeferredFactory(this,16));

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; calling it later throws IllegalStateException.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScanResultCallback(this,17));


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(((RecoveryScanningBinding) binding.getValue()).root);

        ViewCompat.setOnApplyWindowInsetsListener(((RecoveryScanningBinding) binding.getValue()).root, new InsetsListener(2));
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), ((RecoveryScanningBinding) binding.getValue()).root);

        RecoveryScanningBinding screenBinding = (RecoveryScanningBinding) binding.getValue();
        // May be null when the starter sent no MEDIA_TYPE; the texts then keep their layout
        // defaults, and null still reaches the action listener.
        String mediaType = getIntent().getStringExtra("MEDIA_TYPE");

        Log.d("mediaType", "onCreate: "+mediaType);
        ToolbarBinding toolbar=screenBinding.toolbar;
        toolbar.tvHeader.setText(getString(R.string.recover_data));
        View backButton=toolbar.ivBack;
        ViewUtils.show(backButton);

        backButton.setOnClickListener(new QuadaVikAction(this,0));

        ResultContentBinding content = screenBinding.content;
        TextView subtitle= (MaterialTextView) content.subtitle;
        TextView title=(MaterialTextView) content.title;
        TextView actionButton=(MaterialButton) content.actionButton;

        // Needed because a switch on a null String throws NullPointerException.
        if(mediaType!=null){
            // Matching is exact and case-sensitive: "photo" or any other value outside the four
            // cases changes no text.
            switch (mediaType){
                case "PHOTO":
                    title.setText(getString(R.string.photos_recovered_successfully));
                    subtitle.setText(getString(R.string.photo_is_restored_in_your_gallery));
                    actionButton.setText(getString(R.string.view_recovered_photo));
                    break;
                case "VIDEO":
                    title.setText(getString(R.string.video_recovered_successfully));
                    subtitle.setText(getString(R.string.video_is_restored_in_your_gallery));
                    actionButton.setText(getString(R.string.view_recovered_video));
                    break;
                case "OTHER":
                    title.setText(getString(R.string.files_recovered_successfully));
                    subtitle.setText(getString(R.string.files_is_restored_in_your_gallery));
                    actionButton.setText(getString(R.string.view_recovered_files));
                    break;
                case "AUDIO":
                    title.setText(getString(R.string.audio_recovered_successfully));
                    subtitle.setText(getString(R.string.audio_is_restored_in_your_gallery));
                    actionButton.setText(getString(R.string.view_recovered_audio));
                    break;
            }
        }
        // Set even when no case matched, so the click still works with a null or unrecognised
        // media type.
        actionButton.setOnClickListener(new ClickDispatcher(3, actionButton, new DialogActionListener(5, this, mediaType)));
    }

    @Override
    public final void onAdsReady() {
        // CLEAR_TOP reuses an existing MainActivity in the task by removing the activities above
        // it. finishAffinity then finishes this activity and those immediately below it that share
        // its affinity.
        Intent intent=new Intent(RecoveryScanningActivity.this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
    }
}
