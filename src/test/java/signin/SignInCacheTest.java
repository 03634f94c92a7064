/*
 * Tests reading the default sign-in account from the shared preferences file SignInCache uses. The
 * key "defaultGoogleSignInAccount" holds an id, and the account JSON is stored under
 * "googleSignInAccount:" followed by that id.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {

    @Test
    public void defaultAccountIsReadFromItsKeyOrNullWhenMissingOrBroken() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.signin", 0);
        SignInCache cache = SignInCache.getInstance(RuntimeEnvironment.getApplication());
        // With nothing stored, the result is null rather than an exception.
        assertNull(cache.getDefaultAccount());

        // commit() writes synchronously, so the cache's next read sees both keys.
        prefs.edit().putString("defaultGoogleSignInAccount", "abc")
                .putString("googleSignInAccount:abc", "{\"email\":\"ann@example.com\",\"expirationTime\":4102444800,"
                        + "\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"abc\"}").commit();
        assertEquals("ann@example.com", cache.getDefaultAccount().getEmail());

        // Malformed JSON under the account key gives null instead of throwing.
        prefs.edit().putString("googleSignInAccount:abc", "{not json").commit();
        assertNull(cache.getDefaultAccount());
    }
}
