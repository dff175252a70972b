package com.zallefen.imran.beautytips;

/**
 * Keys of the extras that facehomepage hands to BeautyTips.
 */
public class Constant {
    public static final String BTips = "BTips";
    public static final String image = "image";
}
