/*
 * Starts image picks and camera captures for an activity and turns what comes back into a
 * MatisseResult. A Matisse built by from() either hands off to a SelectionCreator, whose forResult
 * launches the system picker, or launches the camera itself in performCapture. Both record the
 * round's limit and any capture file in static fields before launching, and obtainAllResult reads
 * the returned intent against that state, so only one round can be pending at a time.
 */
package com.galvenia.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.selector.internal.entity.CaptureStrategy;
import com.galvenia.selector.internal.entity.MatisseResult;
import com.galvenia.selector.utils.MatisseUriUtils;
import com.galvenia.selector.utils.ToastInterface;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Entry of the image selector: Matisse.from(activity or fragment).choose(types)...forResult(launcher),
 * then {@link #obtainAllResult} on the returned intent.
 */
public final class Matisse {

    /**
     * Host toast set by setToastInterface; while it is null, showToast falls back to the platform
     * Toast.
     */
    private static ToastInterface toastInterface;
    /**
     * Cap for the next obtainAllResult. It starts unbounded, so a result read before any launch is
     * never cut, and it keeps its value after a read.
     */
    private static int pendingMax = Integer.MAX_VALUE;
    /**
     * Set only by performCapture; forResult sets both to null, and obtainAllResult clears them
     * after each read.
     */
    private static Uri captureUri;
    private static String capturePath;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity());
    }

    public static void setToastInterface(ToastInterface toast) {
        toastInterface = toast;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(mimeTypes, mediaTypeExclusive);
    }

    /**
     * Opens the camera writing into a new file of the strategy's folder; the photo comes back from
     * {@link #obtainAllResult} when the camera returns no uri of its own.
     */
    public void performCapture(CaptureStrategy strategy, ActivityResultLauncher<Intent> launcher) {
        Context context = activity.get();
        if (context == null) return;
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), strategy.directory);
        if (!dir.exists() && !dir.mkdirs()) return;
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(System.currentTimeMillis()) + ".jpg";
        File file = new File(dir, name);
        // A content uri from the strategy's authority, together with the write and read grants
        // below, lets the camera app write into the app's own folder.
        Uri uri = MatisseProvider.getUriForFile(context, strategy.authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Recorded before launching so obtainAllResult can fall back to this file when the
        // camera's result carries no uri; a capture yields one photo.
        setPendingSelection(1, uri, file.getAbsolutePath());
        launcher.launch(intent);
    }

    static void setPendingSelection(int max, Uri uri, String path) {
        pendingMax = max;
        captureUri = uri;
        capturePath = path;
    }

    /**
     * Media picked in the last round, at most the number asked for; a longer pick is cut with a toast.
     */
    public static MatisseResult obtainAllResult(Intent data) {
        Context context = BLAndroidUtils.app();
        List<Uri> uris = new ArrayList<>();
        // Multi-select returns its uris in ClipData and a single pick in getData(). ClipData wins
        // when both are present, and null items are skipped.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<MatisseResult.Result> results = new ArrayList<>();
        if (uris.isEmpty() && captureUri != null) {
            results.add(new MatisseResult.Result(captureUri, capturePath));
        }
        // For example, with pendingMax 3 and five uris the toast reads "You can select up to 3
        // images" and the first three are kept.
        if (uris.size() > pendingMax) {
            showToast(context, "You can select up to " + pendingMax + " images");
            uris = uris.subList(0, pendingMax);
        }
        for (Uri uri : uris) {
            File file = MatisseUriUtils.uri2FileReal(context, uri);
            // A uri that can't be resolved to a file keeps an empty path rather than being
            // dropped.
            results.add(new MatisseResult.Result(uri, file == null ? "" : file.getAbsolutePath()));
        }
        captureUri = null;
        capturePath = null;
        return new MatisseResult(results);
    }

    private static void showToast(Context context, String msg) {
        if (toastInterface != null) {
            toastInterface.showToast(context, msg);
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
