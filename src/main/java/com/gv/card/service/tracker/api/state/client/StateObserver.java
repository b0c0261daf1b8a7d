package com.gv.card.service.tracker.api.state.client;

/**
 * What the card service's state tracker hands a state handler to.
 */
public interface StateObserver {
}
