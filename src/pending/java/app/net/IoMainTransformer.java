package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IoMainTransformer implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        // Results are delivered on the Android main thread, so observers may touch UI state.
        return upstream.subscribeOn(g.a.d0.a_2.b)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
