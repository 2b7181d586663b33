// Stand-in for Realm's io.realm.RealmResults (Realm Java is not served here): the objects a query
// found, as they were when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Throws IndexOutOfBoundsException when there are no results. */
    public E first() {
        return objects.get(0);
    }

    /** Removes these objects from the Realm; only inside a transaction. */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        realm.deleteAll(new ArrayList<>(objects));
        objects.clear();
        return true;
    }
}
