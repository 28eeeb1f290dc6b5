package com.uber.rib.core;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;
import com.uber.rib.core.lifecycle.InteractorEvent;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * A business logic unit, which is managed by a {@code Router} object. Each interactor has a
 * presenter object of type {@code P} and a router of type {@code R}.
 */
@SuppressWarnings({"CheckFileName"})
public abstract class Interactor<P, R extends Router> implements LifecycleScopeProvider<InteractorEvent> {

    // Maps the last event to the one that ends a scope opened then, so a scope opened while ACTIVE
    // ends on INACTIVE. Any other last event throws LifecycleEndedException, so anything bound
    // after detach is treated as already ended.
    private static final CorrespondingEventsFunction<InteractorEvent> LIFECYCLE_MAP_FUNCTION =
            new CorrespondingEventsFunction<InteractorEvent>() {
                @Override
                public InteractorEvent apply(InteractorEvent lastEvent) {
                    switch (lastEvent) {
                        case ACTIVE:
                            return InteractorEvent.INACTIVE;

                        default:
                            throw new LifecycleEndedException();
                    }
                }
            };

    // Keeps the latest event so isAttached and peekLifecycle can read it synchronously. It holds
    // no value before the first attach.
    private final BehaviorRelay<InteractorEvent> behaviorRelay = BehaviorRelay.create();

    // Events are pushed through this serialized view, so accept calls from several threads reach
    // subscribers one at a time.
    private final Relay<InteractorEvent> lifecycleRelay = behaviorRelay.toSerialized();

    /**
     * The presenter, which is of type {@code P}.
     */
    @Inject
    P presenter;

    private R router;

    /**
     * Returns router of type {@code R} used in this interactor.
     *
     * @return router.
     */
    public R getRouter() {
        if (this.router == null) {
            throw new IllegalStateException("Attempting to get interactor's router before being set.");
        }

        return this.router;
    }


    /**
     * Returns the lifecycle of the interactor.
     *
     * @return lifecycle observable.
     */
    @Override
    public Observable<InteractorEvent> lifecycle() {
        // hide() stops callers from casting the stream back to a Relay and pushing their own
        // events.
        return lifecycleRelay.hide();
    }

    /**
     * Returns whether the interactor backs an active element of the tree.
     *
     * @return whether the interactor is currently active.
     */
    public boolean isAttached() {
        // Returns false before the first attach, because the relay holds no value yet.
        return behaviorRelay.getValue() == InteractorEvent.ACTIVE;
    }

    /**
     * Called when the {@link com.uber.rib.core.Interactor} becomes active.
     *
     * @param savedInstanceState the saved instance state {@link Bundle}.
     */
    @SuppressWarnings({"NoopMethodInAbstractClass"})
    protected void didBecomeActive(Bundle savedInstanceState) {
        // No-op by default.
    }

    // ACTIVE is emitted first, so work that dispatchLoad and didBecomeActive bind to this
    // lifecycle gets a live scope.
    protected void dispatchAttach(Bundle savedInstanceState) {
        lifecycleRelay.accept(InteractorEvent.ACTIVE);

        // Only Presenter subclasses get load and unload callbacks. Other presenter types must
        // still be injected, or getPresenter throws.
        if (getPresenter() instanceof Presenter) {
            ((Presenter) getPresenter()).dispatchLoad();
        }
        didBecomeActive(savedInstanceState);
    }

    @SuppressWarnings({"NoopMethodInAbstractClass"})
    protected void onSaveInstanceState(Bundle outState) {
        // No-op by default.
    }

    /**
     * Called when the Interactor is no longer active.
     */
    @SuppressWarnings({"NoopMethodInAbstractClass"})
    protected void willResignActive() {
        // No-op by default.
    }

    /**
     * Called when a back event is received. By default, Interactors allow the propagation of the
     * back event up to the parent Interactor, if this one wants to intercept it, then override this
     * method and return true. Otherwise, return false.
     *
     * @return whether to handle the back event in this Interactor.
     */
    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "NoopMethodInAbstractClass"})
    public boolean handleBackPress() {
        return false;
    }

    // Runs in the reverse order of attach. willResignActive still runs while ACTIVE; INACTIVE is
    // emitted last and ends every bound scope.
    protected P dispatchDetach() {
        if (getPresenter() instanceof Presenter) {
            ((Presenter) getPresenter()).dispatchUnload();
        }

        willResignActive();
        lifecycleRelay.accept(InteractorEvent.INACTIVE);
        return getPresenter();
    }

    // Can be set only once; a second call throws even with the same router. Passing null leaves it
    // unset.
    protected void setRouter(R router) {
        if (this.router != null) {
            throw new IllegalStateException("Attempting to set interactor's router after it has been set.");
        }

        this.router = router;
    }

    private P getPresenter() {
        if (this.presenter == null) {
            throw new IllegalStateException("Attempting to get interactor's presenter before being set.");
        }

        return this.presenter;
    }

    @Override
    public CorrespondingEventsFunction<InteractorEvent> correspondingEvents() {
        return LIFECYCLE_MAP_FUNCTION;
    }

    @Override
    public InteractorEvent peekLifecycle() {
        return behaviorRelay.getValue();
    }

    @Override
    public final CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }
}
