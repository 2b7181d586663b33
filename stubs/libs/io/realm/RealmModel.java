// Stand-in for Realm's io.realm.RealmModel (Realm Java is not served here): the marker type of
// the classes a Realm keeps.
package io.realm;

public interface RealmModel {
}
