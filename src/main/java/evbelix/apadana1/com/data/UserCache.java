/*
 * Keeps the signed-in user in the default Realm as a single ModelUser row. saveUser replaces it
 * asynchronously, hasUser and findAll read it, and clearUsers removes it synchronously. The Realm
 * opened in the constructor belongs to that thread, so every method must be called there.
 */
package evbelix.apadana1.com.data;

import io.realm.Realm;
import io.realm.RealmResults;

import evbelix.apadana1.com.data.Model.ModelUser;

public class UserCache {
    Realm realm;

    public UserCache() {
        // Realm must be initialized before this runs, or getDefaultInstance throws.
        realm = Realm.getDefaultInstance();
    }

    public RealmResults<ModelUser> findAll() {
        return realm.where(ModelUser.class).findAll();
    }

    // Only one user is kept: any cached user is removed before the new one is written.
    public void saveUser(ModelUser newUser, Callback callback) {
        // Clearing is part of the write's transaction, so two saves in a row still leave one user.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                transactionRealm.where(ModelUser.class).findAll().deleteAllFromRealm();
                ModelUser user = transactionRealm.createObject(ModelUser.class);
                // Copies seven fields. VerifyCode and apiToken are not copied, so the cached user
                // has them null.
                user.setID(newUser.getID());
                user.setImage(newUser.getImage());
                user.setName(newUser.getName());
                user.setPhoneNumber(newUser.getPhoneNumber());
                user.setBio(newUser.getBio());
                user.setMajorID(newUser.getMajorID());
                user.setMajorName(newUser.getMajorName());


            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs only after the write commits. A failed write gives no callback, and
                // callback may be null.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    public boolean hasUser() {
        // saveUser is asynchronous, so right after it returns this may still see the old row;
        // check it from the callback instead.
        return findAll().size() != 0;
    }

    public void clearUsers() {
        // Runs on the calling thread and commits before returning, so hasUser is false afterwards.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                findAll().deleteAllFromRealm();
            }
        });


    }

    public interface Callback {
        void onComplete();
    }
}
