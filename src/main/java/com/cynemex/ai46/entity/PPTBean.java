/*
 * Stores one history entry as public fields and turns it into a JSONObject and back, keeping the
 * same eight keys both ways.
 */
package com.cynemex.ai46.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One generated PPT in the route history, stored as JSON text.
 */
public class PPTBean {
    public String title;
    public String title2;
    public String pptUrl;
    public String coverUrl;
    public String sid;
    public String localPath;
    public String downFilePath;
    public long time;

    public void fromJSON(JSONObject json) {
        // The null fallback makes a missing key read back as null rather than an empty string.
        title = json.optString("title", null);
        title2 = json.optString("title2", null);
        pptUrl = json.optString("pptUrl", null);
        coverUrl = json.optString("coverUrl", null);
        sid = json.optString("sid", null);
        localPath = json.optString("localPath", null);
        downFilePath = json.optString("downFilePath", null);
        // A missing or non-numeric time reads back as 0.
        time = json.optLong("time");
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // On Android, put with a null value removes the key, so null fields are left out of the
        // JSON, and fromJSON turns them back into null.
        json.put("title", title);
        json.put("title2", title2);
        json.put("pptUrl", pptUrl);
        json.put("coverUrl", coverUrl);
        json.put("sid", sid);
        json.put("localPath", localPath);
        json.put("downFilePath", downFilePath);
        json.put("time", time);
        return json;
    }
}
