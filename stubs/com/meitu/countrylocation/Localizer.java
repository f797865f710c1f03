// Stand-in for the outside meitu country-location library's locator; only its kinds of source are used.
package com.meitu.countrylocation;

public class Localizer {
    private Localizer() {
    }

    /** Where the country is read from. */
    public enum Type {
        TIMEZONE
    }
}
