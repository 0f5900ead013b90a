// Stand-in for com.github.dhaval2404:imagepicker, which no registry here serves. The builder starts
// the system's image chooser (ACTION_GET_CONTENT for images, with the camera offered too unless
// galleryOnly) for a result with REQUEST_CODE, which the activity reads in onActivityResult as
// with the library.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private boolean galleryOnly;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder galleryOnly() {
            this.galleryOnly = true;
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int requestCode) {
            Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.setType("image/*");
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = Intent.createChooser(galleryIntent, null);
            if (!galleryOnly) {
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
