/*
 * Turns a JSON object whose result array holds records into a list of maps, one per array element
 * and in array order. Each map holds the string values of link and play_store.
 */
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
            // If result is absent, the error is printed and jRecords stays null. getData then
            // throws NullPointerException, which reaches the caller.
            jRecords = jObject.getJSONArray("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getData(jRecords);
    }

    private List<HashMap<String, Object>> getData(JSONArray jRecords) {
        int recordCount = jRecords.length();
        List<HashMap<String, Object>> recordList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> records = null;
        for (int i = 0; i < recordCount; i++) {
            try {
                // Each element adds one map, so list index i always corresponds to array index i.
                records = getDetail((JSONObject) jRecords.get(i));
                recordList.add(records);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return recordList;
    }

    private HashMap<String, Object> getDetail(JSONObject jRecord) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        String link, playStore;
        try {
            // A missing link leaves the map empty, and a missing play_store leaves only link. The
            // map is still added either way, keeping positions aligned, and callers then get null
            // for the absent keys.
            link = jRecord.getString("link");
            playStore = jRecord.getString("play_store");
            data.put("link", link);
            data.put("play_store", playStore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
