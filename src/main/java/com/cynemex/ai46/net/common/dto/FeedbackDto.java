package com.cynemex.ai46.net.common.dto;

import com.cynemex.ai46.net.BaseDto;

/**
 * Feedback or complaint sent to the backend; title names the form it came from.
 */
public class FeedbackDto extends BaseDto {

    private final String title;
    private final String contact;
    private final String content;

    public FeedbackDto(String title, String contact, String content) {
        this.title = title;
        this.contact = contact;
        this.content = content;
    }
}
