/*
 * Holds one paintable region: an outline path plus the id, imageId, regionId, number and color
 * columns that the region_info table stores.
 */
package com.zennevex.bean;

import android.graphics.Path;

import java.io.Serializable;

public class RegionInfo implements Serializable {
    public int id;
    public Path path;
    public String regionId;
    public String imageId;
    public int number;
    public String color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
