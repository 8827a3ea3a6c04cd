/*
 * Maps an upload type string to an uploader name and builds a FileUploader from that name. Only
 * type "2" is special: every other value, null included, uses the name from the string resource.
 * fixData resets the upload flags inside post data so that the items are sent again.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Picks the uploader of an upload type: "1" (the app's own content) goes to the site's cloud store
 * (file_upload_type), "2" (forum content) to the site server, which takes no videos.
 */
public class FileUploaderUtil {

    public static String getUploaderString(String uploadType) {
        // Putting the constant first in equals sends a null type to the resource name instead of
        // throwing.
        return "2".equals(uploadType) ? "server" : Ioc.getApplicationContext().getString(R.string.file_upload_type);
    }

    public static FileUploader getFileUploader(String uploadType) {
        return new FileUploader(getUploaderString(uploadType));
    }

    public static boolean isVideable(String uploadType) {
        return !"2".equals(uploadType);
    }

    /**
     * Marks the media items of post data as not uploaded, so that they are uploaded again to the
     * store of the post they move to.
     */
    public static void fixData(JSONObject predata) {
        // Scans only arrays stored directly under the top-level keys; nested objects are not
        // visited.
        for (Object value : predata.values()) {
            if (value instanceof JSONArray) {
                for (Object item : (JSONArray) value) {
                    // Only items that already carry isUpload are changed; the others are left
                    // alone.
                    if (item instanceof JSONObject && ((JSONObject) item).containsKey("isUpload")) {
                        ((JSONObject) item).put("isUpload", false);
                    }
                }
            }
        }
    }
}
