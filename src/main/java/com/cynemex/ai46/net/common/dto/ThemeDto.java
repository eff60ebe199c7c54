package com.cynemex.ai46.net.common.dto;

/**
 * One theme of the PPT service's theme list.
 */
public class ThemeDto {
    public String key;
    public String name;
    public String thumbnail;
}
