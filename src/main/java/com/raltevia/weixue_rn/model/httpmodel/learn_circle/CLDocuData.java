/*
 * Document entry with name, path, size and url strings, plus a static helper that picks an icon
 * for a view from a file name.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import android.widget.ImageView;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import java.io.Serializable;

public class CLDocuData implements Serializable {
    private String name;
    private String path;
    private String size;
    private String url;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 按文件名后缀选图标
     */
    public static void setIcon(ImageView view, String fileName) {
        // When this check fails, the view keeps its current image.
        if (Pub.isStringNotEmpty(fileName)) {
            // Checks use contains, in this order, and are case sensitive: notes_ppt.pdf gets the
            // ppt icon, data.xlsx the xls icon, and REPORT.PDF or a.txt fall to word_small_xh.
            if (fileName.contains("ppt")) {
                view.setImageResource(R.drawable.ppt_small_xh);
            } else if (fileName.contains("pdf")) {
                view.setImageResource(R.drawable.pdf_small_xh);
            } else if (fileName.contains("xls")) {
                view.setImageResource(R.drawable.execl_small_xh);
            } else {
                view.setImageResource(R.drawable.word_small_xh);
            }
        }
    }
}
