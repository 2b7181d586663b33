package io.realm.internal.b;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.c;
import io.realm.internal.n;
import io.realm.internal.o;
import io.realm.v;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Limits the model classes exposed through a mediator to a subset.
 */
public class b_2 extends n {

    /**
     * Fixed at construction. Every guarded method checks membership here before delegating.
     */
    private final Set<Class<? extends v>> b;
    private final n a;

    public b_2(n delegate, Collection<Class<? extends v>> allowedClasses) {
        this.a = delegate;

        Set<Class<? extends v>> availableClasses;
        // A null delegate yields an empty subset, so every call guarded by e() throws before
        // reaching the delegate.
        if (delegate == null) {
            availableClasses = new HashSet<>();
        } else {
            availableClasses = delegate.b();
        }

        // Requested classes that the delegate does not list are dropped without error.
        Set<Class<? extends v>> allowed = new HashSet<>();
        for (Class<? extends v> clazz : allowedClasses) {
            if (availableClasses.contains(clazz)) {
                allowed.add(clazz);
            }
        }

        // Wrapped read-only because b() hands this same set to callers.
        this.b = Collections.unmodifiableSet(allowed);
    }

    /**
     * Ensures that the class is part of this subset.
     *
     * @param clazz class to check.
     * @throws IllegalArgumentException if class is not part of the subset.
     */
    private void e(Class<? extends v> clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public c a(Class<? extends v> clazz, OsSchemaInfo schemaInfo) {
        e(clazz);
        return a.a(clazz, schemaInfo);
    }

    @Override
    public <E extends v> E a(Class<E> clazz, Object baseRealm, o objectContext, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        e(clazz);
        return a.a(clazz, baseRealm, objectContext, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    protected String a(Class<? extends v> clazz) {
        e(clazz);
        return a.b(clazz);
    }

    @Override
    public Map<Class<? extends v>, OsObjectSchemaInfo> a() {
        // Built fresh on each call and holds only entries whose class is in the subset.
        Map<Class<? extends v>, OsObjectSchemaInfo> result = new HashMap<>();
        for (Map.Entry<Class<? extends v>, OsObjectSchemaInfo> entry : a.a().entrySet()) {
            if (b.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }

        return result;
    }

    @Override
    public Set<Class<? extends v>> b() {
        return b;
    }

    @Override
    public boolean c() {
        // With no delegate this reports true.
        if (a == null) {
            return true;
        } else {
            return a.c();
        }
    }
}
