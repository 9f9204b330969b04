/*
 * Saves one string to preferences as a Callable, chosen by kind: the refresh token, the access
 * token, the file storage URL or the FCM token. An empty string is never written, so it leaves the
 * value stored before in place. Kinds 0 to 2 yield Unit, and any other kind yields the token
 * itself so the caller can pass it on.
 */
package app.data;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TokenSaveCallable implements Callable {
    /**
     * 0 for the refresh token, 1 for the access token, 2 for the storage URL, and any other value
     * for the FCM token.
     */
    public final int kind;
    public final String value;
    public final LocalDataSourceImpl dataSource;
    
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final String $token = this.value;
                final LocalDataSourceImpl this$0 = this.dataSource;
                Intrinsics.checkNotNullParameter($token, "$token");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Length check: for example, "" skips the write and keeps the old refresh token,
                // while "abc" replaces it.
                if ($token.length() > 0) {
                    this$0.preferences.putString("KEY_REFRESH_TOKEN", $token).apply();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final String $token = this.value;
                final LocalDataSourceImpl this$0 = this.dataSource;
                Intrinsics.checkNotNullParameter($token, "$token");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if ($token.length() > 0) {
                    // commit writes synchronously before it returns, unlike the apply calls in the
                    // other branches, so the access token is already on disk when call returns.
                    this$0.preferences.putString("KEY_ACCESS_TOKEN", $token).commit();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final String $fileStorageUrl = this.value;
                final LocalDataSourceImpl this$0 = this.dataSource;
                Intrinsics.checkNotNullParameter($fileStorageUrl, "$fileStorageUrl");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if ($fileStorageUrl.length() > 0) {
                    this$0.preferences.putString("KEY_STORAGE_URL", $fileStorageUrl).apply();
                }
                return Unit.INSTANCE;
            }
            default: {
                final String $token = this.value;
                final LocalDataSourceImpl this$0 = this.dataSource;
                Intrinsics.checkNotNullParameter($token, "$token");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if ($token.length() > 0) {
                    this$0.preferences.putString("KEY_FCM_TOKEN", $token).apply();
                }
                // Returns the input even when it was empty and not stored, so downstream sees the
                // value that was offered rather than the value that was persisted.
                return $token;
            }
        }
    }
    
    public TokenSaveCallable(final String value, final LocalDataSourceImpl dataSource, final int kind) {
        this.kind = kind;
        this.value = value;
        this.dataSource = dataSource;
    }
}
