package com.cynemex.ai46.net;

/**
 * Base of the request bodies sent to the backend. The session travels in the "token" header, so
 * a plain BaseDto is an empty body.
 */
public class BaseDto {
}
