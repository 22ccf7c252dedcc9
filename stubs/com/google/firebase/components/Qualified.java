// Stand-in for firebase-common's components.Qualified (Firebase is not served): a type, optionally under a qualifier annotation.
package com.google.firebase.components;

import java.lang.annotation.Annotation;

public final class Qualified<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> qualifiedType;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> qualifiedType) {
        this.qualifier = qualifier;
        this.qualifiedType = qualifiedType;
    }

    public static <T> Qualified<T> unqualified(Class<T> anInterface) {
        return new Qualified<>(Unqualified.class, anInterface);
    }

    private @interface Unqualified {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Qualified && ((Qualified<?>) o).qualifier == qualifier && ((Qualified<?>) o).qualifiedType == qualifiedType;
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 31 + qualifiedType.hashCode();
    }
}
