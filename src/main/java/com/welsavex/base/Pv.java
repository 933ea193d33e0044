package com.welsavex.base;

/**
 * Builds a badge shape: c sets its corner size, a makes the shape.
 */
public final class Pv {

    public float cornerSize;

    public Pv c(float cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    public Model a() {
        return new Model(cornerSize);
    }

    /** A badge shape; e starts a builder from it. */
    public static final class Model {
        public final float cornerSize;

        public Model(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        public Pv e() {
            // Returns a new builder with the same corner size; the model itself stays unchanged.
            return new Pv().c(cornerSize);
        }
    }
}
