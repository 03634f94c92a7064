/*
 * Reads the default Google sign-in account from a private SharedPreferences file through a
 * process-wide singleton. The stored default entry holds an account key, which is joined to a
 * fixed prefix to find the serialized account, then parsed with GoogleSignInAccount.zab. A missing
 * key, a missing entry or a JSON failure each give null.
 */
package signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {
    @GuardedBy("staticLock")
    private static SignInCache instance;
    private static final Lock staticLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();
    @GuardedBy("lock")
    private final SharedPreferences prefs;

    private SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Created once under staticLock with the application context; later calls return the same
     * instance whatever context they pass.
     */
    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        staticLock.lock();
        try {
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            staticLock.unlock();
        }
    }

    /**
     * Example: prefix "googleSignInAccount" and key "abc" give "googleSignInAccount:abc".
     * String.valueOf only sizes the builder, so a null part still counts as four characters.
     */
    private static String buildKey(String namespacePrefix, String key) {
        int prefixLength = String.valueOf(namespacePrefix).length();
        int keyLength = String.valueOf(key).length();
        StringBuilder builder = new StringBuilder(prefixLength + 1 + keyLength);
        builder.append(namespacePrefix);
        builder.append(":");
        builder.append(key);
        return builder.toString();
    }

    @Nullable
    private final GoogleSignInAccount readAccount(String accountKey) {
        // A null or empty key, as when no default is stored, returns null without a second lookup.
        if (TextUtils.isEmpty(accountKey)) {
            return null;
        } else {
            String accountStr = this.readString(buildKey("googleSignInAccount", accountKey));
            if (accountStr != null) {
                try {
                    return GoogleSignInAccount.zab(accountStr);
                } catch (JSONException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    @Nullable
    private final String readString(String key) {
        // Each read holds the instance lock, matching the GuardedBy note on prefs.
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getDefaultAccount() {
        return readAccount(readString("defaultGoogleSignInAccount"));
    }
}
