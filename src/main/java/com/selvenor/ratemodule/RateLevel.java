/*
 * Three rating levels, each fixed to the int code that RateFragment forwards.
 */
package com.selvenor.ratemodule;

public enum RateLevel {
    BAD(0), GOOD(1), EXCELLENT(2);
    private int value;

    RateLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
