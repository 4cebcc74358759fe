/*
 * Stand-in for QuickSDK's channel information: the channel type is the system property
 * quicksdk.channelType, 0 when it is not set.
 */
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return Integer.getInteger("quicksdk.channelType", 0);
    }
}
