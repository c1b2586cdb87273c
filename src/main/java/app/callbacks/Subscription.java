package app.callbacks;

/**
 * Handed to ResultCallback.onSubscribe when a subscription starts.
 */
public interface Subscription {
}
