/*
 * Callback interface whose single method receives a finished task's result of type T.
 */
package WebApi;

public interface AsyncTaskCompleteListener<T> {
    void onTaskComplete(T result);
}
