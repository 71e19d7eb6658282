/*
 * Holds one color's code and number, its total and finished counts, and its regions.
 */
package com.zennevex.bean;

import java.io.Serializable;
import java.util.List;

public class ColorInfo implements Serializable {
    public String color;
    public int number;
    public int totalCount;
    public int finishedCount;
    public List<RegionInfo> regions;
}
