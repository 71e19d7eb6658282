/*
 * Holds an image's name, its path and the colors it uses, as serializable data.
 */
package com.zennevex.bean;

import android.graphics.Color;

import java.io.Serializable;
import java.util.List;

public class ImageInfo implements Serializable {
    public String name;
    public String path;
    public List<Color> colors;
}
