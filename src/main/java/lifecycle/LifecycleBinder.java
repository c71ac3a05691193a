/*
 * Builds LifecycleTransformer instances from a stream of lifecycle events. A bound stream ends
 * either at one fixed event, or at the event that a mapping pairs with whichever event arrived
 * first. Both paths reduce the lifecycle to a stream that emits only at the moment to stop, then
 * hand that stream to bind.
 */
package lifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

import lifecycle.util.Preconditions2;

/**
 * 可以绑定 event
 * <p>
 * 也可以通过 correspondingEvents 绑定
 */
public class LifecycleBinder {

    /**
     * lifecycle 发出 event 时结束
     */
    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull Observable<R> lifecycle,
                                                                @Nonnull R event) {
        Preconditions2.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions2.checkNotNull(event, "event == null");
        // Events that differ from event are dropped, and the first equal one ends every stream
        // composed with the returned transformer.
        return bind(filterEvent(lifecycle, event));
    }

    /**
     * 只保留与 event 相等的事件
     */
    public static <R> Observable<R> filterEvent(Observable<R> lifecycle, final R event) {
        return lifecycle.filter(new Predicate<R>() {
            @Override
            public boolean test(R item) throws Exception {
                return item.equals(event);
            }
        });
    }

    /**
     * 第一个事件经 corresponding 映射后，与此后的每个事件比较，相等时发出 true
     * OutsideLifecycleException 转为 true，其它错误继续抛出
     */
    public static <R> Observable<Boolean> emitOnChange(Observable<R> lifecycle,
                                                       final Function<R, R> corresponding) {
        // take(1) and skip(1) subscribe separately, so the caller shares the lifecycle to make
        // both see one sequence. For example, if corresponding maps the first event S to E, later
        // events other than E yield false, and E yields true.
        return Observable.combineLatest(
            lifecycle.take(1).map(corresponding),
            lifecycle.skip(1),
            new BiFunction<R, R, Boolean>() {
                @Override
                public Boolean apply(R start, R end) throws Exception {
                    return end.equals(start);
                }
            })
            .onErrorReturn(LifecycleFunctions.outsideLifecycleErrorHandler)
            .filter(LifecycleFunctions.isTrue);
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bind(@Nonnull Observable<R> lifecycle) {
        return new LifecycleTransformer<>(lifecycle);
    }

    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@Nonnull Observable<R> lifecycle,
                                                                @Nonnull Function<R, R> correspondingEvents) {
        Preconditions2.checkNotNull(lifecycle, "lifecycle == null");
        Preconditions2.checkNotNull(correspondingEvents, "correspondingEvents == null");
        // share() gives both branches inside emitOnChange a single upstream subscription.
        return bind(emitOnChange(lifecycle.share(), correspondingEvents));
    }


}
