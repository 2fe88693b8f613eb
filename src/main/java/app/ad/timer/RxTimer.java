/*
 * Wraps RxJava timers whose ticks are delivered on the Android main thread. Both schedule methods
 * store their Disposable in the single subscription field, so cancel() disposes only whichever
 * timer subscribed last.
 */
package app.ad.timer;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 基于RxJava的周期定时器,可保证发生在主线程,方便UI更新
 *
 */

public class RxTimer {
    public Disposable subscription;
    /**
     * 开启周期timer
     * @param delay    延迟delay毫秒后开启
     * @param interval 每隔interval毫秒通知
     * @param listener 定时器的回调
     */
    public void schedulePeriodic(long delay, long interval, TickListener listener) {
        // A non-positive interval is ignored without cancelling anything.
        if (interval > 0) {
            // Disposes the previously stored timer before starting a new one.
            cancel();
            // Emits 0, 1, 2 and so on: the first after delay, each later one an interval after the
            // last. The count is passed to the listener.
            Observable.interval(delay,interval, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            subscription = d;
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // A null listener leaves the timer running with no effect.
                            if (listener != null) {
                                listener.onTick(aLong);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public void scheduleOnce(long delay, TickListener listener) {
        // A negative delay is ignored. Unlike schedulePeriodic, this does not cancel first; it
        // only replaces the stored Disposable.
        if (delay >= 0) {
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            subscription = d;
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            // Observable.timer emits a single 0.
                            if (listener != null) {
                                listener.onTick(aLong);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            cancel();
                        }

                        @Override
                        public void onComplete() {
                            // After the one tick completes, cancel() disposes whatever is stored,
                            // normally this timer's own Disposable.
                            cancel();
                        }
                    });
        }
    }

    /**
     * 取消定时器
     */
    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }


    public interface TickListener {
        void onTick(long ticks);
    }
}
