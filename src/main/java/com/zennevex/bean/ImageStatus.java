package com.zennevex.bean;

import java.io.Serializable;

/**
 * One opened picture and its state: -1 while it is being painted, -2 once it is finished. Fields
 * match the columns of image_status.
 */
public class ImageStatus implements Serializable {
    public int id;
    public String imageId;
    public String path;
    public int status;

    /**
     * The key column; Room can read and write it through these accessors as well as through the
     * field.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
