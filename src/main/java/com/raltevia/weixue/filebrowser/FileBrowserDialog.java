/*
 * Shows a two-button dialog for a long-pressed image: the first button writes the current image to
 * the picture directory and then dismisses, and the second only dismisses. The current image lives
 * in one static field that every instance shares, and other classes read it through the static
 * getters, so the last setBitmap, setFilePath or setPath call wins across the whole app.
 * setFilePath decodes the file and remembers its path so that save can choose the extension.
 * setBitmap forgets any earlier path.
 */
package com.raltevia.weixue.filebrowser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ToastUtils;

import java.io.File;

/**
 * 长按图片时的对话框：把图片保存到手机，或取消。
 * <p>
 * 当前的图（最近一次 setBitmap/setPath 给的）全应用一份，裁剪页（CropImageView）按它的大小画裁剪框。
 */
public class FileBrowserDialog extends Dialog {

    /**
     * Static, so it outlives the dialog and is replaced by every hold call; null means no image is
     * held.
     */
    private static Bitmap sBitmap;

    private String filePath;

    public FileBrowserDialog(Context context, int theme) {
        super(context, theme);
    }

    /** 当前的图，没有时为 null */
    public static Bitmap getBitmap() {
        return sBitmap;
    }

    public static int getBitmapWidth() {
        // Returns 0 when no image is held, so a caller sizing a crop frame gets 0 instead of an
        // exception.
        return sBitmap == null ? 0 : sBitmap.getWidth();
    }

    public static int getBitmapHeight() {
        return sBitmap == null ? 0 : sBitmap.getHeight();
    }

    /** 设为当前的图（裁剪页载入图片时也用） */
    static void hold(Bitmap bitmap) {
        sBitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        hold(bitmap);
        // Cleared so that save no longer takes its extension from an earlier file.
        filePath = null;
    }

    /** 图片文件（如缓存里的下载文件） */
    public void setFilePath(String path) {
        filePath = path;
        // A null path clears the current image as well as the stored path.
        hold(path == null ? null : BitmapUtil.loadSampledBitmap(path));
    }

    public void setPath(String path) {
        setFilePath(path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buttonColumn(getContext(), new String[]{"保存到手机", "取消"}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving runs before dismissing, and its toast uses the dialog's context.
                        save();
                        dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }}));
    }

    /** 对话框内容：一列按钮 */
    static LinearLayout buttonColumn(Context context, String[] texts, View.OnClickListener[] listeners) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dip2px(context, 10);
        content.setPadding(pad, pad, pad, pad);
        // Texts and listeners are paired by index, so listeners needs at least as many entries as
        // texts.
        for (int i = 0; i < texts.length; i++) {
            Button button = new Button(context);
            button.setText(texts[i]);
            button.setOnClickListener(listeners[i]);
            content.addView(button);
        }
        return content;
    }

    /** 存到图片目录并通知媒体库 */
    private void save() {
        if (sBitmap == null) {
            ToastUtils.show(getContext(), "图片还没有加载");
            return;
        }
        // A path ending in ".png" in any letter case gives a .png name. A bitmap set without a
        // path, or a file with any other extension, gives .jpg. The name is the current time in
        // milliseconds.
        String name = filePath != null && filePath.toLowerCase().endsWith(".png")
                ? System.currentTimeMillis() + ".png" : System.currentTimeMillis() + ".jpg";
        File target = new File(FilePathHelper.getPictureDir(), name);
        boolean saved;
        try {
            saved = BitmapUtils.saveBitmap(target.getAbsolutePath(), sBitmap);
        } catch (java.io.IOException e) {
            saved = false;
        }
        if (saved) {
            // Asks the media scanner to index the new file so that it appears in the gallery.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            ToastUtils.show(getContext(), "图片已保存到" + target.getParent());
        } else {
            ToastUtils.show(getContext(), "保存失败");
        }
    }
}
