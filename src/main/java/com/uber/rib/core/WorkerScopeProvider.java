package com.uber.rib.core;

import com.uber.autodispose.ScopeProvider;
import com.uber.rib.core.lifecycle.WorkerEvent;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;

/** Provides the {@link io.reactivex.CompletableSource} lifecycle for {@link Worker} subscriptions. */
public class WorkerScopeProvider implements ScopeProvider {
  private final Observable<WorkerEvent> workerLifecycleObservable;

    WorkerScopeProvider(Observable<WorkerEvent> workerLifecycleObservable) {
        this.workerLifecycleObservable = workerLifecycleObservable;
    }

    @Override
    public CompletableSource requestScope() {
        // The scope ends on the second event emitted. If the source completes after one event or
        // none, firstElement is empty and the scope ends at once.
        return workerLifecycleObservable
                .skip(1) // The scope ends with the event after the first one
                .firstElement()
                .ignoreElement();
    }
}
