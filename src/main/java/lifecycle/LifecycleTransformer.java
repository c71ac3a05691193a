/*
 * Applies one lifecycle stream to Observable, Flowable, Single, Maybe and Completable sources, so
 * each ends once the lifecycle signals. The same instance can be composed into any of these types.
 * Equality and hashing depend on the lifecycle stream alone.
 */
package lifecycle;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import javax.annotation.ParametersAreNonnullByDefault;

import lifecycle.util.Preconditions2;

import org.reactivestreams.Publisher;

@ParametersAreNonnullByDefault
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>,
    FlowableTransformer<T, T>,
    SingleTransformer<T, T>,
    MaybeTransformer<T, T>,
    CompletableTransformer {

    public final Observable<?> lifecycle;

    public LifecycleTransformer(Observable<?> observable) {
        Preconditions2.checkNotNull(observable, "observable == null");
        this.lifecycle = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> source) {
        return source
            .takeUntil(lifecycle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LifecycleTransformer.class != o.getClass()) return false;

        LifecycleTransformer that = (LifecycleTransformer) o;

        return lifecycle.equals(that.lifecycle);
    }

    @Override
    public int hashCode() {
        return lifecycle.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
            "observable=" + lifecycle +
            '}';
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream
            .takeUntil(lifecycle.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // A lifecycle item makes the Single fail with CancellationException. A lifecycle that
        // completes empty fails it with NoSuchElementException from firstOrError.
        return upstream
            .takeUntil(lifecycle.firstOrError());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        // A lifecycle item, or a lifecycle that completes empty, makes the Maybe complete without
        // a value.
        return upstream
            .takeUntil(lifecycle.firstElement());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // The first source to signal wins and the other is disposed. A lifecycle item becomes a
        // CancellationException error, and a lifecycle that completes empty completes the result.
        return Completable.ambArray(
            upstream,
            lifecycle.flatMapCompletable(LifecycleFunctions.cancelCompletable)
        );

    }
}
