/*
 * Holds one combo record as read from JSON, keeping every value, numbers included, as a String.
 * getComboItemList walks a JSONArray and hands each element to getComboItem. getComboItem starts
 * from an empty item and copies only the keys that are present and not JSON null. ComboItemAdapter
 * reads title, avgrate, thumbnail, id and content from these objects.
 */
package com.norbelor.combopro.Objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComboItem {
    private String ID;
    private String Content;
    private String Thumbnail;
    private String Title;
    private String isPremium;
    private String Duration;
    private String Description;
    private String Regdate;
    private String ownrate;
    private String isFavorite;
    private String avgrate;
    private String ViewCount;
    private static final String tag = "ComboItem";

    /**
     * Leaves every field null. getComboItem starts from this and fills only the keys it finds.
     */
    public ComboItem(){}

    /**
     * Argument order matters since all parameters are Strings; ownrate is not among them and stays
     * null.
     */
    public ComboItem(String id, String content, String thumb, String title, String premium, String duration, String des, String regdate, String isFav, String avgrate, String viewcount){
        this.ID = id;
        this.Content = content;
        this.Thumbnail = thumb;
        this.Title = title;
        this.isPremium = premium;
        this.Duration = duration;
        this.Description = des;
        this.Regdate = regdate;
        this.isFavorite = isFav;
        this.avgrate = avgrate;
        this.ViewCount = viewcount;
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String id) {
        this.ID= id;
    }

    public String getContent() {
        return this.Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getThumbnail() {
        return this.Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.Thumbnail = thumbnail;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getIsPremium() { return this.isPremium;}

    public void setIsPremium(String premium) {this.isPremium = premium;}

    public String getDuration() { return this.Duration;}

    public void setDuration(String duration) {this.Duration = duration;}

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getRegdate() {
        return this.Regdate;
    }

    public void setRegdate(String regdate) {this.Regdate = regdate;}

    public String getOwnrate() { return this.ownrate;}

    public void setOwnrate(String ownrate) {this.ownrate = ownrate;}

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getAvgrate() { return this.avgrate;}

    public void setAvgrate(String avgrate) {this.avgrate = avgrate;}

    public String getViewCount() { return this.ViewCount;}

    public void setViewCount(String viewcount) {this.ViewCount = viewcount;}

    /**
     * A null array throws inside the try when length() is called, so the result is an empty list
     * rather than an exception.
     */
    public static ArrayList<ComboItem> getComboItemList(JSONArray jsonArray) {
        ArrayList<ComboItem> mList = new ArrayList<ComboItem>();
        // on a parse failure the items read so far are still returned
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Elements come out in array order; getJSONObject throws on an element that is not
                // an object, which ends the loop there.
                mList.add(getComboItem(jsonArray.getJSONObject(i)));
            }
        } catch (Exception e) {
        }
        return mList;
    }

    /**
     * Never returns null: the item is created before anything can throw, so a null argument or a
     * failed read still yields an item with the fields set so far.
     */
    public static ComboItem getComboItem(JSONObject jsonObject) {
        ComboItem comboItem = null;

        try {
            comboItem = new ComboItem();

            // isNull is true for a missing key as well as an explicit JSON null, so either case
            // leaves the field null. Keys are case-sensitive and must match exactly, for example
            // "ID" but "ownrate".
            if (jsonObject.has("ID") && !jsonObject.isNull("ID")) {
                // On Android, getString turns a non-string value into its text, so a numeric 42
                // becomes "42".
                comboItem.setID(jsonObject.getString("ID"));
            }

            if (jsonObject.has("Content") && !jsonObject.isNull("Content")) {
                comboItem.setContent(jsonObject.getString("Content"));
            }

            if (jsonObject.has("Thumbnail") && !jsonObject.isNull("Thumbnail")) {
                comboItem.setThumbnail(jsonObject.getString("Thumbnail"));
            }

            if (jsonObject.has("Title") && !jsonObject.isNull("Title")) {
                comboItem.setTitle(jsonObject.getString("Title"));
            }

            if (jsonObject.has("isPremium") && !jsonObject.isNull("isPremium")) {
                comboItem.setIsPremium(jsonObject.getString("isPremium"));
            }

            if (jsonObject.has("Duration") && !jsonObject.isNull("Duration")) {
                comboItem.setDuration(jsonObject.getString("Duration"));
            }

            if (jsonObject.has("Description") && !jsonObject.isNull("Description")) {
                comboItem.setDescription(jsonObject.getString("Description"));
            }

            if (jsonObject.has("Regdate") && !jsonObject.isNull("Regdate")) {
                comboItem.setRegdate(jsonObject.getString("Regdate"));
            }

            if (jsonObject.has("ownrate") && !jsonObject.isNull("ownrate")) {
                comboItem.setOwnrate(jsonObject.getString("ownrate"));
            }

            if (jsonObject.has("isFavorite") && !jsonObject.isNull("isFavorite")) {
                comboItem.setIsFavorite(jsonObject.getString("isFavorite"));
            }

            if (jsonObject.has("avgrate") && !jsonObject.isNull("avgrate")) {
                // Kept as text; for example a JSON value 4.5 becomes "4.5", which the list adapter
                // turns back into a float for its rating bar.
                comboItem.setAvgrate(jsonObject.getString("avgrate"));
            }

            if (jsonObject.has("ViewCount") && !jsonObject.isNull("ViewCount")) {
                comboItem.setViewCount(jsonObject.getString("ViewCount"));
            }

        } catch (Exception e) {

        }
        return comboItem;
    }

    /**
     * Returns the fixed string "ComboItem".
     */
    public static String getTag()
    {
        return tag;
    }

}
