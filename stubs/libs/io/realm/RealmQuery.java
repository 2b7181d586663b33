// Stand-in for Realm's io.realm.RealmQuery (Realm Java is not served here): a query over all
// objects of one class.
package io.realm;

/**
 * Only findAll exists here; Realm's RealmQuery also has filters such as equalTo to narrow the
 * results first.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.findAll(clazz));
    }
}
