package com.gv.card.service.features.common;

import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * A feature of the card service: it observes the card's state through the handler that the service gives it.
 */
public abstract class AbstractFeature implements StateObserver {

    private final StateHandler stateHandler;

    protected AbstractFeature(Function<StateObserver, StateHandler> stateHandler) {
        // This runs during construction, so the factory gets a feature whose subclass fields are
        // not yet set. The factory should only keep the reference.
        this.stateHandler = stateHandler.apply(this);
    }

    protected StateHandler getStateHandler() {
        return stateHandler;
    }

    public abstract void init();

    public abstract String getInfo();
}
