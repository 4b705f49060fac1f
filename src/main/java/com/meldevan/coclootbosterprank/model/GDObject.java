/*
 * Parses assets/gd.json once per instance and serves its parts: the review flag at construction,
 * ad unit ids by key from the "ads" object, and any named array as a list of MenuObject wrappers.
 */
package com.meldevan.coclootbosterprank.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The app's settings, read from assets/gd.json.
 */
public class GDObject {
    /**
     * Set only in the constructor, so it reflects the file as it was when this instance was built.
     */
    public boolean isReview;
    private JSONObject json;

    public GDObject(Context context) {
        try (Scanner in = new Scanner(context.getAssets().open("gd.json"), "UTF-8")) {
            // With the \A delimiter, next() returns the whole stream as one token, so the full
            // file reaches the JSON parser.
            json = new JSONObject(in.useDelimiter("\\A").next());
            isReview = json.getBoolean("review");
        } catch (IOException | JSONException e) {
            // A missing file, malformed JSON, or an absent or non-boolean "review" all surface as
            // an unchecked exception from the constructor.
            throw new RuntimeException(e);
        }
    }

    public String getAds(String key) {
        // An absent key gives an empty string, not null.
        return json.optJSONObject("ads").optString(key);
    }

    public List<MenuObject> getListMenuObject(String key) {
        List<MenuObject> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            list.add(new MenuObject(array.optJSONObject(i)));
        }
        return list;
    }
}
