package com.gv.card.service.behaviour.api;

/**
 * Provides a feature's UI metadata to the card service.
 */
public interface UiMetadataProvider {
}
