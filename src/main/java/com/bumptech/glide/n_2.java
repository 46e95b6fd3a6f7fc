/*
 * Holds a transition factory that starts as the no-op factory and gives value semantics: clones
 * are shallow copies, and instances compare and hash only by that factory.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Util;

public abstract class n_2 implements Cloneable {
    public TransitionFactory y;

    public n_2() {
        this.y = NoTransition.getFactory();
    }

    @Override
    public final n_2 clone() {
        try {
            // Shallow copy, so the clone shares the same factory object as the source.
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
        // Any subclass instance passes the check, so differing subclasses with equal factories
        // count as equal.
        return Util.bothNullOrEqual(this.y, other.y);
    }

    @Override
    public int hashCode() {
        TransitionFactory key = this.y;
        return key != null ? key.hashCode() : 0;
    }
}
