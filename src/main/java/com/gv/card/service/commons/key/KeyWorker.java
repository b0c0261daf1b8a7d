package com.gv.card.service.commons.key;

/**
 * Builds a {@link Key} from a filter (and its number, where there is one), an index with its number and a token,
 * e.g. {@code IOConfigFeature-Input.Status.1.Format}.
 */
public class KeyWorker {

    private final String name;

    private KeyWorker(String name) {
        this.name = name;
    }

    public static KeyWorker filter(Filter filter, Integer number) {
        // A null number is left out: "IOConfigFeature-Input", against "IOConfigFeature-Input.2".
        return new KeyWorker(number == null ? filter.filterName() : filter.filterName() + "." + number);
    }

    public KeyWorker index(Index index, int number) {
        // Each step returns a new worker, so a shared prefix can be reused for many keys.
        return new KeyWorker(name + "." + index.indexName() + "." + number);
    }

    public Key token(Token token) {
        return new Key(name + "." + token.tokenName());
    }
}
