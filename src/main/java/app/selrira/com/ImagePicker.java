/*
 * Builds a chooser that lets the user pick a gallery image or take a camera photo, and turns the
 * chosen result into a downscaled, upright Bitmap. getPickImageIntent points camera output at a
 * temp file in the external cache, shared through a FileProvider; getImageFromResult reads that
 * same file when the result looks like a camera result, otherwise the returned content Uri.
 * Decoding tries coarse-to-fine sample sizes until the width reaches minWidthQuality, then the
 * image is turned by the EXIF orientation for camera shots or the MediaStore orientation column
 * for gallery picks.
 */
package app.selrira.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    private static final String TAG = "ImagePicker";
    private static final String TEMP_IMAGE_NAME = "tempImage";
    private final static int DEFAULT_MIN_WIDTH_QUALITY = 400;	// min pixels
    /**
     * Public and static, so a change here affects every later resize in the process;
     * getImageResized tries to reach this width.
     */
    public static int minWidthQuality = DEFAULT_MIN_WIDTH_QUALITY;

    /**
     * Check for pick image intent and build it up if exists
     * @param context
     * @return chooser intent for gallery and camera, or null if none is available
     */
    public static Intent getPickImageIntent(Context context) {

        Intent withCameraChooserIntent = null;



        List<Intent> cameraIntents = new ArrayList<>();
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("return-data", true);
        // The camera writes into the temp file through a content Uri whose authority is the
        // package name plus ".provider"; getUriForFile throws unless a provider with that
        // authority is declared.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider",
                        getTempFile(context)));

        // Gallery handlers are added first and camera handlers last, one copy of the intent per
        // resolving app.
        cameraIntents = addIntentsToList(context, cameraIntents, galleryIntent);
        cameraIntents = addIntentsToList(context, cameraIntents, captureIntent);

        // The last intent becomes the chooser's main intent
        if(cameraIntents.size() > 0){
            // With any camera app present, the chooser's main intent is a capture intent; with
            // none, it is the last gallery app's intent, and when nothing resolves at all null is
            // returned.
            Intent mainIntent = cameraIntents.remove(cameraIntents.size() - 1);
            withCameraChooserIntent = Intent.createChooser(mainIntent, context.getString(R.string.pick_image_intent_text));


            // Add all other intents
            withCameraChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        }

        return withCameraChooserIntent;
    }

    /**
     * Add new intents that handle the provided intent to the intents list
     * @param context
     * @param list
     * @param intent
     * @return
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent){


        List <ApplicationInfo> packages;
        PackageManager pm;


        List<ResolveInfo> resInfo = new ArrayList<>();

        pm = context.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            Log.v("aplicacion_nene", packageInfo.toString());
        }

        // Each matching activity gets its own copy of the intent pinned to its package, so the
        // chooser shows one entry per app.
        resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetIntent = new Intent(intent);
            targetIntent.setPackage(packageName);
            list.add(targetIntent);
            Log.d(TAG, "Intent: " + intent.getAction() + " package: " + packageName);
        }




        return list;
    }

    /**
     * Get image Bitmap from pick image, gallery or camera result
     */
    public static Bitmap getImageFromResult(Context context, int resultCode, Intent data){
        Log.d(TAG, "getImageFromResult, resultCode: " + resultCode);
        Bitmap bm = null;
        // Recomputed here so its path can be compared with the Uri in the result.
        File imageFile = getTempFile(context);
        // Any other result code, such as a cancel, returns null.
        if (resultCode == Activity.RESULT_OK) {
            // Stays true for a null Intent or a null data Uri, and for a Uri whose text contains
            // the temp file's path; any other Uri is treated as a gallery pick.
            boolean isCamera = true;
            if (data != null && data.getData() != null) {
                isCamera =
                        (data.getData() == null) ||
                                data.getData().toString().contains(imageFile.toString());


            }


            Uri selectedImage;
            if (isCamera) {     /** CAMERA **/
                selectedImage = Uri.fromFile(imageFile);
            } else {            /** ALBUM **/
                selectedImage = data.getData();
            }
            Log.d(TAG, "selectedImage: " + selectedImage);

            // Rotation is read from the original source, then applied to the already downscaled
            // bitmap.
            bm = getImageResized(context, selectedImage);
            int rotation = getRotation(context, selectedImage, isCamera);
            bm = rotate(bm, rotation);

        }
        return bm;
    }

    private static File getTempFile(Context context) {
        // The name is constant, so each camera capture overwrites the previous one.
        File imageFile = new File(context.getExternalCacheDir(), TEMP_IMAGE_NAME);
        imageFile.getParentFile().mkdirs();

        return imageFile;
    }

    /**
     * Decode bitmap from the given Uri using the given subsampling factor
     */
    private static Bitmap decodeBitmap(Context context, Uri theUri, int sampleSize){
        // Decode image size
        AssetFileDescriptor fileDescriptor = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size above 1 makes the decoder return a smaller image; 2 gives about half the
        // width and height.
        options.inSampleSize = sampleSize;

        try {
            fileDescriptor =
                    context.getContentResolver()
                            .openAssetFileDescriptor(theUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A Uri that cannot be opened gives no bitmap.
            return null;
        }

        Bitmap actuallyUsableBitmap =
                BitmapFactory.decodeFileDescriptor(
                        fileDescriptor.getFileDescriptor(), null, options);
        try {
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, options.inSampleSize + " sample method bitmap ... " +
                actuallyUsableBitmap.getWidth() + " " + actuallyUsableBitmap.getHeight());

        return actuallyUsableBitmap;
    }

    private static Bitmap getImageResized(Context context, Uri selectedImage) {
        Bitmap bm;
        // Coarsest first: if sample 5 yields a bitmap 300 px wide, under the 400 minimum, the loop
        // decodes again with 3, then 2, then 1, stopping at the first result at least
        // minWidthQuality wide or after sample 1.
        int[] sampleSizes = new int[]{5, 3, 2, 1};
        int i = 0;
        do {
            bm = decodeBitmap(context, selectedImage, sampleSizes[i]);
            // An unopenable Uri ends the attempts at once.
            if (bm == null) {
                return null;
            }
            Log.d(TAG, "resizer: new bitmap width = " + bm.getWidth());
            i++;
        } while (bm.getWidth() < minWidthQuality && i < sampleSizes.length);
        return bm;
    }

    private static int getRotation(Context context, Uri imageUri, boolean isCamera) {
        int rotation;
        if (isCamera) {
            rotation = getRotationFromCamera(context, imageUri);
        } else {
            rotation = getRotationFromGallery(context, imageUri);
        }
        Log.d(TAG, "Image rotation: " + rotation);
        return rotation;
    }

    private static int getRotationFromCamera(Context context, Uri imageFile) {
        int rotate = 0;
        try {

            context.getContentResolver().notifyChange(imageFile, null);
            // imageFile comes from Uri.fromFile, so its path is the temp file's location on disk.
            ExifInterface exif = new ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations are mapped; normal, flipped, transposed or missing
            // orientations, and any read error, give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    public static int getRotationFromGallery(Context context, Uri imageUri) {
        int result = 0;
        String[] columns = { MediaStore.Images.Media.ORIENTATION };
        Cursor cursor = null;
        try {
            // Reads the orientation column MediaStore keeps for the picked item; no row, a missing
            // column or a query failure leaves 0.
            cursor = context.getContentResolver().query(imageUri, columns, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int orientationColumnIndex = cursor.getColumnIndex(columns[0]);
                result = cursor.getInt(orientationColumnIndex);
            }
        } catch (Exception e) {
            //Do nothing
        } finally {
            // Closed in finally so the cursor is released even when the query or read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Rotate an image if required.
     *
     * @return The resulted Bitmap after manipulation
     */
    private static Bitmap rotate(Bitmap img, int rotation) {

        // Zero returns the same Bitmap untouched; otherwise a new rotated copy is made with
        // filtering on.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        }

        return img;
    }


}
