package org.wavestudio.core.base.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import org.wavestudio.core.tools.LogHelper;

/**
 * Holds the view between attachView and detachView. Requests still running at detachView are
 * cancelled, so no reply reaches a view that is gone.
 */
public class BasePresenter<V extends BaseView> {
    private V view;
    private final CompositeDisposable tasks = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        tasks.clear();
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * Runs the request on an io thread and hands the reply to onResult on the main thread. A failed
     * request, or an exception thrown by onResult, ends the loading view and reports a timeout or,
     * for anything else, no network.
     */
    protected void addTask(Observable<String> request, Consumer<String> onResult) {
        tasks.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, error -> {
                    LogHelper.e("request failed: " + error);
                    view.hideLoading();
                    if (error instanceof SocketTimeoutException) {
                        view.onTimeout();
                    } else {
                        view.onNoNetwork();
                    }
                }));
    }
}
