/*
 * Builds the local and remote paths of profile photos and starts the two pickers that produce
 * them. The camera path writes into the directory that getAttachmentsPrivateDirectory creates
 * under the app's files dir. The content uri from selectImageFromCamera is what the caller keeps
 * to find the photo once the result for TonicApplication.REQUEST_IMAGE_CAPTURE arrives; gallery
 * picks come back under REQUEST_IMAGE_GALLERY. resizeImage shrinks a picked or captured file in
 * place or into a new file, and createNoMediaFile hides the directory from media scanners.
 */
package com.lannozo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lannozo.main.TonicApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Photos for the profile: picking one from the gallery (request code 41) or taking one with the
 * camera (request code TonicApplication.REQUEST_IMAGE_CAPTURE) into the app's private attachments
 * directory, which the FileProvider "<package>.fileprovider" shares with the camera app.
 */
public final class MediaUtils {

    private static final String LOG_TAG = "MediaUtils";
    private static final String ATTACHMENTS_DIRECTORY = "attachments";
    public static final int REQUEST_IMAGE_GALLERY = 41;
    /**
     * Upper bound in pixels for the longer side of a resized image; resizeImage uses it both to
     * pick the decode sample size and to compute the final scale.
     */
    static final int MAX_IMAGE_SIDE = 1024;

    private MediaUtils() {
    }

    /** The private attachments directory, with a trailing separator; it is created if missing. */
    public static String getAttachmentsPrivateDirectory() {
        File directory = new File(TonicApplication.getAppContext().getFilesDir(), ATTACHMENTS_DIRECTORY);
        // A failed mkdirs is only logged and the path is returned anyway, so the failure shows up
        // at the first write into it.
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e(LOG_TAG, "Could not create " + directory);
        }
        // The trailing separator lets callers append a file name directly.
        return directory.getAbsolutePath() + File.separator;
    }

    /** Keeps media scanners out of the attachments directory. */
    public static void createNoMediaFile() {
        // Going through getAttachmentsPrivateDirectory makes sure the directory exists before the
        // marker is created in it; an existing marker is left alone.
        File noMedia = new File(getAttachmentsPrivateDirectory(), ".nomedia");
        try {
            if (!noMedia.exists() && !noMedia.createNewFile()) {
                Log.e(LOG_TAG, "Could not create " + noMedia);
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not create " + noMedia, e);
        }
    }

    /** The full url of a photo path the API gives (such as /users/photos/1.jpg). */
    public static String generatePhotoUrl(String photoPath) {
        String base = TonicApplication.getAPIBaseURL();
        // Exactly one slash joins base and path: base B with "/users/photos/1.jpg" or
        // "users/photos/1.jpg" both give B + "/users/photos/1.jpg". photoPath must not be null.
        return photoPath.startsWith("/") ? base + photoPath : base + "/" + photoPath;
    }

    /** The last segment of a path or uri, e.g. "c.jpg" for "/a/b/c.jpg". */
    public static String getMediaFileName(String path) {
        // With no slash lastIndexOf gives -1, so the whole string comes back; a path ending in a
        // slash gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static void selectImageFromGallery(Activity activity) {
        // The pick comes back to the activity's onActivityResult under REQUEST_IMAGE_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
    }

    /**
     * Starts the camera app to write a new photo into the attachments directory; returns the
     * photo's content uri, whose last segment is the file name.
     */
    public static Uri selectImageFromCamera(Activity activity) {
        // The file is not created here; the camera app writes it. The millisecond timestamp gives
        // each capture its own name.
        File photo = new File(getAttachmentsPrivateDirectory(), "photo_" + System.currentTimeMillis() + ".jpg");
        Context context = activity.getApplicationContext();
        // A content uri rather than a file path is handed out, so the camera app reaches the
        // private directory only through the grant below.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Write lets the camera app store the photo at the uri, read lets it open what it wrote.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, TonicApplication.REQUEST_IMAGE_CAPTURE);
        // The caller keeps this uri to locate the photo once the capture result arrives.
        return uri;
    }

    /**
     * Scales the image down so that its longer side is at most MAX_IMAGE_SIDE pixels and writes it
     * as JPEG to destination, or over source when destination is null. Returns false when the
     * source cannot be read or the result cannot be written.
     */
    public static boolean resizeImage(String source, String destination) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first decode only fills in the dimensions, without allocating pixels; an unreadable
        // file leaves them at zero or below, which the next check turns into false.
        BitmapFactory.decodeFile(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved longer side still reaches MAX_IMAGE_SIDE, so
        // the decoded bitmap never drops below it. For 4000x3000, 4000/2 = 2000 ≥ 1024 gives 2,
        // then 4000/4 = 1000 < 1024 stops, and decoding yields about 2000x1500.
        while (longer / (options.inSampleSize * 2) >= MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return false;
        }
        // Exact final scale on the decoded size: continuing the example, 1024/2000 = 0.512 gives
        // 1024x768. A 1500x1000 image keeps sample size 1 and becomes 1024x683; a longer side at
        // or below 1024 keeps scale 1 and the image is only re-encoded.
        float scale = Math.min(1f, (float) MAX_IMAGE_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // The source is fully decoded before this stream opens, so writing over it when
        // destination is null never reads from a truncated file.
        try (OutputStream out = new FileOutputStream(destination == null ? source : destination)) {
            // JPEG at quality 85; compress returns false when encoding fails, and that becomes the
            // result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not write the resized image", e);
            return false;
        }
    }
}
