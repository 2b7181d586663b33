// Stand-in for Realm's io.realm.Realm (Realm Java is not served here). Objects are kept in memory
// per configuration and written as JSON (Gson) to the configured file under the app's files
// folder after every transaction, so they survive a restart.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Gson GSON = new Gson();
    /** Open stores by file path; emptied by init, so a new app start reads the files again. */
    private static final Map<String, Store> STORES = new HashMap<>();
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        STORES.clear();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        // In Realm Java, Realm.init alone sets a default configuration; in this stub
        // setDefaultConfiguration must also be called, or this throws.
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first");
        }
        String path = defaultConfiguration.getFile().getAbsolutePath();
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(defaultConfiguration);
            STORES.put(path, store);
        }
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Makes a new object of the class and adds it to this Realm; only inside a transaction. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("createObject can only be called inside a transaction");
            }
            E object;
            try {
                // No primary-key check here; Realm Java's createObject throws for a class with a
                // primary key unless the key value is passed.
                object = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
            }
            store.objects(clazz).add(object);
            return object;
        }
    }

    /** Runs the transaction and writes the file; on an exception the file's state is reloaded. */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            store.inTransaction = true;
            try {
                transaction.execute(this);
                store.save();
            } catch (RuntimeException e) {
                store.load();
                throw e;
            } finally {
                store.inTransaction = false;
            }
        }
    }

    /**
     * The transaction runs at once on the calling thread; onSuccess is posted to the main thread
     * after the write.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        if (onSuccess != null) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onSuccess);
        }
    }

    <E extends RealmModel> List<E> findAll(Class<E> clazz) {
        synchronized (store) {
            // The list is new, but it holds the stored objects themselves: setters on them work
            // outside a transaction here, where Realm Java throws, and such changes reach the file
            // only with the next transaction's save.
            return new ArrayList<>(store.objects(clazz));
        }
    }

    void deleteAll(List<? extends RealmModel> objects) {
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("Objects can only be deleted inside a transaction");
            }
            for (List<RealmModel> list : store.classes.values()) {
                list.removeIf(o -> objects.stream().anyMatch(d -> d == o));
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** All objects of one configuration, by class, and the file that keeps them. */
    private static final class Store {
        final RealmConfiguration configuration;
        final Map<Class<?>, List<RealmModel>> classes = new LinkedHashMap<>();
        boolean inTransaction;

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
            load();
        }

        @SuppressWarnings("unchecked")
        <E extends RealmModel> List<E> objects(Class<E> clazz) {
            return (List<E>) classes.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        void load() {
            classes.clear();
            File file = configuration.getFile();
            if (!file.exists()) {
                return;
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // Only the version number is compared here; Realm Java also notices changed model
                // classes, and it throws RealmMigrationNeededException rather than
                // IllegalStateException.
                if (root.get("schemaVersion").getAsLong() != configuration.getSchemaVersion()) {
                    if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                        return;
                    }
                    throw new IllegalStateException("Migration is required for " + file);
                }
                for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("objects").entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                    List<RealmModel> list = new ArrayList<>();
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        list.add((RealmModel) GSON.fromJson(element, clazz));
                    }
                    classes.put(clazz, list);
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }

        void save() {
            JsonObject objects = new JsonObject();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : classes.entrySet()) {
                JsonArray array = new JsonArray();
                for (RealmModel object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object, entry.getKey()));
                }
                objects.add(entry.getKey().getName(), array);
            }
            JsonObject root = new JsonObject();
            root.addProperty("schemaVersion", configuration.getSchemaVersion());
            root.add("objects", objects);
            File file = configuration.getFile();
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
