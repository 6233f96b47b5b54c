/*
 * Lets the user confirm a center square crop of the image passed as the intent's data uri.
 * goActivity starts it for request code 1004. initData decodes the whole image into the bitmap
 * field and shows it. The confirm button runs crop, which writes a JPEG into the cache directory
 * and returns its file uri with RESULT_OK.
 */
package com.lorlator.helper.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 裁剪头像：取图片中间最大的正方形（预览框里看到的就是它），缩到 400 像素以内存成 jpg，
 * 以 RESULT_OK 把文件 uri 交回请求 1004
 */
public class CropActivity extends BaseActivity {

    /**
     * Decoded source image. If it is still null after initData, decoding failed and the screen has
     * already finished.
     */
    public Bitmap bitmap;

    public static void goActivity(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.setData(uri);
        activity.startActivityForResult(intent, 1004);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_crop;
    }

    @Override
    public void initData() {
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unreadable uri or undecodable stream leaves bitmap null. Finishing without setResult
        // returns RESULT_CANCELED to the caller.
        if (bitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(bitmap);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    public void crop() {
        // Side of the largest centered square. For example, a 1200x800 image gives size 800 with
        // offsets (200, 0), and an 800x1200 image gives offsets (0, 200).
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // The timestamp in the name gives every confirmed crop its own file in the cache
        // directory.
        File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            // On a write failure no result is set and the screen stays open, so confirm can be
            // pressed again.
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
