package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves:
 * a failed load.
 */
public class AdError {
}
