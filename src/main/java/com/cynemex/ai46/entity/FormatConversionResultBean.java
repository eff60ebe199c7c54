package com.cynemex.ai46.entity;

/**
 * One converted file: where it lies and when it was made.
 */
public class FormatConversionResultBean {
    public String localPath;
    public long time;
}
