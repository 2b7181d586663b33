/*
 * Wraps another RealmProxyMediator and narrows it to the intersection of its model classes with a
 * requested set. Column info, instance creation and simple class names throw
 * IllegalArgumentException for classes outside that set and otherwise forward unchanged to the
 * delegate. The schema map and the class set are filtered the same way. The subset is computed
 * once in the constructor, so every later call agrees on it.
 */
package io.realm.internal.modules;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.RealmModel;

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
public class FilterableMediator extends RealmProxyMediator {

    /**
     * Fixed at construction. Every guarded method checks membership here before delegating.
     */
    private final Set<Class<? extends RealmModel>> allowedClasses;
    private final RealmProxyMediator originalMediator;

    public FilterableMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.originalMediator = delegate;

        Set<Class<? extends RealmModel>> availableClasses;
        // A null delegate yields an empty subset, so every call guarded by checkSchemaHasClass()
        // throws before reaching the delegate.
        if (delegate == null) {
            availableClasses = new HashSet<>();
        } else {
            availableClasses = delegate.getModelClasses();
        }

        // Requested classes that the delegate does not list are dropped without error.
        Set<Class<? extends RealmModel>> allowed = new HashSet<>();
        // Example: if the delegate lists {A, B} and the request is {B, C}, the subset is {B};
        // duplicates in the requested collection collapse into the set.
        for (Class<? extends RealmModel> clazz : allowedClasses) {
            if (availableClasses.contains(clazz)) {
                allowed.add(clazz);
            }
        }

        // Wrapped read-only because getModelClasses() hands this same set to callers.
        this.allowedClasses = Collections.unmodifiableSet(allowed);
    }

    /**
     * Ensures that the class is part of this subset.
     *
     * @param clazz class to check.
     * @throws IllegalArgumentException if class is not part of the subset.
     */
    private void checkSchemaHasClass(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            // The message uses the simple class name, which identifies the rejected model class.
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkSchemaHasClass(clazz);
        return originalMediator.createColumnInfo(clazz, schemaInfo);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row objectContext, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkSchemaHasClass(clazz);
        return originalMediator.newInstance(clazz, baseRealm, objectContext, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        // Forwards through the delegate's public getSimpleClassName rather than its protected
        // implementation, so the lookup goes through the delegate's own entry point.
        return originalMediator.getSimpleClassName(clazz);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Built fresh on each call and holds only entries whose class is in the subset.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> result = new HashMap<>();
        // Example: if the delegate's map holds A, B and C and the subset is {B}, the result holds
        // only B's entry; changing the returned map leaves the delegate's map untouched.
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : originalMediator.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }

        return result;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same read-only set on every call, so callers cannot add or remove classes.
        return allowedClasses;
    }

    @Override
    public boolean transformerApplied() {
        // With no delegate this reports true.
        if (originalMediator == null) {
            return true;
        } else {
            // Otherwise the answer is whatever the wrapped mediator reports.
            return originalMediator.transformerApplied();
        }
    }
}
