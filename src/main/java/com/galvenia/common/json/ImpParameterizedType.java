/*
 * Describes a generic type such as List<User> at run time so that Gson can be given the element
 * type. equals and hashCode compare raw type, owner and arguments, so an instance can equal
 * another ParameterizedType implementation built from the same parts.
 */
package com.galvenia.common.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * A ParameterizedType built at run time, e.g. List&lt;T&gt; for a given T.
 */
public class ImpParameterizedType implements ParameterizedType {

    private final Class<?> raw;
    private final Type[] args;
    private final Type owner;

    public ImpParameterizedType(Class<?> raw, Type[] args, Type owner) {
        this.raw = raw;
        // A null args becomes an empty array, so getActualTypeArguments, equals and hashCode never
        // see null.
        this.args = args != null ? args : new Type[0];
        this.owner = owner;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy so that callers can't change the stored arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return owner;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType p = (ParameterizedType) o;
        return raw.equals(p.getRawType()) && Objects.equals(owner, p.getOwnerType())
                && Arrays.equals(args, p.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(args) ^ raw.hashCode() ^ Objects.hashCode(owner);
    }
}
