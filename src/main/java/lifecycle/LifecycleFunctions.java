package lifecycle;

import com.trello.rxlifecycle3.OutsideLifecycleException;

import io.reactivex.Completable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.CancellationException;

/**
 * Holds the reusable RxJava functions that the binder and transformer rely on.
 * outsideLifecycleErrorHandler turns an OutsideLifecycleException into true and rethrows any other
 * error through Exceptions.propagate, so its false is never returned. isTrue keeps only true
 * values. cancelCompletable maps any lifecycle item to a Completable that fails with
 * CancellationException.
 */
public final class LifecycleFunctions {

    public static final Function<Throwable, Boolean> outsideLifecycleErrorHandler =
        new Function<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                if (throwable instanceof OutsideLifecycleException) {
                    return true;
                } else {
                    Exceptions.propagate(throwable);
                    return false;
                }
            }
        };

    public static final Predicate<Boolean> isTrue =
        new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean value) throws Exception {
                return value;
            }
        };

    public static final Function<Object, Completable> cancelCompletable =
        new Function<Object, Completable>() {
            @Override
            public Completable apply(Object o) throws Exception {
                return Completable.error(new CancellationException());
            }
        };
}
