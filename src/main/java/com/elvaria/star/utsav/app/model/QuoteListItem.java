package com.elvaria.star.utsav.app.model;

/**
 * One row of the navigation drawer: its name and the drawable shown beside it.
 */
public class QuoteListItem {

    private String itemName;
    /**
     * A drawable resource id, as passed from R.drawable.
     */
    private int imgResID;

    public QuoteListItem(String itemName, int imgResID) {
        this.itemName = itemName;
        this.imgResID = imgResID;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResID() {
        return imgResID;
    }
}
