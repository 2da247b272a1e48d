/*
 * Holds the Twitter consumer key and secret as public compile-time string constants.
 */
package dalmera.co.in.Twitter;

public class Keys {
    public final static String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public final static String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
}
