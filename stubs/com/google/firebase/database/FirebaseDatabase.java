// Stands in for the Firebase Realtime Database of an app. Its content is the server's data: the
// JSON file named by -Dcare.database, or else /firebase/database.json on the class path.
package com.google.firebase.database;

import e.h.b.c.h.i.mj;
import e.h.e.d_2;
import e.h.e.s.s.l;
import e.h.e.s.s.n;
import e.h.e.s.s.y0.p;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    public n repo;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return d_2.c().d.a(FirebaseDatabase.class);
    }

    public DatabaseReference getReference() {
        ensureRepo();
        return new DatabaseReference(repo, new l(""));
    }

    public DatabaseReference getReference(String path) {
        ensureRepo();
        p.c(path);
        return new DatabaseReference(repo, new l(path));
    }

    /**
     * Must come before any other use. Nothing more is needed here: the tree lives in memory as long
     * as the app.
     */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (repo != null) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    /**
     * Loads the server's data on first use.
     */
    public synchronized void ensureRepo() {
        if (repo == null) {
            repo = new n(mj.b(load(), null).value);
        }
    }

    private static Object load() {
        String file = System.getProperty("care.database");
        try (InputStream in = file != null ? new FileInputStream(file)
                : FirebaseDatabase.class.getResourceAsStream("/firebase/database.json")) {
            return plain(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Can't read the database's data: " + e.getMessage());
        }
    }

    /**
     * JSON as the tree holds it: maps, lists and plain values (tests put their data in with it too).
     */
    public static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
