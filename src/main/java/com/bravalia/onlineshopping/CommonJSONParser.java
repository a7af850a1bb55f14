package com.bravalia.onlineshopping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonJSONParser {
    public List<HashMap<String, Object>> parse(JSONObject jObject) {
        JSONArray jRecords = null;
        try {
            // If "result" is missing, jRecords stays null and getData then throws
            // NullPointerException.
            jRecords = jObject.getJSONArray("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getData(jRecords);
    }

    private List<HashMap<String, Object>> getData(JSONArray jImages) {
        int imageCount = jImages.length();
        List<HashMap<String, Object>> imageList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> records = null;
        for (int i = 0; i < imageCount; i++) {
            try {
                // A non-object element throws ClassCastException, which is not caught. A record
                // that fails is skipped, shifting later entries down one position.
                records = getDetail((JSONObject) jImages.get(i));
                imageList.add(records);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return imageList;
    }

    private HashMap<String, Object> getDetail(JSONObject jImages) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        String imageLink, playStore;
        try {
            // Both keys are read before either is stored, so a missing key yields an empty map.
            imageLink = jImages.getString("link");
            playStore = jImages.getString("play_store");
            data.put("link", imageLink);
            data.put("play_store", playStore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
