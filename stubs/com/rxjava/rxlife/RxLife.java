package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Stand-in for rxlife (not served by Maven Central): delivers on the main thread and disposes the
 * upstream when the owner is destroyed or the view is detached from its window, without any
 * further callback.
 */
public final class RxLife {

    public static <T> ObservableConverter<T, Observable<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> onMain(upstream, upstreamDisposable -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    upstreamDisposable.dispose();
                }
            };
            owner.getLifecycle().addObserver(observer);
            return () -> owner.getLifecycle().removeObserver(observer);
        });
    }

    public static <T> ObservableConverter<T, Observable<T>> asOnMain(View view) {
        return upstream -> onMain(upstream, upstreamDisposable -> {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    upstreamDisposable.dispose();
                }
            };
            view.addOnAttachStateChangeListener(listener);
            return () -> view.removeOnAttachStateChangeListener(listener);
        });
    }

    /** scope watches the owner, disposes the given subscription at its end and returns its own undo. */
    private static <T> Observable<T> onMain(Observable<T> upstream, Function<Disposable, Runnable> scope) {
        return Observable.create(emitter -> {
            Disposable disposable = upstream.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete);
            Runnable unbind = scope.apply(disposable);
            emitter.setCancellable(() -> {
                disposable.dispose();
                unbind.run();
            });
        });
    }
}
