/*
 * Holds one category's display name and drawable resource id, which ComboCategoryAdapter reads for
 * the row text and image and for the name passed on when a row is tapped.
 */
package com.norbelor.combopro.Objects;

public class ComboCategoryItem {

    private String CategoryName;
    private int CategoryImage;

    public ComboCategoryItem (String TagTitle, int TagImage){
        this.CategoryName = TagTitle;
        this.CategoryImage = TagImage;
    }

    //Getters
    public String getCategoryName()
    {
        return this.CategoryName;
    }

    public int getCategoryImage()
    {
        return this.CategoryImage;
    }




    //Setters
    public void setCategoryName(String TagTitle)
    {
        this.CategoryName = TagTitle;
    }

    public void setCategoryImage(int TagImage)
    {
        this.CategoryImage = TagImage;
    }

}
