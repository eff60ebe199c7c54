package com.cynemex.ai46.net;

/**
 * Document conversion service handed to ConvertTaskStateFetcher. Nothing in the app calls a
 * member of it.
 */
public interface DocConvertApi {
}
