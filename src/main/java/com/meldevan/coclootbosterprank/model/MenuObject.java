/*
 * Read-only access to one JSON object; title, subtitle and icon each read as an empty string when
 * absent.
 */
package com.meldevan.coclootbosterprank.model;

import org.json.JSONObject;

/**
 * One entry of a menu list in gd.json.
 */
public class MenuObject {
    /**
     * The constructor keeps the given object itself, so later changes to it show through the
     * getters.
     */
    private final JSONObject json;

    public MenuObject(JSONObject json) {
        this.json = json;
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getSubtitle() {
        return json.optString("subtitle");
    }

    public String getIcon() {
        return json.optString("icon");
    }
}
