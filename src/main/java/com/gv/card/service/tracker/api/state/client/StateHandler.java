package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Set;

/**
 * The card service's state: a feature owns units of work and sets the parameters of their infos.
 * The card service hands it in to each feature.
 */
public interface StateHandler {

    enum PushStrategyType {
        /**
         * This is the only strategy, and IOConfigFeatureTest asserts that the feature requests it.
         */
        FORCE_SET
    }

    void requestOwnership(Set<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy);

    /**
     * The message's parameters are keyed by info key.
     */
    void set(RuntimeMessage message);
}
