/*
 * Builds the target file in onCreate and hands the camera a FileProvider URI with write
 * permission. On return it reports the absolute path only when the camera signals success. Any
 * other result finishes without setting a result, so the caller gets the default cancel.
 */
package com.app.longguan.property.base.view.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * ID-card photo: the platform camera takes it into "outputFilePath" (a bare name lands in the
 * files dir) and the saved file's path comes back under "contentType".
 */
public class CameraActivity extends Activity {
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file is rebuilt from the intent extra on every onCreate, so the path survives
        // activity recreation without saved state.
        file = new File(getIntent().getStringExtra("outputFilePath"));
        if (!file.isAbsolute()) {
            file = new File(getFilesDir(), file.getPath());
        }
        // Only a fresh start launches the camera; after recreation, the pending request's result
        // still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // getUriForFile throws IllegalArgumentException unless this authority names a
            // FileProvider whose configured paths cover the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.app.longguan.property.my.provider", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("contentType", file.getAbsolutePath()));
        }
        finish();
    }
}
