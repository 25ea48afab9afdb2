package id.co.lorridex.gitsutils.base;

/**
 * Base of every data source. Its callbacks are declared in Java so that implementations may take
 * their parameters as nullable or non-null types.
 */
public interface BaseDataSource {

    void onClearDisposables();

    interface GitsResponseCallback<T> {

        void onSuccess(T data, int code);

        default void onSuccess(T data) {
            onSuccess(data, 200);
        }

        void onFinish();

        void onFailed(int statusCode, String errorMessage);

        void onProgressVisibilty(boolean showProgress);
    }

    interface GitsResponseLocalCallback {

        void onFinishProcess();

        void onFailedProcess(String errorMessage);
    }
}
