package com.bumptech.glide;

import A1.c_2;
import A1.e_2;
import C1.o_2;

public abstract class n_2 implements Cloneable {
    public e_2 y;

    public n_2() {
        this.y = c_2.z;
    }

    @Override
    public final n_2 clone() {
        try {
            // super.clone() copies fields shallowly, so the clone shares the same y instance; the
            // catch cannot fire because this class implements Cloneable.
            return (n_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof n_2)) {
            return false;
        }
        n_2 other = (n_2) o;
        // Equality rests only on y, and hashCode hashes the same field, keeping the two
        // consistent.
        return o_2.b(this.y, other.y);
    }

    @Override
    public int hashCode() {
        e_2 key = this.y;
        return key != null ? key.hashCode() : 0;
    }
}
