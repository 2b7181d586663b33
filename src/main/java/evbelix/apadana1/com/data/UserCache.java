package evbelix.apadana1.com.data;

import io.realm.aa;
import io.realm.n;

import evbelix.apadana1.com.data.Model.ModelUser;

/**
 * Holds at most one user at a time.
 */
public class UserCache {
    n realm;

    public UserCache() {
        realm = n.l();
    }

    public aa<ModelUser> findAll() {
        return realm.b(ModelUser.class).a();
    }

    // Only one user is kept: any cached user is removed before the new one is written.
    public void saveUser(ModelUser newUser, Callback callback) {
        // Clearing is its own transaction, separate from the write below. If the write fails, the
        // previous user is already gone.
        clearUsers();

        realm.a(new n.a_2() {
            @Override
            public void a(n transactionRealm) {
                // Only these seven fields are copied. VerifyCode and apiToken from newUser are
                // never stored.
                ModelUser user = transactionRealm.a(ModelUser.class);
                user.setID(newUser.getID());
                user.setImage(newUser.getImage());
                user.setName(newUser.getName());
                user.setPhoneNumber(newUser.getPhoneNumber());
                user.setBio(newUser.getBio());
                user.setMajorID(newUser.getMajorID());
                user.setMajorName(newUser.getMajorName());


            }
        }, new n.a_2.b_2() {
            @Override
            public void a() {
                // The callback is optional. With null, the caller is not told when the write
                // completes.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * True when any user is stored.
     */
    public boolean hasUser() {
        return findAll().size() != 0;
    }

    public void clearUsers() {
        realm.a(new n.a_2() {
            @Override
            public void a(n transactionRealm) {
                findAll().b();
            }
        });


    }

    public interface Callback {
        void onComplete();
    }
}
