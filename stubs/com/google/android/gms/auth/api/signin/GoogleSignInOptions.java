// Stands in for Google sign-in options: the scopes and id-token settings a Google sign-in asks for
// (the plain sign-in screen reads none of them).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions implements Parcelable {

    public static final Scope o = new Scope("email");
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    /** The default: the user's id and profile. */
    public static final GoogleSignInOptions s = new GoogleSignInOptions(3,
            new ArrayList<>(Arrays.asList(p, new Scope("profile"))), null, false, false, false, null, null,
            new HashMap<>(), null);

    private final int version;
    public final ArrayList<Scope> e_4;
    public final Account f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final String k;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> l;
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain,
                               Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.version = version;
        e_4 = scopes;
        f = account;
        g = idTokenRequested;
        h = serverAuthCodeRequested;
        i = forceCodeForRefreshToken;
        j = serverClientId;
        k = hostedDomain;
        l = new ArrayList<>(extensions.values());
        m = logSessionId;
    }

    /**
     * The extensions keyed by their type.
     */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> b1(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
            byType.put(extension.type, extension);
        }
        return byType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the options (nothing here reads them back).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Google's class writes every field, the extensions included, in its own parcel layout and
        // has a CREATOR to read them back; this stub leaves the extensions out.
        dest.writeInt(version);
        List<String> scopeNames = new ArrayList<>();
        for (Scope scope : e_4) {
            scopeNames.add(scope.getScopeUri());
        }
        dest.writeStringList(scopeNames);
        dest.writeParcelable(f, flags);
        dest.writeBooleanArray(new boolean[] {g, h, i});
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(m);
    }
}
