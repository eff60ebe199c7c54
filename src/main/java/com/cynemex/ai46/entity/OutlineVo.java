package com.cynemex.ai46.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Outline of a deck as the PPT service sends and takes it: a title, a subtitle and chapters, each
 * chapter with its own sub-items.
 */
public class OutlineVo {

    public String title;
    public String subTitle;
    public List<Chapter> chapters = new ArrayList<>();

    public static class Chapter {
        public String chapterTitle;
        public List<Chapter> chapterContents;

        public Chapter() {
        }
    }
}
