/*
 * Hosts a WebView inside a fragment, loads the URL passed under the "URL_QUICK" argument, and
 * shows a progress bar while a page loads until it finishes or fails. When a page asks for a file,
 * the chrome client stores the WebView's callback in filePathCallback and shows a four-option
 * dialog. Gallery, photo capture, video capture and generic file picking each go out through an
 * activity-result launcher, and its handler answers that callback with one Uri or with null. The
 * camera options pass through a CAMERA permission check first, and isPhoto records which capture
 * to resume once permission arrives. Every answer clears filePathCallback, so a later result finds
 * nothing pending.
 */
package com.welnevan.mobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.FragCustomWebViewBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomWebViewActivity extends Fragment {

    /**
     * Saved in onAttach and used as the context for the picker dialog.
     */
    private Context mContext;
    private FragCustomWebViewBinding binding;

    /**
     * Starts empty, so when no "URL_QUICK" argument is given, the isEmpty check in
     * loadUrlFromArguments skips loading entirely.
     */
    private String urlToLoad = "";

    /**
     * Pending WebView file-chooser callback. Each result launcher hands it one Uri, or null when
     * nothing was chosen, and then clears it, so a result that arrives with no pending request is
     * ignored.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Content Uri given to the capture app as EXTRA_OUTPUT. Photo and video capture share it, and
     * cameraLauncher returns this Uri on success instead of reading the result Intent.
     */
    private Uri cameraPhotoUri;
    /**
     * Tells the permission result which capture to resume, since the RequestPermission callback
     * only receives a granted flag; it is set to true for photo and false for video before the
     * check.
     */
    private boolean isPhoto;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_custom_web_view, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings and clients are installed before loadUrl, so the first page's start already
        // reaches the progress bar and its file inputs reach the chrome client.
        setupBackButton();
        initializeWebView();
        loadUrlFromArguments();
    }

    private void setupBackButton() {
        binding.ivBack.setOnClickListener(view -> {
            // Only a DashboardActivity host reacts to the back icon; with any other host the tap
            // does nothing.
            if (getActivity() instanceof DashboardActivity) {
                DashboardActivity dashboardActivity = (DashboardActivity) requireActivity();
                dashboardActivity.onBackPressed();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // The WebViewClient drives the progress bar, and the WebChromeClient receives file-input
        // requests.
        binding.webView.setWebViewClient(new CustomWebViewClient());
        binding.webView.setWebChromeClient(new CustomWebChromeClient());
    }

    private void loadUrlFromArguments() {
        Bundle bundle = getArguments();
        // A key stored with a null value still makes getString return null, and TextUtils.isEmpty
        // below treats that the same as an empty string.
        if (bundle != null && bundle.containsKey("URL_QUICK")) {
            urlToLoad = bundle.getString("URL_QUICK");
        }

        if (!TextUtils.isEmpty(urlToLoad)) {
            binding.webView.loadUrl(urlToLoad);
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on each page start and hidden again by either onPageFinished or
            // onReceivedError, so a failed load does not leave it visible.
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app owns this request and will deliver a
            // value to this callback later. Storing it in the outer field lets the launcher
            // handlers and the cancel path reach it.
            CustomWebViewActivity.this.filePathCallback = filePathCallback;
            showFilePickerDialog();
            return true;
        }
    }

    private void showFilePickerDialog() {
        // The tapped index selects the branch below: 0 is the gallery, 1 is photo capture, 2 is
        // video capture and 3 is any file.
        String[] options = {"Photo Library", "Take Photo", "Take Video", "Choose File"};
        new AlertDialog.Builder(mContext)
                .setTitle("Select Option")
                .setItems(options, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            openGallery();
                            break;

                        case 1:
                            isPhoto = true;
                            checkAndRequestCameraPermission(this::launchCamera);
                            break;

                        case 2:
                            isPhoto = false;
                            checkAndRequestCameraPermission(this::launchVideoCamera);
                            break;

                        case 3:
                            openFileChooser();
                            break;
                    }
                })
                .setOnCancelListener(dialog -> cancelPendingFileChooser())
                .show();
    }

    /**
     * Answers the pending request with null, which means no file, and clears it. With nothing
     * pending it does nothing, so the dialog, the permission denial and every launcher can call
     * it.
     */
    private void cancelPendingFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private void openGallery() {
        // ACTION_PICK on the images collection limits the choice to images; the result arrives in
        // galleryLauncher.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(galleryIntent);
    }

    private void checkAndRequestCameraPermission(Runnable onGranted) {
        // If permission is already granted, the capture starts at once; otherwise
        // permissionLauncher's callback starts it after the user decides.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    private void launchCamera() {
        try {
            // An empty file is created first so that FileProvider can issue a content Uri the
            // camera app writes into. The authority must match a FileProvider the app declares
            // under its package name plus ".fileprovider".
            File photoFile = createImageFile();
            if (photoFile != null) {
                cameraPhotoUri = FileProvider.getUriForFile(requireContext(),
                        requireContext().getPackageName() + ".fileprovider", photoFile);

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
                cameraLauncher.launch(cameraIntent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void launchVideoCamera() {
        try {
            // Follows the same flow as launchCamera, with an .mp4 file and ACTION_VIDEO_CAPTURE;
            // cameraLauncher handles both results.
            File videoFile = createVideoFile();
            if (videoFile != null) {
                cameraPhotoUri = FileProvider.getUriForFile(requireContext(),
                        requireContext().getPackageName() + ".fileprovider", videoFile);

                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
                cameraLauncher.launch(videoIntent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        fileChooserLauncher.launch(intent);
    }

    // Launchers
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            // isPhoto was set by the dialog branch before the permission request,
                            // so the matching capture resumes.
                            if (isPhoto) {
                                launchCamera();
                            } else {
                                launchVideoCamera();
                            }
                        } else {
                            // A denial shows a toast and answers null, so the page's file request
                            // does not stay open.
                            Toast.makeText(requireContext(), "Camera permission denied", Toast.LENGTH_SHORT).show();
                            cancelPendingFileChooser();
                        }
                    });

    /**
     * Like the other launchers, this one is registered in a field initializer, which runs at
     * construction, before the fragment is created, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A picked item is delivered on RESULT_OK while a callback is pending;
                        // otherwise the pending callback is answered with null. The
                        // picked item's Uri comes from the result Intent's data.
                        if (result.getResultCode() == requireActivity().RESULT_OK && filePathCallback != null) {
                            Uri imageUri = result.getData().getData();
                            filePathCallback.onReceiveValue(new Uri[]{imageUri});
                            filePathCallback = null;
                        } else {
                            cancelPendingFileChooser();
                        }
                    });

    private final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The result Intent is not read: on RESULT_OK the Uri prepared before
                        // launch is delivered, because the capture app wrote its output there.
                        if (result.getResultCode() == requireActivity().RESULT_OK && filePathCallback != null) {
                            filePathCallback.onReceiveValue(new Uri[]{cameraPhotoUri});
                            filePathCallback = null;
                        } else {
                            cancelPendingFileChooser();
                        }
                    });

    private final ActivityResultLauncher<Intent> fileChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Follows the same contract as galleryLauncher: on success, one Uri from
                        // the result's data; otherwise null through cancelPendingFileChooser.
                        if (result.getResultCode() == requireActivity().RESULT_OK && filePathCallback != null) {
                            Uri uri = result.getData().getData();
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                            filePathCallback = null;
                        } else {
                            cancelPendingFileChooser();
                        }
                    });

    private File createImageFile() throws IOException {
        // The prefix is "IMG_" plus a local yyyyMMdd_HHmmss timestamp and "_". createTempFile then
        // adds a generated number before ".jpg", so two captures in the same second still get
        // distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // This is the app-specific external files directory; if it returns null,
        // File.createTempFile falls back to the system temporary directory.
        File storageDir = requireContext().getExternalFilesDir(null);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private File createVideoFile() throws IOException {
        // Mirrors createImageFile, using the "VID_" prefix and the ".mp4" suffix for
        // ACTION_VIDEO_CAPTURE output.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = "VID_" + timeStamp + "_";
        File storageDir = requireContext().getExternalFilesDir(null);
        return File.createTempFile(videoFileName, ".mp4", storageDir);
    }
}
