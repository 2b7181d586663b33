// Stand-in for Realm's io.realm.internal.ColumnInfo (Realm Java is not served here): a type named
// in the mediator's signatures only.
package io.realm.internal;

public abstract class ColumnInfo {
}
