/*
 * Turns the RxJava Observer callbacks into two methods: each onNext value goes to onSuccess and
 * onError goes to onFailure. onSubscribe and onComplete do nothing, so the Disposable is not kept.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResponseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {

        onFailure(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

}
