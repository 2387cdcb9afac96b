/*
 * Computes a SHA1 digest of an installed package's signing certificate through the wrapped package
 * manager. It returns null unless the package has exactly one signature, and a missing package
 * surfaces as NameNotFoundException from the lookup.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.wrappers.Wrappers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility for hashing {@link PackageManager} signatures.
 */
public final class PackageSignatures {

    @Deprecated
    @RecentlyNullable
    public static byte[] getSignatureDigest(
            @RecentlyNonNull final Context context,
            @RecentlyNonNull String packageName
    ) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES asks the package manager to fill packageInfo.signatures; without that
        // flag the array is not populated.
        final PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        if (packageInfo.signatures != null
                && packageInfo.signatures.length == 1) {
            // The package must have exactly one signature; up to two attempts are made
            // to obtain a SHA1 digest.
            for (int i = 0; i < 2; i++) {
                try {
                    final MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
                    }
                } catch (final NoSuchAlgorithmException ignored) {
                }
            }
        }
        // A null result covers zero or several signatures as well as a SHA1 algorithm that could
        // not be obtained.
        return null;
    }

}
