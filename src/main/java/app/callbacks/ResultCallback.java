/*
 * Callback interface for an operation's outcome: a typed success value, an error, completion, or a
 * subscription.
 */
package app.callbacks;

public interface ResultCallback<T> {
  void onComplete();

  void onError(Throwable error);

  void onSuccess(T success);

  void onSubscribe(Subscription subscription);
}
