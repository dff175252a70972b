package com.zallefen.imran.beautytips;

/**
 * One row of a tip list: an id, the row's image resource and its title.
 */
public class DataProvider {

    private String id;
    private int image;
    private String title;

    public DataProvider(String id, int image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
