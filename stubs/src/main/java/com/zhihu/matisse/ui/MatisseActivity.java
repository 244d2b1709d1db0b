package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.device.Gallery;

// Stand-in for Matisse's picker screen: picks at once up to the asked number of images of the phone's gallery
// (standin.device.Gallery) and answers RESULT_OK with their Uris and paths, or RESULT_CANCELED when there are none.
public class MatisseActivity extends Activity {
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> images = Gallery.images(this, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1));
        if (!images.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (File image : images) {
                uris.add(Uri.fromFile(image));
                paths.add(image.getPath());
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                    .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }
}
