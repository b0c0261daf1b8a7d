package com.gv.card.service.commons.key;

/**
 * Names a parameter of the card; {@link #info()} names the info parameter that describes it.
 */
public class Key {

    private final String name;

    /**
     * Package-private, so keys are made only through KeyWorker.
     */
    Key(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public String info() {
        // For example, "IOConfigFeature-Input.Status.1.Format.info".
        return name + ".info";
    }

    @Override
    public String toString() {
        return name;
    }
}
