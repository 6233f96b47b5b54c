/*
 * takeCamera and goPhotoAlbum each start a system activity for a result, and hasPermissions gates
 * both of them. The camera writes the photo to the file whose URI is sent as EXTRA_OUTPUT, so the
 * caller reads the photo from there by the name it chose. uriToFile turns a picked URI back into a
 * File.
 */
package com.lorlator.helper.utils.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 拍照 / 相册。没有权限时先申请（拍照 1000，相册 1001），授权后由 onRequestPermissionsResult 再调；
 * 照片存到 外部存储/lorlator/名字.jpg，返回 1002；相册返回 1003
 */
public class CameraManager {

    public static void takeCamera(Activity activity, String name) {
        if (!hasPermissions(activity, 1000, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/lorlator");
        // Creates the folder if it is absent and leaves an existing one as it is.
        dir.mkdirs();
        // The authority is the package name plus .fileprovider and must match a provider declared
        // in the manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(dir, name + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1002);
    }

    public static void goPhotoAlbum(Activity activity) {
        if (!hasPermissions(activity, 1001, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1003);
    }

    public static boolean hasPermissions(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first missing permission but requests the whole set, so the result
                // callback sees every permission that was passed in.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * file 地址直接取路径，其它（content）复制到缓存目录
     */
    public static File uriToFile(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The name comes from the last path segment, so picking the same item twice overwrites the
        // same cache file.
        File file = new File(context.getCacheDir(), "upload_" + uri.getLastPathSegment() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failed copy the error is only logged, and this File is still returned, possibly
        // empty or missing.
        return file;
    }
}
